// TEMPORARY (branch issue10 only; delete this folder at merge): stands in for issue 9's
// com.dordador.dengluActivity.DengluActivity, which XueXiShouActivity names but which is out of
// this branch's build. It is compiled from this folder (not under the excluded package path).
package com.dordador.dengluActivity;

public class DengluActivity extends android.app.Activity {
}
