/*
 * Drives an expandable list in which each group row shows a colour, icon, arrow and fixed progress
 * figure chosen by its position, and each child row holds a grid. Tapping a grid item shows a
 * toast and opens a full-screen CommDialog. In that dialog a circular clip grows from the centre
 * image, then the centre image and each arc child pop out one after another. The adapter is the
 * click listener for the five menu labels, and each label starts another activity through
 * AppContext. The close image plays the same animations in reverse and dismisses the dialog at the
 * end. The dialog and its views are kept in fields that each new popup overwrites, so the
 * animation methods act on the views of the latest popup.
 */
package com.torvebex.dordador.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.bean.LessionBean;
import com.torvebex.dordador.player.ViedoPlayerActivity;
import com.torvebex.dordador.ui.activity.LessionDialogueActivity;
import com.torvebex.dordador.ui.activity.PritaceActivity;
import com.torvebex.dordador.ui.activity.ProgramActivity;
import com.torvebex.dordador.ui.activity.ViewPagerAudioPlayerActivity;
import com.torvebex.dordador.widget.ClipRevealFrame;
import com.torvebex.dordador.widget.CommDialog;
import com.torvebex.dordador.widget.MyGridView;
import com.ogaclejapan.arclayout.AnimatorUtils;
import com.ogaclejapan.arclayout.ArcLayout;

import java.util.ArrayList;
import java.util.List;

public class LessionAdapter extends BaseExpandableListAdapter implements View.OnClickListener {


    /**
     * Used for inflation, resources and toasts, and cast to Activity when a menu label starts
     * another screen, so it must be an Activity for those clicks to work.
     */
    private Context context;
    private List<LessionBean.Lession> lessionList = new ArrayList<LessionBean.Lession>();
    /**
     * The dialog from the latest showpPop call; both close paths check it for null and for showing
     * before dismissing it.
     */
    private CommDialog commDialog;
    /**
     * Group and child position of the child row most recently bound by getChildView, overwritten
     * on every bind.
     */
    private int fatherPosition = -1;
    private int childrenPosition = -1;


    public LessionAdapter(Context context, List<LessionBean.Lession> lessionList) {
        this.context = context;
        // The caller's list is stored as is, replacing the empty default, so a null argument makes
        // every count and lookup throw NullPointerException.
        this.lessionList = lessionList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Children come from the childItm list of the group's entry; an out-of-range index throws
        // from List.get.
        return lessionList.get(groupPosition).childItm.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled: a new row is inflated and its views cached in a GroupViewHolder set
        // as its tag, while a reused row gets its holder back from that tag.
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lession_group, null);
            viewHolder.left_image = (ImageView) convertView.findViewById(R.id.left_image);
            viewHolder.right_image = (ImageView) convertView.findViewById(R.id.right_image);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            viewHolder.progress_text = (TextView) convertView.findViewById(R.id.progress_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // Only positions 0 to 5 have styling; any later group keeps whatever a recycled view last
        // showed, or the bare layout if newly inflated. Each case sets the same background, bar
        // drawable, progress, label and two images, so a change to one style means editing every
        // case.
        switch (groupPosition) {
            case 0:
                convertView.setBackgroundResource(R.color.lession_one_bg);
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_one));
                viewHolder.progressBar.setProgress(70);
                // The label is pushed right by the progress fraction of a 140-unit width converted
                // by UIUtil.dip2px, so it sits near the end of the bar's fill; if that call gave
                // 280, the padding is (int)(280 * 0.7) = 196 px. The 70 is a bottom padding in raw
                // pixels.
                viewHolder.progress_text.setPadding((int) (UIUtil.dip2px(context, 140) * 0.7), 0, 0, 70);
                viewHolder.progress_text.setText("70%");
                viewHolder.left_image.setImageResource(R.drawable.ic_lession_one);
                // The arrow follows the expanded state passed in by the list, so it flips on every
                // expand or collapse.
                if (isExpanded) {
                    viewHolder.right_image.setImageResource(R.drawable.ic_one_arrows_up);
                } else {
                    viewHolder.right_image.setImageResource(R.drawable.ic_one_arrows_down);
                }
                break;
            case 1:
                convertView.setBackgroundResource(R.color.lession_two_bg);
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_two));
                viewHolder.progressBar.setProgress(90);
                viewHolder.progress_text.setPadding((int) (UIUtil.dip2px(context, 140) * 0.9), 0, 0, 70);
                viewHolder.progress_text.setText("90%");
                viewHolder.left_image.setImageResource(R.drawable.ic_lession_two);
                if (isExpanded) {
                    viewHolder.right_image.setImageResource(R.drawable.ic_two_arrows_up);
                } else {
                    viewHolder.right_image.setImageResource(R.drawable.ic_two_arrows_down);
                }
                break;
            case 2:
                convertView.setBackgroundResource(R.color.lession_three_bg);
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_three));
                viewHolder.progressBar.setProgress(30);
                viewHolder.progress_text.setPadding((int) (UIUtil.dip2px(context, 140) * 0.3), 0, 0, 70);
                viewHolder.progress_text.setText("30%");
                viewHolder.left_image.setImageResource(R.drawable.ic_lession_three);
                if (isExpanded) {
                    viewHolder.right_image.setImageResource(R.drawable.ic_three_arrows_dup);
                } else {
                    viewHolder.right_image.setImageResource(R.drawable.ic_three_arrows_down);
                }
                break;
            case 3:
                convertView.setBackgroundResource(R.color.lession_four_bg);
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_four));
                viewHolder.progressBar.setProgress(70);
                viewHolder.progress_text.setPadding((int) (UIUtil.dip2px(context, 140) * 0.7), 0, 0, 70);
                viewHolder.progress_text.setText("70%");
                viewHolder.left_image.setImageResource(R.drawable.ic_lession_four);
                if (isExpanded) {
                    viewHolder.right_image.setImageResource(R.drawable.ic_four_arrows_up);
                } else {
                    viewHolder.right_image.setImageResource(R.drawable.ic_four_arrows_down);
                }
                break;
            case 4:
                convertView.setBackgroundResource(R.color.lession_five_bg);
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_five));
                viewHolder.progressBar.setProgress(100);
                // Full progress uses the whole converted width as left padding.
                viewHolder.progress_text.setPadding(UIUtil.dip2px(context, 140) * 1, 0, 0, 70);
                viewHolder.progress_text.setText("100%");
                viewHolder.left_image.setImageResource(R.drawable.ic_lession_five);
                if (isExpanded) {
                    viewHolder.right_image.setImageResource(R.drawable.ic_five_arrows_up);
                } else {
                    viewHolder.right_image.setImageResource(R.drawable.ic_five_arrows_down);
                }
                break;
            case 5:
                convertView.setBackgroundResource(R.color.lession_six_bg);
                viewHolder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_six));
                // At zero progress the padding is zero, leaving the label at the start of the bar.
                viewHolder.progressBar.setProgress(0);
                viewHolder.progress_text.setPadding(UIUtil.dip2px(context, 140) * 0, 0, 0, 70);
                viewHolder.progress_text.setText("0%");
                viewHolder.left_image.setImageResource(R.drawable.ic_lession_six);
                if (isExpanded) {
                    viewHolder.right_image.setImageResource(R.drawable.ic_six_arrows_up);
                } else {
                    viewHolder.right_image.setImageResource(R.drawable.ic_six_arrows_down);
                }
                break;
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // The child layout holds only a grid, cached in its holder the same way as group rows.
        ChildViewHoler childViewHoler = null;
        if (convertView == null) {
            childViewHoler = new ChildViewHoler();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lession_child, null);
            childViewHoler.girdView = (MyGridView) convertView.findViewById(R.id.child_gridView);
            convertView.setTag(childViewHoler);
        } else {
            childViewHoler = (ChildViewHoler) convertView.getTag();
        }
        fatherPosition = groupPosition;
        childrenPosition = childPosition;
        // A new listener is set on every bind, replacing the one from any earlier row that used
        // this recycled view. A tap shows the tapped position as a toast and opens the popup menu.
        childViewHoler.girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                Toast.makeText(context, "item-" + position, Toast.LENGTH_SHORT)
                        .show();
                showpPop(position);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's childItm list, so a null childItm throws as
        // soon as the list asks for that group's children.
        return lessionList.get(groupPosition).childItm.size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return lessionList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return lessionList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The list itself cannot select children, so taps reach only the grid's own item listener.
        return false;
    }


    @Override
    public void onClick(View v) {
        // Handles taps on the popup labels registered in showpPop. Each label starts its activity
        // through AppContext, casting the context to Activity, and leaves the dialog open. The
        // image_close case dismisses at once, without the hide animation.
        switch (v.getId()) {
            case R.id.program_text_View:
                AppContext.getInstance().intentJump((Activity) context, ProgramActivity.class);
                break;
            case R.id.movie_text_View:
                AppContext.getInstance().intentJump((Activity) context, ViedoPlayerActivity.class);
                break;
            case R.id.practice_text_View:
                AppContext.getInstance().intentJump((Activity) context, PritaceActivity.class);
                break;
            case R.id.talk_text_View:
                AppContext.getInstance().intentJump((Activity) context, LessionDialogueActivity.class);
                break;
            case R.id.words_text_View:
                AppContext.getInstance().intentJump((Activity) context, ViewPagerAudioPlayerActivity.class);
                break;
            case R.id.image_close:
                if (commDialog != null && commDialog.isShowing()) {
                    commDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views of the latest popup, reassigned by each showpPop and read by the show and hide
     * animations.
     */
    RelativeLayout root_layout;
    ArcLayout arcLayout;
    ClipRevealFrame menu_layout;
    ImageView center_item;
    TextView program_text_View;
    TextView movie_text_View;
    TextView practice_text_View;
    TextView talk_text_View;
    TextView words_text_View;


    private void showpPop(int childItem) {
        // A new dialog and content view are built on every call, replacing the reference to any
        // earlier dialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.my_pop_lession, null);
        commDialog = new CommDialog(context, R.style.customDialogStyle);
        commDialog.setContentView(contentView);
        Window dialogWindow = commDialog.getWindow();
        // full-screen dialog
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The dialog is shown before the views are looked up; the layout listener added below
        // catches the first layout that follows.
        contentView.setFocusableInTouchMode(true);
        commDialog.show();
        root_layout = (RelativeLayout) contentView.findViewById(R.id.root_layout);
        arcLayout = (ArcLayout) contentView.findViewById(R.id.arc_layout);
        menu_layout = (ClipRevealFrame) contentView.findViewById(R.id.menu_layout);
        center_item = (ImageView) contentView.findViewById(R.id.center_item);
        program_text_View = (TextView) contentView.findViewById(R.id.program_text_View);
        movie_text_View = (TextView) contentView.findViewById(R.id.movie_text_View);
        practice_text_View = (TextView) contentView.findViewById(R.id.practice_text_View);
        talk_text_View = (TextView) contentView.findViewById(R.id.talk_text_View);
        words_text_View = (TextView) contentView.findViewById(R.id.words_text_View);

        // Taps on these labels are handled by this adapter's onClick.
        program_text_View.setOnClickListener(this);
        movie_text_View.setOnClickListener(this);
        practice_text_View.setOnClickListener(this);
        talk_text_View.setOnClickListener(this);
        words_text_View.setOnClickListener(this);
        final ImageView image_close = (ImageView) contentView.findViewById(R.id.image_close);
        // Positions and sizes are read once the dialog content has been laid out.
        root_layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed at once so the reveal runs only on the first layout, not on later size
                // changes.
                v.removeOnLayoutChangeListener(this);
                // x and y are the centre of center_item in its parent's coordinates, and they
                // become the clip centre for menu_layout.
                final int x = (center_item.getLeft() + center_item.getRight()) / 2;
                final int y = (center_item.getTop() + center_item.getBottom()) / 2;
                final float radiusOfFab = 1f * center_item.getWidth() / 2f;
                // The end radius reaches the farthest corner of root_layout so the reveal covers
                // it fully; for a 1080 by 1920 root with the centre at (540, 1600), that is
                // hypot(540, 1600), about 1689.
                final float radiusFromFabToRoot = (float) Math.hypot(
                        Math.max(x, root_layout.getWidth() - x),
                        Math.max(y, root_layout.getHeight() - y));
                showMenu(x, y, radiusOfFab, radiusFromFabToRoot);

                // The close listener is attached here because it needs the values computed above,
                // so hiding reverses exactly the reveal that was shown; before this first layout,
                // the close image has no listener from this code.
                image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideMenu(x, y, radiusOfFab, radiusFromFabToRoot);
                    }
                });
            }
        });
    }

    private void showMenu(int x, int y, float radiusOfFab, float radiusFromFabToRoot) {

        // Everything plays one after another: the 200 ms reveal, then 50 ms for center_item, then
        // 50 ms per arc child, so with five children the menu finishes after 200 + 6 * 50 = 500
        // ms.
        List<Animator> animList = new ArrayList<>();

        Animator revealAnim = createCircularReveal(menu_layout, x, y, radiusOfFab, radiusFromFabToRoot);
        revealAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnim.setDuration(200);

        animList.add(revealAnim);

        // Building each item animator also hides its item at once, so items stay invisible until
        // their turn in the sequence.
        animList.add(createShowItemAnimator(center_item));

        final int len = arcLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            Animator animator = createShowItemAnimator(arcLayout.getChildAt(i));
            animList.add(animator);
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(animList);
        animSet.start();

    }

    /**
     * Reverses the show order: arc children from last to first, then center_item, then the reveal.
     * The reveal runs backwards, shrinking to radiusOfFab around the centre that showpPop captured.
     */
    private void hideMenu(int x, int y, float radiusOfFab, float radiusFromFabToRoot) {
        List<Animator> animList = new ArrayList<>();

        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            animList.add(createHideItemAnimator(arcLayout.getChildAt(i)));
        }
        animList.add(createHideItemAnimator(center_item));

        Animator revealAnim = createCircularReveal(menu_layout, x, y, radiusFromFabToRoot, radiusOfFab);
        revealAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnim.setDuration(200);

        // The dismiss is tied to the end of the reveal, which is last in the sequence, so the
        // dialog closes only after every item has shrunk away.
        revealAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.d("动画结束", "动画结束");
                if (commDialog != null && commDialog.isShowing()) {
                    commDialog.dismiss();
                }
            }
        });
        animList.add(revealAnim);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(animList);
        animSet.start();
    }

    private Animator createHideItemAnimator(final View item) {
        // Offsets are taken when the animator is built, from the current positions including any
        // translation.
        final float dx = center_item.getX() - item.getX();
        final float dy = center_item.getY() - item.getY();

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.scaleX(1f, 0f),
                AnimatorUtils.scaleY(1f, 0f),
                AnimatorUtils.translationX(0f, dx),
                AnimatorUtils.translationY(0f, dy)
        );
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Translation is cleared at the end so the next show computes its offsets from
                // layout positions; the scale stays at 0 until a show animator sets it again.
                item.setTranslationX(0);
                item.setTranslationY(0);
            }
        });
        anim.setDuration(50);

        return anim;
    }

    private Animator createCircularReveal(final ClipRevealFrame view, int x, int y, float startRadius, float endRadius) {
        // Clipping to the circle is switched on only for the animation and off again when it ends;
        // a cancel leaves it on.
        view.setClipOutLines(true);
        view.setClipCenter(x, y);

        // ObjectAnimator drives the property named ClipRadius through the view's matching setter,
        // setClipRadius, on each frame from startRadius to endRadius.
        ObjectAnimator revealAnim = ObjectAnimator.ofFloat(
                view,
                "ClipRadius",
                new float[]{startRadius, endRadius}
        );
        revealAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setClipOutLines(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        return revealAnim;
    }

    private Animator createShowItemAnimator(View item) {

        // dx and dy move the item onto center_item, so it grows out of the centre; for center_item
        // itself both are 0 and it only scales.
        float dx = center_item.getX() - item.getX();
        float dy = center_item.getY() - item.getY();

        // Setting the start state now, rather than when the animation begins, keeps the item
        // hidden while the earlier animators in the sequence run.
        item.setScaleX(0f);
        item.setScaleY(0f);
        item.setTranslationX(dx);
        item.setTranslationY(dy);

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.scaleX(0f, 1f),
                AnimatorUtils.scaleY(0f, 1f),
                AnimatorUtils.translationX(dx, 0f),
                AnimatorUtils.translationY(dy, 0f)
        );
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(50);

        return anim;
    }

    /**
     * Cached views of one group row, stored as that row's tag.
     */
    public static class GroupViewHolder {
        public ImageView left_image;
        public ImageView right_image;
        public ProgressBar progressBar;
        public TextView progress_text;
        public RelativeLayout group_layout;
    }

    /**
     * Cached grid of one child row, stored as that row's tag.
     */
    public static class ChildViewHoler {
        public MyGridView girdView;

    }


}
