package com.torvebex.dordador.ui.activity;

/** TEMP (issue 7 branch): placeholder for issue 5's screen, which ProgressFragment opens; dropped at the merge. */
public class ConsultActivity extends android.app.Activity {
}
