package com.dordador.mixiActivity;

// TEMPORARY, branch issue9 only: stands in for the screen of another issue so that ShouActivity and
// GengDuoActivity compile here. Delete stubs/i9-scaffold (and its line in the pom) when merging.
public class MiXiCityActivity extends android.app.Activity {
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		android.widget.TextView tv = new android.widget.TextView(this);
		tv.setText("觅西城市 (issue 11)");
		setContentView(tv);
	}
}
