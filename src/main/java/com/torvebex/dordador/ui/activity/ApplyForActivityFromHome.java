/*
 * Runs a form where a user applies to a school: it collects name, birth date, gender, address,
 * phone, QQ or WeChat, email, current school, study year, week count and notes, then posts them
 * through ApiCommitApplyFor. initViewsAndEvents wires the listeners and reads the intent extras
 * that decide whether the school is fixed or picked from a list that loadSchoolList fetches and
 * showPop displays in a popup. Text watchers only recolor fields and the submit button; the real
 * checks run in checkedEditResult on submit, which builds the parameter map and passes it to
 * commmitData. The fields sex, week, nowBirthday and schoolId hold choices made in dialogs, radio
 * buttons and the popup until submission.
 */
package com.torvebex.dordador.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.StringUtils;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiChooseSchoolList;
import com.torvebex.dordador.api.iml.ApiCommitApplyFor;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ApplyForBean;
import com.torvebex.dordador.bean.ChooseSchoolBean;
import com.torvebex.dordador.bean.User;
import com.torvebex.dordador.intetface.CommDialogClickListener;
import com.torvebex.dordador.ui.adapter.SelectSchoolAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApplyForActivityFromHome extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.titile_right_text)
    TextView titile_right_text;

    @InjectView(R.id.edit_name)
    EditText edit_name;
    @InjectView(R.id.select_brithday_layout)
    LinearLayout select_brithday_layout;
    @InjectView(R.id.year_text)
    TextView year_text;
    @InjectView(R.id.month_text)
    TextView month_text;
    @InjectView(R.id.day_text)
    TextView day_text;
    @InjectView(R.id.edit_address)
    EditText edit_address;
    @InjectView(R.id.edit_school)
    EditText edit_school;
    @InjectView(R.id.edit_email)
    EditText edit_email;
    @InjectView(R.id.edit_phone)
    EditText edit_phone;
    @InjectView(R.id.edit_QQ)
    EditText edit_QQ;
    @InjectView(R.id.edit_ets)
    EditText edit_ets;
    @InjectView(R.id.consult_tip_textView)
    TextView consult_tip_textView;

    @InjectView(R.id.commit_btn)
    Button commit_btn;

    @InjectView(R.id.center_text)
    TextView center_text;

    @InjectView(R.id.choose_university_layout)
    LinearLayout choose_university_layout;

    @InjectView(R.id.choose_university_text)
    TextView choose_university_text;

    @InjectView(R.id.apply_year_layout)
    LinearLayout apply_year_layout;
    @InjectView(R.id.apply_year_text)
    TextView apply_year_text;

    @InjectView(R.id.choose_week_edit)
    EditText choose_week_edit;
    @InjectView(R.id.left_week_text)
    TextView left_week_text;
    @InjectView(R.id.center_week_text)
    TextView center_week_text;
    @InjectView(R.id.right_week_text)
    TextView right_week_text;
    @InjectView(R.id.bottom_left_week_text)
    TextView bottom_left_week_text;
    @InjectView(R.id.bottom_center_week_text)
    TextView bottom_center_week_text;
    @InjectView(R.id.rg_gander)
    RadioGroup rg_gander;

    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;
    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;

    //选择学校弹窗
    private PopupWindow popWindow;

    //性别
    private String sex = "男";

    //周数
    private String week = "32周";

    //用户出生日期
    private String nowBirthday;

    //大学ID
    private String schoolId;

    /**
     * Holds the last school list returned by loadSchoolList and is null until the first successful
     * load. showPop reads it when it builds the popup and again when a row is tapped.
     */
    private ChooseSchoolBean chooseSchoolBean;

    /**
     * Set from the intent extras. When true, the school chooser is tappable and loadData fetches
     * the list. When false, the school comes fixed from westTitle and schoolId.
     */
    private boolean isLoadSchoolData = false;

    /**
     * Title of the preselected school passed in the extras; it is shown only when isLoadSchoolData
     * is false and the title is non-empty.
     */
    private String westTitle;

    @Override
    protected int getContentViewLayoutID() {
        // 在setContentView()之前调用requestWindowFeature()
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_apply_for_fromhome;
    }

    @Override
    protected void initViewsAndEvents() {
        // setText runs before the phone watcher is added below, so this prefill does not fire it.
        // The phone background and the button color stay at their layout defaults until the next
        // edit.
        if(AppContext.getInstance().getUserInfo() != null && AppContext.getInstance().getUserInfo().getUser_name() != null) {
            edit_phone.setText(AppContext.getInstance().getUserInfo().getUser_name());
        }
        // The extras are optional. With no bundle, isLoadSchoolData stays false and schoolId and
        // westTitle stay null, so the chooser has no click handler and the university text keeps
        // its layout text.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // getBoolean returns false when the key is absent.
            isLoadSchoolData = bundle.getBoolean("isLoadSchoolData");
            schoolId = bundle.getString("schoolId");
            westTitle = bundle.getString("westTitle");
        }
        if(isLoadSchoolData)
        {
            choose_university_layout.setOnClickListener(this);
        }
        else
        {
            if(!TextUtils.isEmpty(westTitle))
            {
                choose_university_text.setText(westTitle);
            }

        }
        titile_left_imageview.setOnClickListener(this);
        titile_right_text.setOnClickListener(this);
        titile_right_text.setVisibility(View.GONE);
        titile_center_text.setText("立即申请");
        // Paint.setFlags replaces the whole flag set, so these two links end up with underline as
        // their only paint flag rather than having it added to the flags they had.
        center_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        consult_tip_textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        center_text.setOnClickListener(this);
        consult_tip_textView.setOnClickListener(this);
        select_brithday_layout.setOnClickListener(this);
        apply_year_layout.setOnClickListener(this);

        left_week_text.setOnClickListener(this);
        center_week_text.setOnClickListener(this);
        right_week_text.setOnClickListener(this);
        bottom_left_week_text.setOnClickListener(this);
        bottom_center_week_text.setOnClickListener(this);

        commit_btn.setOnClickListener(this);

        // Turns the submit button red when the name is non-empty, the phone has exactly 11
        // characters, QQ has at least 2 and a birth year has been chosen, and gray otherwise. The
        // phone and QQ watchers repeat the same test, so all three must be changed together.
        // Choosing a birthday does not run the test, so the color only catches up on the next edit
        // to one of these fields. The color is only a hint: commit_btn stays clickable and
        // checkedEditResult does the real checks.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(edit_name.getText().toString().trim()) && edit_phone.getText().toString().trim().length() == 11 && edit_QQ.getText().toString().trim().length() >= 2
                        && !TextUtils.isEmpty(year_text.getText().toString().trim())) {
                    commit_btn.setBackgroundResource(R.drawable.bg_button_red);
                } else {
                    commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
                }
            }
        });

        // The 11-character cap makes the watcher's three states exact: empty is neutral, 1 to 10
        // characters is red and exactly 11 is green. For example, a 7-character number shows red.
        edit_phone.setFilters(new InputFilter[]{StringUtils.emojiFilter(),new InputFilter.LengthFilter(11)});
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (edit_phone.getText().toString().trim().length() == 0) {
                    edit_phone.setBackgroundResource(R.drawable.apply_phone_normal_bg);
                } else if(edit_phone.getText().toString().trim().length() < 11 ){
                    edit_phone.setBackgroundResource(R.drawable.apply_phone_red_bg);
                }else {
                    edit_phone.setBackgroundResource(R.drawable.apply_phone_green_bg);
                }

                if (!TextUtils.isEmpty(edit_name.getText().toString().trim()) && edit_phone.getText().toString().trim().length() == 11 && edit_QQ.getText().toString().trim().length() >= 2
                        && !TextUtils.isEmpty(year_text.getText().toString().trim())) {
                    commit_btn.setBackgroundResource(R.drawable.bg_button_red);
                } else {
                    commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
                }
            }
        });

        // There is no length cap here. One character shows red and two or more show green, which
        // matches the at-least-2 rule in the button test.
        edit_QQ.setFilters(new InputFilter[]{StringUtils.emojiFilter()});
        edit_QQ.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_QQ.getText().toString().trim().length() == 0) {
                    edit_QQ.setBackgroundResource(R.drawable.apply_qq_normal_bg);
                } else if (edit_QQ.getText().toString().trim().length() < 2){
                    edit_QQ.setBackgroundResource(R.drawable.apply_qq_red_bg);
                }else {
                    edit_QQ.setBackgroundResource(R.drawable.apply_qq_green_bg);
                }

                if (!TextUtils.isEmpty(edit_name.getText().toString().trim()) && edit_phone.getText().toString().trim().length() == 11 && edit_QQ.getText().toString().trim().length() >= 2
                        && !TextUtils.isEmpty(year_text.getText().toString().trim())) {
                    commit_btn.setBackgroundResource(R.drawable.bg_button_red);
                } else {
                    commit_btn.setBackgroundResource(R.drawable.bg_button_gray);
                }
            }
        });
        // Email is optional and takes no part in the button test. Its watcher only recolors the
        // field, red for 1 to 3 characters and green from 4 up, without checking the address
        // format.
        edit_email.setFilters(new InputFilter[]{StringUtils.emojiFilter()});
        edit_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_email.getText().toString().trim().length() == 0) {
                    edit_email.setBackgroundResource(R.drawable.apply_mail_normal_bg);
                }else if (edit_email.getText().toString().trim().length() < 4){
                    edit_email.setBackgroundResource(R.drawable.apply_mail_red_bg);
                }else {
                    edit_email.setBackgroundResource(R.drawable.apply_mail_green_bg);
                }

            }
        });

        // Any other checked id leaves sex unchanged, so it keeps the default 男 until a radio
        // button is chosen.
        rg_gander.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_male:
                        sex = "男";
                        break;
                    case R.id.rb_female:
                        sex = "女";
                        break;
                }
            }
        });
        //默认时间1990-01-01
        nowBirthday = String.format("%d-%02d-%02d", 1990,1,1);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * When isLoadSchoolData is false no list is fetched, so chooseSchoolBean stays null.
     */
    @Override
    protected void loadData() {

        if(isLoadSchoolData) {
            loadSchoolList();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks registered in initViewsAndEvents by view id. Ids without a case,
        // such as titile_right_text, do nothing.
        switch (v.getId()) {
            // Both underlined links open WebViewActivity with the page address under the url key;
            // they differ only in the page they pass.
            case R.id.center_text:
                Bundle bundle = new Bundle();
                String privacyUrl = "http://app.portal.example/wap/#!/privacy?device=android";
                bundle.putString("url", privacyUrl);
                AppContext.getInstance().intentJump(this, WebViewActivity.class, bundle);
                break;
            case R.id.consult_tip_textView:
                Bundle bundle1 = new Bundle();
                String agreeUrl = "http://app.portal.example/wap/#!/agreement?device=android";
                bundle1.putString("url", agreeUrl);
                AppContext.getInstance().intentJump(this, WebViewActivity.class, bundle1);
                break;
            case R.id.commit_btn:
                // Ignores a tap that UIUtil reports as a fast repeat, so a double tap does not run
                // validation and submission twice.
                if(!UIUtil.isFastDoubleClick())
                {
                    checkedEditResult();
                }
                break;
            case R.id.select_brithday_layout:
                setSelectDate();
                break;
            case R.id.choose_university_layout:
                // The popup is built on the first tap after each school list load, and later taps
                // toggle it. Its adapter is attached only when it is built, so it shows the school
                // list as loaded at that moment.
                if (popWindow == null) {
                    showPop(v);
                } else {
                    if (popWindow.isShowing()) {
                        popWindow.dismiss();
                    } else {
                        popWindow.showAsDropDown(v);
                    }
                }
                break;
            case R.id.apply_year_layout:
                setSelectYear();
                break;
            // Each of the five week options sets week to its label, highlights itself and grays
            // the other four. Adding an option therefore means a new case plus one more background
            // line and one more color line in every case. The field default of 32周 matches this
            // first option.
            case R.id.left_week_text:
                week = "32周";
                left_week_text.setBackgroundResource(R.drawable.ic_gree_bg);
                center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                right_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                left_week_text.setTextColor(getResources().getColor(R.color.comm_white));
                center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                right_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                break;
            case R.id.center_week_text:
                week = "36周";
                left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                center_week_text.setBackgroundResource(R.drawable.ic_gree_bg);
                right_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                center_week_text.setTextColor(getResources().getColor(R.color.comm_white));
                right_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));

                break;

            case R.id.right_week_text:
                week = "40周";
                left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                right_week_text.setBackgroundResource(R.drawable.ic_gree_bg);
                bottom_left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                right_week_text.setTextColor(getResources().getColor(R.color.comm_white));
                bottom_left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));

                break;
            case R.id.bottom_left_week_text:
                week = "48周";
                left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                right_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_left_week_text.setBackgroundResource(R.drawable.ic_gree_bg);
                bottom_center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                right_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_left_week_text.setTextColor(getResources().getColor(R.color.comm_white));
                bottom_center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                break;
            case R.id.bottom_center_week_text:
                week = "52周";
                left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                center_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                right_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_left_week_text.setBackgroundResource(R.drawable.ic_gray_bg);
                bottom_center_week_text.setBackgroundResource(R.drawable.ic_gree_bg);
                left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                center_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                right_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_left_week_text.setTextColor(getResources().getColor(R.color.comm_text_color_8888));
                bottom_center_week_text.setTextColor(getResources().getColor(R.color.comm_white));
                break;
            // Asks for confirmation before leaving. Only the left button finishes this activity;
            // the right button's handler is empty, so the form stays as filled.
            case R.id.titile_left_imageview:
                UIUtil.showCommTipDialog(this, "资料尚未填写完整，确定要离开吗？", "放弃申请", "继续填写", new CommDialogClickListener() {
                    @Override
                    public void setRightClick() {

                    }
                    @Override
                    public void setLeftClick() {
                        AppContext.getInstance().finishCurrentActivity(ApplyForActivityFromHome.this);
                    }
                });
                break;
        }
    }

    private void setSelectDate() {
        // 自定定义日期选择对话框设置
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.data_dialogue, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        builder.setView(view);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // DatePicker months are zero-based, so 0 is January. The picker opens at this fixed date
        // every time, not at the date chosen before.
        datePicker.init(1990, 0, 1, null);
        builder.setTitle("请选择出生日期");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // getMonth is zero-based, hence the +1. A picked year of 2000, month index 2 and
                // day 5 give nowBirthday 2000-03-05 and the labels 2000年, 3月 and 5日. Filling
                // year_text is what lets the birth-date check in checkedEditResult pass.
                nowBirthday = String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                year_text.setText(String.valueOf(datePicker.getYear()+"年" ));
                month_text.setText(String.valueOf(datePicker.getMonth()+1+"月"));
                day_text.setText(String.valueOf(datePicker.getDayOfMonth()+"日"));
                dialog.cancel();

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        Dialog dialog = builder.create();// 创建对话框
        dialog.show();// 显示对话框
    }

    /**
     * Reuses the date dialog layout to pick a study year, starting at today's date from the
     * Calendar. Only the year reaches apply_year_text, written as the year followed by 年. It is
     * sent as studyYear but is not required.
     */
    private void setSelectYear() {
        // 自定定义日期选择对话框设置
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.data_dialogue, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        builder.setView(view);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
        builder.setTitle("请选择年份");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                apply_year_text.setText(String.valueOf(datePicker.getYear()+"年" ));
                dialog.cancel();

            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        Dialog dialog = builder.create();// 创建对话框
        dialog.show();// 显示对话框
        // 只保留年份选择，隐藏其余两列
        DatePicker dp = findDatePicker((ViewGroup) dialog.getWindow().getDecorView());
        if (dp != null) {
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            ((ViewGroup) ((ViewGroup) dp.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
        }
    }
    /**
     * Depth-first search in child order that returns the first DatePicker found. It returns null
     * when group is null or contains none, and it does not search inside a DatePicker it has
     * found.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }
    /**
     * Checks the required fields in a fixed order and shows a toast only for the first failure, so
     * the user fixes one field at a time. The required fields are name, birth date (year_text, set
     * by the date dialog), address, an 11-character phone, QQ or WeChat, and a school other than
     * the 请选择 placeholder. Email, current school, notes, other week and study year may be empty.
     */
    private void checkedEditResult() {
        if(TextUtils.isEmpty(edit_name.getText().toString().trim()))
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"姓名为空");
        }
        else if(TextUtils.isEmpty(year_text.getText().toString().trim()))
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"出生日期为空");
        }
        else if(TextUtils.isEmpty(edit_address.getText().toString().trim()))
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"户口所在地为空");
        }
        else if(TextUtils.isEmpty(edit_phone.getText().toString().trim()))
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"手机号为空");
        }
        else if(edit_phone.getText().toString().trim().length() < 11)
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"手机号格式不正确");
        }
        else if(TextUtils.isEmpty(edit_QQ.getText().toString().trim()))
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"qq或者微信为空");
        }
        else if("请选择".equals(choose_university_text.getText().toString().trim()))
        {
            UIUtil.ToastMessage(ApplyForActivityFromHome.this,"请选择西班牙语言学校");
        }
        else {
            // Submission needs a stored user with a non-empty user name. Otherwise it opens
            // LoginActivity and nothing is sent, so the user must tap submit again afterwards.
            User user = AppContext.getInstance().getUserInfo();
            if(user != null && !TextUtils.isEmpty(user.getUser_name()))
            {
                // The keys are the request fields given to ApiCommitApplyFor. schoolId is sent
                // under both schoolId and consultSchool, and it may be null when no school came
                // from the extras or the popup. schoolName carries the edit_school text, not the
                // chosen school's title.
                Map<String, String> params = new HashMap<>();
                params.put("email",edit_email.getText().toString().trim());
                params.put("mobile",edit_phone.getText().toString().trim());
                params.put("desc",edit_ets.getText().toString().trim());
                params.put("otherWeek",choose_week_edit.getText().toString().trim());
                params.put("week",week);
                params.put("schoolId",schoolId);
                params.put("studyYear",apply_year_text.getText().toString().trim());
                params.put("weixinQq",edit_QQ.getText().toString().trim());
                params.put("address",edit_address.getText().toString().trim());
                params.put("nowBirthday",nowBirthday);
                params.put("sex",sex);
                params.put("name",edit_name.getText().toString().trim());
                params.put("schoolName",edit_school.getText().toString().trim());
                params.put("consultSchool",schoolId);

                commmitData(params);
            }
            else {
                AppContext.getInstance().intentJump(ApplyForActivityFromHome.this,LoginActivity.class);
            }
        }

    }
    /**
     * Checks connectivity first and only shows a toast when offline. Otherwise it wraps
     * ApiCommitApplyFor in JsonWarpperApi with ApplyForBean as the result type.
     */
    private void commmitData(Map<String, String> params) {

        if (!NetUtil.isNetworkConnected(ApplyForActivityFromHome.this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            IApi<JSONObject> iApi = new ApiCommitApplyFor(params);
            JsonWarpperApi<ApplyForBean> jsonWarpperApi = new JsonWarpperApi<ApplyForBean>(iApi);
            // Success shows the confirmation dialog. A failure with a message shows that message
            // as a toast, and a failure without one shows nothing. onUIError shows the error text.
            // The form is not cleared after success.
            Callback<ApplyForBean> callback = new Callback<ApplyForBean>() {
                @Override
                public void onUIResult(RootResult<ApplyForBean> data) {
                    if (data.mSuccess == IApi.SUCCESS) {
                        UIUtil.showCommSingleTipDialog(ApplyForActivityFromHome.this,"您的申请已提交，我们将尽快与您取得联系。进入<我的申请>可查询进度^O^");
                    } else if (!TextUtils.isEmpty(data.mErrorMsg)) {
                        UIUtil.ToastMessage(ApplyForActivityFromHome.this, data.mErrorMsg);
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    UIUtil.ToastMessage(ApplyForActivityFromHome.this, errorMsg);
                }
            };
            jsonWarpperApi.excute(callback, ApplyForBean.class);
        }

    }

    /**
     * Uses the same request pattern as commmitData, with ApiChooseSchoolList.
     */
    private void loadSchoolList() {
        if (!NetUtil.isNetworkConnected(ApplyForActivityFromHome.this)) {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            IApi<JSONObject> iApi = new ApiChooseSchoolList();
            JsonWarpperApi<ChooseSchoolBean> jsonWarpperApi = new JsonWarpperApi<ChooseSchoolBean>(iApi);
            Callback<ChooseSchoolBean> callback = new Callback<ChooseSchoolBean>() {

                @Override
                public void onUIResult(RootResult<ChooseSchoolBean> data) {
                    // A successful reply replaces chooseSchoolBean and discards any popup,
                    // dismissing it first if it is visible. The next tap on the chooser then
                    // rebuilds the popup through showPop with an adapter over the new list. On
                    // failure the old list and the old popup are kept.
                    if (data.mSuccess == IApi.SUCCESS) {
                        chooseSchoolBean = data.mData;
                        // 弹窗需按新列表重新创建
                        if (popWindow != null && popWindow.isShowing()) {
                            popWindow.dismiss();
                        }
                        popWindow = null;
                    } else if (!TextUtils.isEmpty(data.mErrorMsg)) {
                        UIUtil.ToastMessage(ApplyForActivityFromHome.this, data.mErrorMsg);
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    UIUtil.ToastMessage(ApplyForActivityFromHome.this, errorMsg);
                }
            };
            jsonWarpperApi.excute(callback, ChooseSchoolBean.class);
        }

    }

    /**
     * Builds a full-screen, focusable popup that holds the school list and shows it below the
     * tapped chooser.
     */
    private void showPop(View v) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_select_school, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setBackgroundDrawable(null);
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setContentView(view);
        // A touch that reaches the popup's root view, meaning one not consumed by a list row,
        // closes the popup. It returns true only when it actually dismissed the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (popWindow != null && popWindow.isShowing()) {
                    popWindow.dismiss();
                    result = true;
                }
                return result;
            }
        });
        popWindow.showAsDropDown(v);
        // The adapter and item listener are set only for a non-empty list. With no successful load
        // the popup opens empty, and tapping the chooser keeps reusing that empty popup until a
        // reload discards it.
        if (chooseSchoolBean != null && chooseSchoolBean.list != null && !chooseSchoolBean.list.isEmpty()) {
            SelectSchoolAdapter selectSchoolAdapter = new SelectSchoolAdapter(this, chooseSchoolBean.list);
            listView.setAdapter(selectSchoolAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (popWindow != null && popWindow.isShowing()) {
                        popWindow.dismiss();
                    }
                   // position indexes the current chooseSchoolBean.list. That is the list this
                   // adapter was built from, because a reload discards the popup. A row with an
                   // empty westTitle leaves the previous text and schoolId unchanged.
                   ChooseSchoolBean.SchoolInfo schoolInfo = chooseSchoolBean.list.get(position);
                    if (schoolInfo != null && !TextUtils.isEmpty(schoolInfo.westTitle)) {
                        choose_university_text.setText(schoolInfo.westTitle);
                        schoolId = schoolInfo.schoolId;
                    }

                }
            });
        }
    }
}
