package com.torvebex.dordador.ui.activity;

/**
 * TEMPORARY placeholder (issue 3 branch only): the "my collections" rows open this screen, whose real
 * source (issue 5) is not in this branch's build yet. Delete at the merge, with the pom's pending-i3 run.
 */
public class LanguageSchoolInfoActivity extends android.app.Activity {
}
