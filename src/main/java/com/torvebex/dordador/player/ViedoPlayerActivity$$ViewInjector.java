/*
 * Binds the player activity's view fields to the views of an inflated layout and clears them
 * again. inject looks up each resource id in source through the finder and casts the result to the
 * field's widget type. reset sets the same ten fields back to null, so it is meant to run after
 * inject, once the views are released.
 */
package com.torvebex.dordador.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.torvebex.dordador.R;

public class ViedoPlayerActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted field text names the
   * field in that failure. A view of the wrong class fails at the cast instead. Fields are filled
   * in this order, so a failure part way leaves the earlier ones already set.
   */
  public static void inject(ButterKnife.Finder finder, final com.torvebex.dordador.player.ViedoPlayerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comm_layout_title, "field 'comm_layout_title'");
    target.comm_layout_title = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.china_name_text, "field 'china_name_text'");
    target.china_name_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView'");
    target.mPlayBtnView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.content_text, "field 'content_text'");
    target.content_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.name_text, "field 'name_text'");
    target.name_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.titile_right_imageview, "field 'titile_right_imageview'");
    target.titile_right_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = (SuperVideoPlayer) view;
    view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
    target.titile_left_imageview = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
    target.titile_center_text = (TextView) view;
  }

  public static void reset(com.torvebex.dordador.player.ViedoPlayerActivity target) {
    target.comm_layout_title = null;
    target.china_name_text = null;
    target.time_text = null;
    target.mPlayBtnView = null;
    target.content_text = null;
    target.name_text = null;
    target.titile_right_imageview = null;
    target.mSuperVideoPlayer = null;
    target.titile_left_imageview = null;
    target.titile_center_text = null;
  }
}
