package com.torvebex.dordador.ui.activity;

/** TEMP (issue 4 branch): placeholder for issue 6's search screen, which the home tab names; dropped at the merge. */
public class SearchActivity extends android.app.Activity {
}
