/*
 * Binds the views of an application form screen to the fields of ApplyForActivityFromHome and
 * later clears them. inject looks up each id through the ButterKnife Finder, casts the view to the
 * field's declared widget type and stores it on the target. reset sets the same fields back to
 * null. The field list in both methods must match the @InjectView fields of the activity, so
 * adding or removing an injected view means changing both methods.
 */
package com.torvebex.dordador.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvebex.dordador.R;

public class ApplyForActivityFromHome$$ViewInjector
{
	/**
	 * findRequiredView fails with an error built from the description string when the id is not
	 * found in source, so every one of these views must exist in the layout. None of these
	 * bindings is optional. Each cast throws ClassCastException if the layout uses a different
	 * widget class for that id, for example if rg_gander were not a RadioGroup.
	 */
	public static void inject(ButterKnife.Finder finder, final ApplyForActivityFromHome target, Object source)
	{
		// Reused for every lookup; it only carries the found view from the find call to the cast
		// on the next line.
		View view;
		// Each field is set on its own, so the order of these lookups does not change the result.
		view = finder.findRequiredView(source, R.id.center_week_text, "field 'center_week_text'");
		target.center_week_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.month_text, "field 'month_text'");
		target.month_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.choose_university_layout, "field 'choose_university_layout'");
		target.choose_university_layout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.bottom_left_week_text, "field 'bottom_left_week_text'");
		target.bottom_left_week_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.choose_university_text, "field 'choose_university_text'");
		target.choose_university_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.select_brithday_layout, "field 'select_brithday_layout'");
		target.select_brithday_layout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.rg_gander, "field 'rg_gander'");
		target.rg_gander = (RadioGroup) view;
		view = finder.findRequiredView(source, R.id.edit_address, "field 'edit_address'");
		target.edit_address = (EditText) view;
		view = finder.findRequiredView(source, R.id.center_text, "field 'center_text'");
		target.center_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.edit_QQ, "field 'edit_QQ'");
		target.edit_QQ = (EditText) view;
		view = finder.findRequiredView(source, R.id.year_text, "field 'year_text'");
		target.year_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.titile_center_text, "field 'titile_center_text'");
		target.titile_center_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.titile_left_imageview, "field 'titile_left_imageview'");
		target.titile_left_imageview = (ImageView) view;
		view = finder.findRequiredView(source, R.id.edit_school, "field 'edit_school'");
		target.edit_school = (EditText) view;
		view = finder.findRequiredView(source, R.id.left_week_text, "field 'left_week_text'");
		target.left_week_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.day_text, "field 'day_text'");
		target.day_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.titile_right_text, "field 'titile_right_text'");
		target.titile_right_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.edit_ets, "field 'edit_ets'");
		target.edit_ets = (EditText) view;
		view = finder.findRequiredView(source, R.id.right_week_text, "field 'right_week_text'");
		target.right_week_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.apply_year_layout, "field 'apply_year_layout'");
		target.apply_year_layout = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.apply_year_text, "field 'apply_year_text'");
		target.apply_year_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.choose_week_edit, "field 'choose_week_edit'");
		target.choose_week_edit = (EditText) view;
		view = finder.findRequiredView(source, R.id.bottom_center_week_text, "field 'bottom_center_week_text'");
		target.bottom_center_week_text = (TextView) view;
		view = finder.findRequiredView(source, R.id.commit_btn, "field 'commit_btn'");
		target.commit_btn = (Button) view;
		view = finder.findRequiredView(source, R.id.consult_tip_textView, "field 'consult_tip_textView'");
		target.consult_tip_textView = (TextView) view;
		view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
		target.edit_name = (EditText) view;
		view = finder.findRequiredView(source, R.id.edit_email, "field 'edit_email'");
		target.edit_email = (EditText) view;
		view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
		target.edit_phone = (EditText) view;
	}

	/**
	 * Drops every view reference that inject assigned, so the target no longer holds the layout's
	 * views. After this call any use of these fields on the target finds null. It touches only the
	 * fields and not the views themselves, so listeners already set on the views stay on them.
	 */
	public static void reset(ApplyForActivityFromHome target)
	{
		target.center_week_text = null;
		target.month_text = null;
		target.choose_university_layout = null;
		target.bottom_left_week_text = null;
		target.choose_university_text = null;
		target.select_brithday_layout = null;
		target.rg_gander = null;
		target.edit_address = null;
		target.center_text = null;
		target.edit_QQ = null;
		target.year_text = null;
		target.titile_center_text = null;
		target.titile_left_imageview = null;
		target.edit_school = null;
		target.left_week_text = null;
		target.day_text = null;
		target.titile_right_text = null;
		target.edit_ets = null;
		target.right_week_text = null;
		target.apply_year_layout = null;
		target.apply_year_text = null;
		target.choose_week_edit = null;
		target.bottom_center_week_text = null;
		target.commit_btn = null;
		target.consult_tip_textView = null;
		target.edit_name = null;
		target.edit_email = null;
		target.edit_phone = null;
	}
}
