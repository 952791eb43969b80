package com.torvebex.dordador.ui.activity;

/** TEMP (issue 5 branch): placeholder for another issue's screen that issue 5's files name; dropped at the merge. */
public class LoginActivity extends android.app.Activity {
}
