// TEMPORARY (branch issue11 only; delete this folder at merge): stands in for issue 9's
// com.dordador.liuxiActivity.WodeshoucangActivity (my favourites, over act=get_follow), which
// LiuXiActivity names. It is compiled from this folder (not under the package path).
package com.dordador.liuxiActivity;

public class WodeshoucangActivity extends android.app.Activity {
}
