package com.torvebex.dordador.ui.activity;

/** TEMP (issue 7 branch): placeholder for issue 3's screen, which ProgressFragment opens; dropped at the merge. */
public class LoginActivity extends android.app.Activity {
}
