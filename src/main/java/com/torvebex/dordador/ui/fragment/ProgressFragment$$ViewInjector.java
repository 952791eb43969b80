/*
 * Binds the ten view fields of ProgressFragment, four progress bars, four percentage texts, the
 * content layout and the consult link, to views found by resource id in a source, and clears them
 * again. inject must run after the layout exists and before the fragment touches any field; reset
 * belongs after the views are released.
 */
package com.torvebex.dordador.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ProgressFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.ui.fragment.ProgressFragment target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, when the id is missing from the source, and each
    // cast fails when the layout holds another view type there.
    view = finder.findRequiredView(source, R.id.programm_progress_text, "field 'programm_progress_text'");
    target.programm_progress_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.progressBar_word, "field 'progressBar_word'");
    target.progressBar_word = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.progressBar_talk, "field 'progressBar_talk'");
    target.progressBar_talk = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.progressBar_video, "field 'progressBar_video'");
    target.progressBar_video = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.progressBar_programm, "field 'progressBar_programm'");
    target.progressBar_programm = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.programm_video_text, "field 'programm_video_text'");
    target.programm_video_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.progress_word_text, "field 'progress_word_text'");
    target.progress_word_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.programm_talk_text, "field 'programm_talk_text'");
    target.programm_talk_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'content_layout'");
    target.content_layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.zixun_text, "field 'zixun_text'");
    target.zixun_text = (TextView) view;
  }

  public static void reset(com.torvebex.dordador.ui.fragment.ProgressFragment target) {
    // After reset the fragment holds no view references, so any later field access meets null.
    target.programm_progress_text = null;
    target.progressBar_word = null;
    target.progressBar_talk = null;
    target.progressBar_video = null;
    target.progressBar_programm = null;
    target.programm_video_text = null;
    target.progress_word_text = null;
    target.programm_talk_text = null;
    target.content_layout = null;
    target.zixun_text = null;
  }
}
