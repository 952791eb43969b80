package com.dordador.dengluActivity;

import com.torvebex.dordador.R;

/** 隐私条款: the privacy terms, as a page of text. */
public class YingsiTiaoKuanActivity extends GuanyuDordadorActivity {

	@Override
	protected int getTitleId() {
		return R.string.yingsi_title;
	}

	@Override
	protected int getTextId() {
		return R.string.yingsi_text;
	}
}
