package com.dordador.dengluActivity;

import com.torvebex.dordador.R;

/** 软件许可协议: the software terms, as a page of text. */
public class RuanJianActivity extends GuanyuDordadorActivity {

	@Override
	protected int getTitleId() {
		return R.string.ruanjian_title;
	}

	@Override
	protected int getTextId() {
		return R.string.ruanjian_text;
	}
}
