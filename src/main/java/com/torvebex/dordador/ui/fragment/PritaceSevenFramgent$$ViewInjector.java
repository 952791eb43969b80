/*
 * Binds the four views of PritaceSevenFramgent to its fields by resource id through ButterKnife's
 * Finder, and clears them again in reset. inject has to run once the fragment's layout is
 * inflated, and reset drops the references when the views go away.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class PritaceSevenFramgent$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PritaceSevenFramgent target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with this description if the id is not in the source,
    // so a layout that lacks any of these ids stops the injection.
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
    target.commit_btn = (Button) view;
    view = finder.findRequiredView(source, R.id.choose_listView, "field 'choose_listView'");
    target.choose_listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.content_text, "field 'content_text'");
    target.content_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = (TextView) view;
  }

  public static void reset(PritaceSevenFramgent target) {
    target.commit_btn = null;
    target.choose_listView = null;
    target.content_text = null;
    target.title_text = null;
  }
}
