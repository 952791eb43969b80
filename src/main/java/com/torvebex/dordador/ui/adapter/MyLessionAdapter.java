/*
 * Backs an expandable list of lesson units. Each group row shows a unit's colour, icon, expand
 * arrow and study progress, and each child row holds a grid of items. Tapping a grid item records
 * its id in unitId and opens a full-screen dialog whose menu grows out of a centre image: first a
 * circular reveal, then the items pop out one after another. The menu's five buttons call back
 * into onClick, which opens the matching activity with unitId and a module type. The close image
 * plays the same animation in reverse and dismisses the dialog when it ends. The dialog's views
 * and reveal geometry are fields shared by showpPop, the pre-draw callback and the close handler,
 * so each new dialog overwrites them.
 */
package com.torvebex.dordador.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.bean.LessionBean;
import com.torvebex.dordador.player.ViedoPlayerActivity;
import com.torvebex.dordador.ui.activity.LessionDialogueActivity;
import com.torvebex.dordador.ui.activity.MyPritaceActivity;
import com.torvebex.dordador.ui.activity.ProgramActivity;
import com.torvebex.dordador.ui.activity.ViewPagerAudioPlayerActivity;
import com.torvebex.dordador.widget.ClipRevealFrame;
import com.torvebex.dordador.widget.CommDialog;
import com.torvebex.dordador.widget.MyGridView;
import com.ogaclejapan.arclayout.AnimatorUtils;
import com.ogaclejapan.arclayout.ArcLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the list adapter and as the click listener for the popup's module buttons. The
 * Context it is given must be an Activity, because onClick casts it to one.
 */
public class MyLessionAdapter extends BaseExpandableListAdapter implements View.OnClickListener
{
	private Context context;
	/**
	 * Group rows come from this list. Each group's childItm holds its child rows, and each child's
	 * girdItem holds its grid cells. The constructor and setData store the caller's list reference
	 * rather than a copy.
	 */
	private List<LessionBean.Lession> lessionList = new ArrayList<LessionBean.Lession>();
	/**
	 * Holds the id of the grid cell tapped last, parsed from its id string; it stays -1 until the
	 * first tap. onClick reads it when building the bundle for whichever activity it opens.
	 */
	private int unitId = -1; // unit id
	private int problemType = -1; // 模块类型(1,词汇，2，对话，3，章节，4，练习，5，课程)
	
	public MyLessionAdapter(Context context,List<LessionBean.Lession> lessionList)
	{
		this.context = context;
		this.lessionList = lessionList;
	}
	
	/**
	 * Swaps the list reference without calling notifyDataSetChanged, so the caller has to trigger
	 * the refresh itself.
	 */
	public void setData(List<LessionBean.Lession> lessionList)
	{
		this.lessionList = lessionList;
	}
	
	
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return lessionList.get(groupPosition).childItm.get(childPosition);
	}

	/**
	 * Ids are just positions, which matches hasStableIds returning false.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View contentView, ViewGroup parent)
	{
		// When a recycled row is passed in, it is reused along with the holder stored in its tag,
		// so the four views are looked up only when a row is first inflated.
		GroupViewHolder holder= null;
		if(contentView == null)
		{
			holder = new GroupViewHolder();
			contentView = LayoutInflater.from(context).inflate(R.layout.item_lession_group, null);
			holder.left_image = (ImageView)contentView.findViewById(R.id.left_image);
			holder.right_image = (ImageView)contentView.findViewById(R.id.right_image);
			holder.progressBar = (ProgressBar)contentView.findViewById(R.id.progressBar);
			holder.progress_text = (TextView)contentView.findViewById(R.id.progress_text);
			contentView.setTag(holder);
		}else
		{
			holder = (GroupViewHolder)contentView.getTag();
		}
		// If studyProcess is null or empty, both values stay 0 and the row shows 0%. Otherwise the
		// string is read as a fraction, so "0.35" becomes 35 on the bar; a non-numeric string
		// makes parseDouble throw NumberFormatException.
		double progress = 0;
		int progressValue = 0;
		// 学习进行数据处理
		if(!TextUtils.isEmpty(lessionList.get(groupPosition).studyProcess))
		{
			progress = Double.parseDouble(lessionList.get(groupPosition).studyProcess);
			double result = progress * 100;
			// Rounded, because binary doubles can fall just short: "0.29" * 100 is
			// 28.999999999999996, which rounds to 29.
			progressValue = (int)Math.round(result);
		}
		Log.d("progressValue-->>",progressValue+"");
		
		// Positions 0 to 5 each get their own background, icon, arrows and bar drawable. A
		// position above 5 matches no case, so its row keeps what a recycled view last showed, or
		// the layout defaults if the row is newly inflated.
		switch (groupPosition)
		{
		case 0: // 第一个单元
			contentView.setBackgroundResource(R.color.lession_one_bg);
			holder.left_image.setImageResource(R.drawable.ic_lession_one);
			// The arrow points up while the group is expanded and down while it is collapsed.
			if(isExpanded)
			{
				holder.right_image.setImageResource(R.drawable.ic_one_arrows_up);
			}else
			{
				holder.right_image.setImageResource(R.drawable.ic_one_arrows_down);
			}
			
			 //  设置进度条drawable
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_one));
			 //  设置进度条的进度
			holder.progressBar.setProgress(progressValue);
	        // 设置进度条文字显示
			double screen = UIUtil.dip2px(context, 140);
			// The left padding slides the percentage label along a bar taken to be 140dp wide. For
			// example, if dip2px returns 420 and progress is 0.5, the padding is 210 px, and the
			// int cast drops any fraction. The bottom padding is a fixed 70 px.
			double progess = progress * screen;
			int adress = (int)progess;
			holder.progress_text.setPadding(adress, 0, 0, 70);
			holder.progress_text.setText(progressValue+"%");
			
			break;
		case 1: //第二个单元
			contentView.setBackgroundResource(R.color.lession_two_bg);
			//  设置进度条drawable
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_two));
			 //  设置进度条的进度
			holder.progressBar.setProgress(progressValue);
	        // 设置进度条文字显示
			double screen2 = UIUtil.dip2px(context, 140);
			// The label is placed the same way as in case 0: the fraction times the 140dp width
			// becomes the left padding.
			double progess2 = progress * screen2;
			int adress2 = (int)progess2;
			holder.progress_text.setPadding(adress2, 0, 0, 70);
			holder.progress_text.setText(progressValue+"%");
			
			holder.left_image.setImageResource(R.drawable.ic_lession_two);
			if(isExpanded)
			{
				holder.right_image.setImageResource(R.drawable.ic_two_arrows_up);
			}else
			{
				holder.right_image.setImageResource(R.drawable.ic_two_arrows_down);
			}
			
			break;
		case 2:  //第三个单元
			contentView.setBackgroundResource(R.color.lession_three_bg);
			//  设置进度条drawable
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_three));
			 //  设置进度条的进度
			holder.progressBar.setProgress(progressValue);
	        // 设置进度条文字显示
			double screen3 = UIUtil.dip2px(context, 140);
			double progess3 = progress * screen3;
			int adress3 = (int)progess3;
			holder.progress_text.setPadding(adress3, 0, 0, 70);
			holder.progress_text.setText(progressValue+"%");
			
			holder.left_image.setImageResource(R.drawable.ic_lession_three);
			if(isExpanded)
			{
				holder.right_image.setImageResource(R.drawable.ic_three_arrows_dup);
			}else
			{
				holder.right_image.setImageResource(R.drawable.ic_three_arrows_down);
			}
			break;
		case 3: // 第四个单元
			contentView.setBackgroundResource(R.color.lession_four_bg);
			//  设置进度条drawable
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_four));
			 //  设置进度条的进度
			holder.progressBar.setProgress(progressValue);
	        // 设置进度条文字显示
			double screen4 = UIUtil.dip2px(context, 140);
			double progess4 = progress * screen4;
			int adress4 = (int)progess4;
			holder.progress_text.setPadding(adress4, 0, 0, 70);
			holder.progress_text.setText(progressValue+"%");
			
			holder.left_image.setImageResource(R.drawable.ic_lession_four);
			if(isExpanded)
			{
				holder.right_image.setImageResource(R.drawable.ic_four_arrows_up);
			}else
			{
				holder.right_image.setImageResource(R.drawable.ic_four_arrows_down);
			}
			
			break;
		case 4: // 第五个单元
			contentView.setBackgroundResource(R.color.lession_five_bg);
			//  设置进度条drawable
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_five));
			 //  设置进度条的进度
			holder.progressBar.setProgress(progressValue);
	        // 设置进度条文字显示
			double screen5 = UIUtil.dip2px(context, 140);
			double progess5 = progress * screen5;
			int adress5 = (int)progess5;
			holder.progress_text.setPadding(adress5, 0, 0, 70);
			holder.progress_text.setText(progressValue+"%");
			
			holder.left_image.setImageResource(R.drawable.ic_lession_five);
			if(isExpanded)
			{
				holder.right_image.setImageResource(R.drawable.ic_five_arrows_up);
			}else
			{
				holder.right_image.setImageResource(R.drawable.ic_five_arrows_down);
			}
			break;
		case 5:  // 第六个单元
			contentView.setBackgroundResource(R.color.lession_six_bg);
			
			//  设置进度条drawable
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_six));
			 //  设置进度条的进度
			holder.progressBar.setProgress(progressValue);
	        // 设置进度条文字显示
			double screen6 = UIUtil.dip2px(context, 140);
			double progess6 = progress * screen6;
			int adress6 = (int)progess6;
			holder.progress_text.setPadding(adress6, 0, 0, 70);
			
			holder.progress_text.setText(progressValue+"%");
			
			holder.left_image.setImageResource(R.drawable.ic_lession_six);
			if(isExpanded)
			{
				holder.right_image.setImageResource(R.drawable.ic_six_arrows_up);
			}else
			{
				holder.right_image.setImageResource(R.drawable.ic_six_arrows_down);
			}
			break;
		}
		return contentView;
	}
	
	@Override
	public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View contentView, ViewGroup parent)
	{
		// Uses the same holder pattern as the group rows, so the grid is looked up only when a row
		// is first inflated.
		ChildViewHoler holder = null;
		if(contentView == null)
		{
			holder = new ChildViewHoler();
			contentView  = LayoutInflater.from(context).inflate(R.layout.item_lession_child, null);
			holder.girdView = (MyGridView)contentView.findViewById(R.id.child_gridView);
			contentView.setTag(holder);
		}else
		{
			holder = (ChildViewHoler)contentView.getTag();
		}
		// These final copies are captured by the click listener. The listener reads lessionList
		// again at click time, so a setData call between bind and click changes which cell it
		// resolves.
		final int fatherPosition = groupPosition;
		final int childrenPosition = childPosition;
		// A new LessionChildAdapter is built on every bind, fed with this child's girdItem list.
		final LessionChildAdapter chidAdapter = new LessionChildAdapter(context, lessionList.get(groupPosition).childItm.get(childPosition).girdItem);
		holder.girdView.setAdapter(chidAdapter);
		chidAdapter.notifyDataSetChanged();
		
		holder.girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
            	// The cell's id string must parse as an int, or Integer.parseInt throws
            	// NumberFormatException. The parsed value stays in unitId for the menu buttons to
            	// send.
            	unitId = Integer.parseInt(lessionList.get(fatherPosition).childItm.get(childrenPosition).girdItem.get(position).id);
            	// Marks the tapped cell and redraws the grid before the popup opens over it.
            	chidAdapter.setSelectPosition(position);
            	chidAdapter.notifyDataSetChanged();
            	showpPop(lessionList.get(fatherPosition).childItm.get(childrenPosition).girdItem.get(position),position);
            }
        });
		return contentView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return lessionList.get(groupPosition).childItm.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return lessionList.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return lessionList.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	/**
	 * Child rows themselves cannot be selected; all interaction goes through each grid's item
	 * click listener.
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}
	
	// ----------------------view 组
	public static class GroupViewHolder
	{
		public ImageView left_image;
		public ImageView right_image;
        public ProgressBar progressBar;
        public TextView  progress_text;
        public RelativeLayout group_layout;
	}

	// -----------------------view 子
	public static class ChildViewHoler
	{
		public MyGridView girdView;
	}
	
	private CommDialog commDialog;
	/**
	 * Builds a new CommDialog on each call and keeps it in commDialog, so hideMenu and onClick
	 * always act on the latest dialog.
	 */
	private void showpPop(LessionBean.GirdItem child,final int childItem)
	{
		final View view = LayoutInflater.from(context).inflate(R.layout.my_pop_lession, null);
		commDialog = new CommDialog(context, R.style.customDialogStyle);
		commDialog.setContentView(view);
		Window dialogWindow = commDialog.getWindow();		
		// The window fills the screen, so the popup is laid out at full size before initView
		// measures root_layout for the reveal radius.
		dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		view.setFocusableInTouchMode(true);	// 获取焦点
		// The dialog is shown before initView, which waits for layout before reading positions
		// and sizes from views inside it.
		commDialog.show();
		initView(view);
		
		ImageView image_close = (ImageView)view.findViewById(R.id.image_close);
		image_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Closing swaps the radii: the reveal starts at the corner distance and shrinks to
				// the centre image's radius. x, y and both radii are the values the pre-draw
				// callback stored, and they stay 0 if the close image is tapped before the first
				// pre-draw has run.
				hideMenu(x, y, radiusFromFabToRoot, radiusOfFab);
			}
		});
		
		// Loads the tapped item's icon3 image into the menu's centre image, passing
		// ic_def_language to the image options.
		String url ="http://cdn.app.example/"+child.icon3;
		ImageLoaderUtils.disPlayImage(url, center_item, ImageLoaderUtils
				.setImageOptiaons(R.drawable.ic_def_language, true));
	}
	
	/**
	 * These views belong to the popup that is currently open, and initView rebinds them for each
	 * new dialog.
	 */
	ImageView center_item ;  // 中间显示item
	ArcLayout arcLayout;    //  view 所在的layout
	ClipRevealFrame menu_layout;  // 帧布局
	RelativeLayout root_layout;  // view 根布局
	TextView program_text_View; // -------------------课程按钮
	TextView movie_text_View;  // -------------------章节按钮
	TextView practice_text_View; // -------------------练习按钮
	TextView talk_text_View; // -------------------对话按钮
	TextView words_text_View; // -------------------单词按钮
	/**
	 * Both radii are filled in the pre-draw callback and reused by hideMenu. radiusOfFab is half
	 * the centre image's width; radiusFromFabToRoot is the distance from the centre image to the
	 * farthest corner of root_layout.
	 */
	float radiusOfFab;
	float radiusFromFabToRoot;
	/**
	 * Centre of center_item in its parent's coordinates, which also serves as the clip centre of
	 * menu_layout.
	 */
	int x;
	int y;
	/**
	 * 初始化弹窗中的控件并播放展开动画
	 */
	private void initView(View view)
	{
		root_layout = (RelativeLayout)view.findViewById(R.id.root_layout);
		arcLayout =  (ArcLayout)view.findViewById(R.id.arc_layout);
		menu_layout = (ClipRevealFrame)view.findViewById(R.id.menu_layout);
		center_item =(ImageView) view.findViewById(R.id.center_item);
		

		program_text_View = (TextView)view.findViewById(R.id.program_text_View);
		movie_text_View = (TextView)view.findViewById(R.id.movie_text_View);
		practice_text_View = (TextView)view.findViewById(R.id.practice_text_View);
		talk_text_View = (TextView)view.findViewById(R.id.talk_text_View);
		words_text_View = (TextView)view.findViewById(R.id.words_text_View);
		
		// The adapter itself handles taps on all five module buttons in onClick.
		program_text_View.setOnClickListener(this); 
		movie_text_View.setOnClickListener(this); 
		practice_text_View.setOnClickListener(this); 
		talk_text_View.setOnClickListener(this);
		words_text_View.setOnClickListener(this);
		
		final View layoutRoot = view;
		// Positions and sizes read 0 until layout has run, so the geometry is read in the first
		// pre-draw pass. The listener removes itself first, so the opening animation starts only
		// once per dialog.
		layoutRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
		{
			@Override
			public boolean onPreDraw()
			{
				layoutRoot.getViewTreeObserver().removeOnPreDrawListener(this);
		// Midpoint of the centre image: with left 440 and right 640, x is 540.
		x = (center_item.getLeft() + center_item.getRight()) / 2;
		y = (center_item.getTop() + center_item.getBottom()) / 2;
		
		radiusOfFab = 1f * center_item.getWidth() / 2;
		// This is the distance to the farthest corner. For example, with root 1080 by 1920 and the
		// centre at (540, 1600), the legs are 540 and 1600, and the hypotenuse is about 1688.7.
		radiusFromFabToRoot = (float) Math.hypot(Math.max(x, root_layout.getWidth() - x), Math.max(y, root_layout.getHeight() - y));
		
		// 展示ITEM 的动画效果
		showMenu(x, y, radiusOfFab, radiusFromFabToRoot);
				// Returning true lets this first frame draw.
				return true;
			}
		});
	}
	
	
	/**
	 * Plays a 200 ms reveal of menu_layout, growing from the centre image's radius to the corner
	 * distance. Then the centre image and each arc child pop out in index order, 50 ms each. With
	 * five children the whole sequence takes 200 + 6 × 50 = 500 ms.
	 */
	private void showMenu(final int x,final  int y,float startRadius,float endRadius)
	{
		//  在这个方法里实现反馈项目的动画效果
		List<Animator> animList = new ArrayList<>();
		Animator revealAnim = createCircularReveal(menu_layout, x, y, startRadius, endRadius);
		revealAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		revealAnim.setDuration(200);
		animList.add(revealAnim);

		// createShowItemAnimator shrinks each item as soon as it is called, so every item stays
		// hidden until its own turn in the sequence.
		animList.add(createShowItemAnimator(center_item));
		int len = arcLayout.getChildCount();
		for (int i = 0; i < len; i++) {
			animList.add(createShowItemAnimator(arcLayout.getChildAt(i)));
		}
		AnimatorSet animSet = new AnimatorSet();
		animSet.playSequentially(animList);
		animSet.start();
	}
	
	/**
	 * Runs showMenu backwards: arc children from the last index to the first, then the centre
	 * image, then the shrinking reveal. The reveal's end listener dismisses the dialog, so the
	 * dialog stays open until the whole sequence has finished.
	 */
	private void hideMenu(final int x,final int y,float startRadius,float endRadius) {

		List<Animator> animList = new ArrayList<>();
		
		for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
			animList.add(createHideItemAnimator(arcLayout.getChildAt(i)));
		}
		animList.add(createHideItemAnimator(center_item));

		Animator revealAnim = createCircularReveal(menu_layout, x, y, startRadius, endRadius);
		revealAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		revealAnim.setDuration(200);
		revealAnim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				Log.d("动画结束", "动画结束" );
				if(commDialog != null && commDialog.isShowing())
				{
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

		// This offset moves the item onto the centre image. It is measured when the animator is
		// built, and getX includes any translation already applied.
		final float dx = center_item.getX() - item.getX();
		final float dy = center_item.getY() - item.getY();

		Animator anim = ObjectAnimator.ofPropertyValuesHolder(item
				, AnimatorUtils.scaleX(1f, 0f)
				, AnimatorUtils.scaleY(1f, 0f)
				, AnimatorUtils.translationX(0f, dx)
				, AnimatorUtils.translationY(0f, dy)
		);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Clearing the translation puts the item back at its arc position. Its scale stays
				// 0, so it remains invisible.
				item.setTranslationX(0f);
				item.setTranslationY(0f);
			}
		});
		anim.setDuration(50);
		return anim;
	}

	/**
	 * Animates the frame's clip radius from startRadius to endRadius around (x, y). ObjectAnimator
	 * finds the "ClipRadius" property by reflection, so ClipRevealFrame needs a
	 * setClipRadius(float) setter.
	 */
	private Animator createCircularReveal(final ClipRevealFrame view, int x, int y, float startRadius, float endRadius) {
		// Clipping is on while the reveal runs; the end listener turns it off, so the frame draws
		// unclipped afterwards.
		view.setClipOutLines(true);
		view.setClipCenter(x, y);
		Animator reveal = ObjectAnimator.ofFloat(view, "ClipRadius", startRadius, endRadius);
		reveal.addListener(new Animator.AnimatorListener() {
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
		return reveal;
	}
	/**
	 * Puts the item into its start state at once, scaled to 0 and shifted onto the centre image.
	 * It then returns an animator that grows the item and slides it back to its own place over 50
	 * ms.
	 */
	private Animator createShowItemAnimator(View item) {

		float dx = center_item.getX() - item.getX();
		float dy = center_item.getY() - item.getY();

		item.setScaleX(0f);
		item.setScaleY(0f);
		item.setTranslationX(dx);
		item.setTranslationY(dy);

		Animator anim = ObjectAnimator.ofPropertyValuesHolder(item
				, AnimatorUtils.scaleX(0f, 1f)
				, AnimatorUtils.scaleY(0f, 1f)
				, AnimatorUtils.translationX(dx, 0f)
				, AnimatorUtils.translationY(dy, 0f)
		);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(50);
		return anim;
	}

	@Override
	public void onClick(View v)
	{
		// Each module button stores its type in problemType and opens its activity with unitId and
		// problemType in a bundle. If the adapter was built with a Context that is not an
		// Activity, the cast throws ClassCastException here.
		switch (v.getId())
		{
		case R.id.program_text_View: // ---------------课程按钮点击
			problemType = 5;
			Bundle bundle5 = new Bundle();
			bundle5.putInt("unitId", unitId);
			bundle5.putInt("problemType", problemType);
			AppContext.getInstance().intentJump((Activity)context, ProgramActivity.class, bundle5);
			
			break;
		case R.id.movie_text_View:  // ---------------视频按钮点击
			problemType = 3;
			Bundle bundle2 = new Bundle();
			bundle2.putInt("unitId", unitId);
			bundle2.putInt("problemType", problemType);
			AppContext.getInstance().intentJump((Activity)context, ViedoPlayerActivity.class, bundle2);
			
			break;
		case R.id.practice_text_View:   // ----------------练习按钮点击
			problemType = 4;
			Bundle bundle3 = new Bundle();
			bundle3.putInt("unitId", unitId);
			bundle3.putInt("problemType", problemType);
			AppContext.getInstance().intentJump((Activity)context, MyPritaceActivity.class, bundle3);
			
			break;
		case R.id.talk_text_View: // ---------------------对话模块点击
			problemType = 2;
			Bundle bundle4 = new Bundle();
			bundle4.putInt("unitId", unitId);
			bundle4.putInt("problemType", problemType);
			AppContext.getInstance().intentJump((Activity)context, LessionDialogueActivity.class, bundle4);
			
			break;
		case R.id.words_text_View:  // -----------------单词模块点击
			problemType = 1;
			Bundle bundle1 = new Bundle();
			bundle1.putInt("unitId", unitId);
			bundle1.putInt("problemType", problemType);
			AppContext.getInstance().intentJump((Activity)context, ViewPagerAudioPlayerActivity.class, bundle1);
			
			break;
		// Dismisses the dialog straight away, without the closing animation.
		case R.id.image_close:
			if(commDialog != null && commDialog.isShowing())
			{
				commDialog.dismiss();
			}
			break;
		}
	}
}
