package com.dordador.xuexiactivity;

// TEMPORARY, branch issue9 only: stands in for the screen of another issue so that ShouActivity and
// GengDuoActivity compile here. Delete stubs/i9-scaffold (and its line in the pom) when merging.
public class XueXiShouActivity extends android.app.Activity {
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.widget.TextView tv = new android.widget.TextView(this);
		tv.setText("学习首页 (issue 10)");
		setContentView(tv);
	}
}
