/*
 * Shows the detail screen of one language school, identified by an id from the launching intent,
 * with a picture banner, four tabbed pages, and like, favourite, consult, apply and share actions.
 * initViewsAndEvents reads the id, wires the click listeners and creates the banner helper.
 * loadData requests the school record, and the first successful response builds the tab fragments
 * and banner before refreshUI fills in the title, city, counts and icons. The like and favourite
 * handlers send their own requests and update the icon and count on screen, keeping isZan and
 * isCollection as the current state. After a tap on the favourite label, onResume reloads the
 * record once through isrefresh.
 */
package com.torvebex.dordador.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.BannerHelper;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.ShareUitl;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCollection;
import com.torvebex.dordador.api.iml.ApiLanguageSchoolInfo;
import com.torvebex.dordador.api.iml.ApiLikes;
import com.torvebex.dordador.api.iml.ApiRed;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CollectionBean;
import com.torvebex.dordador.bean.LanguageSchoolInfoBean;
import com.torvebex.dordador.bean.LikesBean;
import com.torvebex.dordador.intetface.OnImageClickListener;
import com.torvebex.dordador.ui.fragment.BaseGlobFragment;
import com.torvebex.dordador.ui.fragment.LiuXueDetialsIntroductionFragment;
import com.torvebex.dordador.ui.fragment.LiuXueDetialsLessonFragment;
import com.torvebex.dordador.ui.fragment.LiuXueDetialsPriceFragment;
import com.torvebex.dordador.ui.fragment.LiuXueDetialsZhuShuFragment;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.PagerSlidingTabStrip;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description: 语言学校详细列表
 */
public class LanguageSchoolInfoActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    @InjectView(R.id.right_text)
    TextView right_text;

    @InjectView(R.id.content_layout)
    RelativeLayout content_layout;

    /**
     * 图片
     */
    @InjectView(R.id.adViewPages)
    ViewPager adViewPages;

    @InjectView(R.id.titile_right_imageview)
    ImageView titile_right_imageview;

    @InjectView(R.id.text_city)
    TextView text_city;

    @InjectView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @InjectView(R.id.viewGroup)
    LinearLayout viewGroup;

    @InjectView(R.id.titile_left_imageview)
    ImageView titile_left_imageview;

    @InjectView(R.id.titile_center_text)
    TextView titile_center_text;

    /**
     * 申请
     */
    @InjectView(R.id.bottom_right_btn)
    Button bottom_right_btn;

    /**
     * 咨询
     */
    @InjectView(R.id.bottom_left_btn)
    Button bottom_left_btn;

    /**
     * 点赞
     */
    @InjectView(R.id.left_text)
    TextView left_text;

    /**
     * 详情列表
     */
    @InjectView(R.id.customViewPager)
    ViewPager customViewPager;

    /**
     * fragment
     */
    private List<BaseGlobFragment> mfragments = new ArrayList<BaseGlobFragment>();

    /**
     * 图片介绍
     */
    private List<String> bannerPics;

    /**
     * Created once in initBannerHelper and given bannerPics again by upDataBanner.
     */
    private BannerHelper bannerHelper;

    /**
     * Keeps "0" when the activity starts without extras. If extras exist but lack "schoolId", the
     * lookup replaces it with null. It is sent as a string to the info request and parsed with
     * Integer.parseInt for the favourite, like and read requests, so it must hold a decimal
     * number.
     */
    private String schoolId = "0";

    /**
     * Null until the first successful info response. The apply, favourite, like and share handlers
     * check it before use.
     */
    private LanguageSchoolInfoBean languageSchoolInfoBean;

    /**
     * Favourite and like state, where 0 means not yet done. refreshUI copies both from each loaded
     * record, and the success callbacks change them so the next tap sends the opposite favourite
     * request, or no like request.
     */
    private int isCollection;
    private int isZan;

    /**
     * Set by a tap on the favourite label so that the next onResume, for example after returning
     * from login, reloads the record and its counts.
     */
    private boolean isrefresh = false;

    /**
     * Application instance, used here only to close this screen from the back button.
     */
    private AppContext appContext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_liuxue_information;
    }

    /**
     * Only local setup happens here: the id from the extras, the click wiring and an empty banner
     * helper. No request is sent.
     */
    @Override
    protected void initViewsAndEvents() {
        appContext = (AppContext) getApplication();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            schoolId = bundle.getString("schoolId");
        }
        initTitle();
        initBannerHelper();
    }

    /**
     * Without a connection only a toast appears and the loading state is never turned on.
     * Otherwise the info request starts, the loading view is shown, and a read report is sent. The
     * info callbacks hide the loading view again.
     */
    @Override
    protected void loadData() {
        if (!NetUtil.isNetworkConnected(LanguageSchoolInfoActivity.this)) {
            Toast.makeText(this, R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();
        } else {
            loadInforData();
            toggleShowLoading(true, "");
            setReadData();
        }
    }

    /**
     * Requests the school record as JSON through ApiLanguageSchoolInfo; JsonWarpperApi turns it
     * into a LanguageSchoolInfoBean and passes it to the callback. Called from loadData and from
     * onResume after a favourite tap.
     */
    private void loadInforData() {
        IApi<JSONObject> api = new ApiLanguageSchoolInfo(schoolId);
        JsonWarpperApi<LanguageSchoolInfoBean> warpperApi = new JsonWarpperApi<LanguageSchoolInfoBean>(
                api);
        Callback<LanguageSchoolInfoBean> callback = new Callback<LanguageSchoolInfoBean>() {

            @Override
            public void onUIResult(RootResult<LanguageSchoolInfoBean> data) {
                try {

                    // A failed result or missing data leaves the current bean and screen unchanged
                    // and only hides the loading view.
                    if (data.mSuccess == IApi.SUCCESS && data.mData != null) {
                        languageSchoolInfoBean = data.mData;

                        // Tabs and banner are built only on the first successful load, because
                        // each fragment keeps the bean given to its constructor. Later reloads
                        // update only the header fields and flags through refreshUI.
                        if (mfragments.isEmpty()) {
                            initTab();
                            upDataBanner();
                        }
                        refreshUI();

                    }
                    toggleShowLoading(false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUIError(int errorCode, String errorMsg) {
                // Shows a toast chosen from the HTTP error code and hides the loading view. The
                // bean stays as it was, which is null if no load has succeeded.
                AppException.http(errorCode).makeToast(LanguageSchoolInfoActivity.this);
                toggleShowLoading(false, "");
            }
        };
        warpperApi.excute(callback, LanguageSchoolInfoBean.class);
    }

    /**
     * Copies the bean into the header. Title and city change only when non-empty, so the earlier
     * text stays otherwise. Both counts are always rewritten as plain decimal text, which
     * setCollectionData later parses back; for example, collectionNumber 12 shows "12".
     */
    protected void refreshUI() {

        if (!TextUtils.isEmpty(languageSchoolInfoBean.westTitle)) {
            titile_center_text.setText(languageSchoolInfoBean.westTitle);
        }
        if (!TextUtils.isEmpty(languageSchoolInfoBean.cityName)) {
            text_city.setText(languageSchoolInfoBean.cityName);
        }

        left_text.setText("" + languageSchoolInfoBean.zanNumber);
        right_text.setText(""+languageSchoolInfoBean.collectionNumber);

        /**
         * 是否收藏
         */
        isCollection = languageSchoolInfoBean.isCollection;

        // Both flags are reset from the server on every load, replacing any change made locally
        // since the last load.
        isZan = languageSchoolInfoBean.isZan;

        // A zero flag shows the white like icon. A non-zero flag shows the red icon only for a
        // logged-in user with a non-empty user name; otherwise the icon is left as it was.
        // setBounds is needed because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        if (languageSchoolInfoBean.isZan == 0) {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.ic_like_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            left_text.setCompoundDrawables(drawable, null, null, null);
        } else {
            if (AppContext.getInstance().getUserInfo() != null
                    && !TextUtils.isEmpty(AppContext.getInstance()
                            .getUserInfo().getUser_name())) {
                Drawable drawable = getResources().getDrawable(
                        R.drawable.ic_like_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                left_text.setCompoundDrawables(drawable, null, null, null);

            }
        }

        // Same rule for the favourite icon: white when the flag is zero, red only for a logged-in
        // user with a user name.
        if (languageSchoolInfoBean.isCollection == 0) {
            Drawable drawable = getResources().getDrawable(
                    R.drawable.ic_store_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            right_text.setCompoundDrawables(drawable, null, null, null);
        } else {
            if (AppContext.getInstance().getUserInfo() != null
                    && !TextUtils.isEmpty(AppContext.getInstance()
                            .getUserInfo().getUser_name())) {
                Drawable drawable = getResources().getDrawable(
                        R.drawable.ic_store_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                right_text.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Reloads at most once per favourite tap, because the flag is cleared as soon as the request
     * starts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isrefresh) {
            loadInforData();
            isrefresh = false;
        }
    }

    /**
     * Sends all six clickable views to onClick, which dispatches on the view id. The right title
     * image becomes the share button.
     */
    private void initTitle() {
        titile_left_imageview.setOnClickListener(this);
        titile_right_imageview.setOnClickListener(this);
        titile_right_imageview.setImageResource(R.drawable.ic_share);

        bottom_right_btn.setOnClickListener(this);
        bottom_left_btn.setOnClickListener(this);
        left_text.setOnClickListener(this);
        right_text.setOnClickListener(this);

    }

    /**
     * The four titles label pages by position, so their order must match the order in which the
     * four fragments are added below. Each fragment receives the bean loaded at this moment.
     */
    private void initTab() {
        tabs.setSumWeight(4);
        tabs.setActivity(this);
        tabs.setTitles(new String[] { "学校", "课程", "住宿", "价格" });
        tabs.setTextColorResource(R.color.comm_text_color_black);
        tabs.setUnderlineHeight(1);
        LiuXueDetialsIntroductionFragment instroduction = new LiuXueDetialsIntroductionFragment(
                languageSchoolInfoBean);
        LiuXueDetialsLessonFragment lesson = new LiuXueDetialsLessonFragment(
                languageSchoolInfoBean);
        LiuXueDetialsZhuShuFragment zhushu = new LiuXueDetialsZhuShuFragment(
                languageSchoolInfoBean);
        LiuXueDetialsPriceFragment price = new LiuXueDetialsPriceFragment(
                languageSchoolInfoBean);
        mfragments.add(instroduction);
        mfragments.add(lesson);
        mfragments.add(zhushu);
        mfragments.add(price);
        // The adapter reads mfragments directly; the list is complete before the adapter is set.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(
                getSupportFragmentManager()) {

            @Override
            public int getCount() {

                return mfragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mfragments.get(position);
            }
        };
        // The pager gets its adapter and listener first, and the strip is bound last, once the
        // pager has pages.
        customViewPager.setAdapter(fragmentAdapter);
        customViewPager.setCurrentItem(0);
        customViewPager.setOnPageChangeListener(this);
        tabs.setViewPager(customViewPager);

    }

    /**
     * bannerPics is still null here, so the helper starts without pictures, and image clicks do
     * nothing. upDataBanner supplies the list after the first load.
     */
    private void initBannerHelper() {
        bannerHelper = new BannerHelper(this, adViewPages, viewGroup,
                R.drawable.ic_school_detail, new OnImageClickListener() {

                    @Override
                    public void onItemClick(int position) {

                    }
                });
        bannerHelper.setPicList(bannerPics);
    }

    /**
     * Rebuilds bannerPics from the bean's image URLs, reusing the list if it already exists. With
     * no images, the list keeps its old contents (null on the first load), but the helper is still
     * given it and told to refresh. Example: three images give a list of three URLs in server
     * order.
     */
    private void upDataBanner() {

        if (languageSchoolInfoBean != null
                && languageSchoolInfoBean.imageList != null
                && !languageSchoolInfoBean.imageList.isEmpty()) {
            if (bannerPics != null) {
                bannerPics.clear();
            } else {
                bannerPics = new ArrayList<String>();
            }
            for (int i = 0; i < languageSchoolInfoBean.imageList.size(); i++) {
                bannerPics.add(languageSchoolInfoBean.imageList.get(i).imageUrl);
            }
        }
        bannerHelper.setPicList(bannerPics);
        bannerHelper.notifyDataSetChanged();

    }

    /**
     * The view handed to the base class for showing the loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return content_layout;
    }

    /**
     * viewPage
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Moves the pager without animation only when it is not already on the selected page.
     */
    @Override
    public void onPageSelected(int position) {
        if (customViewPager.getCurrentItem() != position) {
            customViewPager.setCurrentItem(position, false);// 是否加载动画
        }
    }

    /**
     * Logged in means user info is present with a non-empty user name. Favourite, consult and
     * apply send other users to LoginActivity with a slide animation; like sends its request
     * without this check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.left_text:// 点赞
            setLikesData();
            break;
        case R.id.right_text:// 收藏
            if (AppContext.getInstance().getUserInfo() != null
                    && !TextUtils.isEmpty(AppContext.getInstance()
                            .getUserInfo().getUser_name())) {
                setCollectionData();
            } else {
                startActivity(new Intent(LanguageSchoolInfoActivity.this,
                        LoginActivity.class));
                overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom,
                        R.anim.umeng_socialize_shareboard_animation_out);
            }
            // Set even when the login screen opens, so returning here reloads the counts and
            // flags.
            isrefresh = true;
            break;
        case R.id.bottom_left_btn: // 咨询

            if (AppContext.getInstance().getUserInfo() != null
                    && !TextUtils.isEmpty(AppContext.getInstance()
                            .getUserInfo().getUser_name())) {

                // ConsultActivity receives consultType 1 together with the school id.
                Bundle bundle = new Bundle();
                bundle.putInt("consultType", 1);
                bundle.putString("schoolId", schoolId);
                AppContext.getInstance().intentJump(this,
                        ConsultActivity.class, bundle);
            } else {
                startActivity(new Intent(LanguageSchoolInfoActivity.this,
                        LoginActivity.class));
                overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom,
                        R.anim.umeng_socialize_shareboard_animation_out);
            }
            break;
        case R.id.bottom_right_btn:// 申请

            // Apply also needs the loaded bean for its title, so before the first load even a
            // logged-in user is sent to the login screen.
            if (AppContext.getInstance().getUserInfo() != null
                    && !TextUtils.isEmpty(AppContext.getInstance()
                            .getUserInfo().getUser_name())
                    && languageSchoolInfoBean != null) {

                // ApplyForActivity receives the id and the school title, with isLoadSchoolData set
                // to false.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLoadSchoolData", false);
                bundle.putString("schoolId", schoolId);
                bundle.putString("westTitle",
                        languageSchoolInfoBean.westTitle);// 语言学校名称
                AppContext.getInstance().intentJump(
                        LanguageSchoolInfoActivity.this,
                        ApplyForActivity.class, bundle);
            } else {
                startActivity(new Intent(LanguageSchoolInfoActivity.this,
                        LoginActivity.class));
                overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom,
                        R.anim.umeng_socialize_shareboard_animation_out);
            }
            break;
        case R.id.titile_left_imageview:// 返回键
            appContext.finishCurrentActivity(this);
            break;
        case R.id.titile_right_imageview:
            // Share needs the loaded bean, so before it arrives the tap does nothing. The image
            // and page links are built from the bean's listImage and id.
            if (languageSchoolInfoBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "我在这里发现一所好学校");
                bundle.putString("content", "#" + languageSchoolInfoBean.westTitle
                        + "#很值得考虑，你也下载西巡来申请吧");

                bundle.putString("image_path","http://image.studyapp.example/"+languageSchoolInfoBean.listImage);
                bundle.putString("web_url","http://app.studyapp.example/wap/#!/school/"+languageSchoolInfoBean.id);
                UIUtil.showThirdShareDialog(LanguageSchoolInfoActivity.this, bundle);
            }
            break;
        default:
            break;
        }

    }

    /**
     * Forwards the result to the sharing library's single sign-on handler for this request code,
     * if one exists, so an authorisation started from the share dialog can finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /** SSO授权回调 */
        UMSsoHandler ssoHandler = ShareUitl
                .getInstance(LanguageSchoolInfoActivity.this)
                .getController()
                .getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 收藏接口
     */
    private void setCollectionData() {
        // Toggles the favourite. ApiCollection gets the id as an int, the constant 3 that the like
        // and read requests also send, and the current isCollection; the callback treats 0 as
        // adding and 1 as removing.
        if (!NetUtil.isNetworkConnected(LanguageSchoolInfoActivity.this)) {
            Toast.makeText(this, R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();

        } else {

            if (languageSchoolInfoBean != null) {
                IApi<JSONObject> api = new ApiCollection(
                        Integer.parseInt(schoolId), 3, isCollection);
                JsonWarpperApi<CollectionBean> warpperApi = new JsonWarpperApi<CollectionBean>(
                        api);
                Callback<CollectionBean> callback = new Callback<CollectionBean>() {

                    @Override
                    public void onUIResult(RootResult<CollectionBean> data) {
                        if (data.mSuccess == IApi.SUCCESS) {
                            // The count is read back from the label rather than the bean, so it
                            // includes earlier local toggles. Example: label "12" with
                            // isCollection 0 becomes "13" and the flag 1; a second success sets it
                            // back to "12" and 0.
                            if (isCollection == 0) {
                                Drawable drawable = getResources().getDrawable(
                                        R.drawable.ic_store_red);
                                drawable.setBounds(0, 0,
                                        drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                                right_text.setCompoundDrawables(drawable, null,
                                        null, null);
                                int count = Integer.parseInt(right_text.getText()
                                        .toString());
                                right_text.setText((count + 1) + "");

                                UIUtil.ToastMessage(LanguageSchoolInfoActivity.this,
                                        "收藏成功");
                                isCollection = 1;
                            } else {
                                Drawable drawable = getResources().getDrawable(
                                        R.drawable.ic_store_white);
                                drawable.setBounds(0, 0,
                                        drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                                right_text.setCompoundDrawables(drawable, null,
                                        null, null);
                                int count = Integer.parseInt(right_text.getText()
                                        .toString());
                                right_text.setText((count-1) + "");
                                UIUtil.ToastMessage(LanguageSchoolInfoActivity.this,
                                        "取消收藏成功");
                                isCollection = 0;
                            }

                        } else if (!TextUtils.isEmpty(data.mErrorMsg)) {
                            // A refusal from the server shows its message only when one is given;
                            // the label and flag stay unchanged.
                            UIUtil.ToastMessage(LanguageSchoolInfoActivity.this,
                                    data.mErrorMsg);
                        }

                    }

                    @Override
                    public void onUIError(int errorCode, String errorMsg) {
                        // On a network or HTTP error the icon, count and flag are left as they
                        // were.
                        AppException.http(errorCode).makeToast(LanguageSchoolInfoActivity.this);
                    }
                };
                warpperApi.excute(callback, CollectionBean.class);
            }

        }

    }

    /**
     * 点赞接口
     */
    private void setLikesData() {
        // Like works one way: once isZan is 1, the tap sends nothing, and there is no request to
        // undo a like.
        if (!NetUtil.isNetworkConnected(LanguageSchoolInfoActivity.this)) {
            Toast.makeText(this, R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();

        } else {
            if (languageSchoolInfoBean != null && isZan != 1) {
                IApi<JSONObject> api = new ApiLikes(
                        Integer.parseInt(schoolId), 3);
                JsonWarpperApi<LikesBean> warpperApi = new JsonWarpperApi<LikesBean>(
                        api);
                Callback<LikesBean> callback = new Callback<LikesBean>() {

                    @Override
                    public void onUIResult(RootResult<LikesBean> data) {
                        if (data.mSuccess == IApi.SUCCESS) {
                            Drawable drawable = getResources().getDrawable(
                                    R.drawable.ic_like_red);
                            drawable.setBounds(0, 0,
                                    drawable.getMinimumWidth(),
                                    drawable.getMinimumHeight());
                            left_text.setCompoundDrawables(drawable, null,
                                    null, null);
                            // The new count comes from the bean, not the label, so it is always
                            // the loaded zanNumber plus one; for example, zanNumber 7 shows "8".
                            left_text
                                    .setText((languageSchoolInfoBean.zanNumber + 1)
                                            + "");
                            UIUtil.ToastMessage(LanguageSchoolInfoActivity.this,
                                    "点赞成功");

                            // Blocks further like requests until a reload copies the server's flag
                            // back.
                            isZan = 1;
                        } else if (!TextUtils.isEmpty(data.mErrorMsg)) {
                            UIUtil.ToastMessage(LanguageSchoolInfoActivity.this,
                                    data.mErrorMsg);
                        }
                    }

                    @Override
                    public void onUIError(int errorCode, String errorMsg) {
                        AppException.http(errorCode).makeToast(LanguageSchoolInfoActivity.this);
                    }
                };
                warpperApi.excute(callback, LikesBean.class);
            }
        }
    }

    /**
     * Reports a view of this school through ApiRed, with the parsed id and the constant 3. The
     * response and any error are ignored, so this has no visible effect on the screen.
     */
    private void setReadData() {
        if (!NetUtil.isNetworkConnected(LanguageSchoolInfoActivity.this)) {
            Toast.makeText(this, R.string.network_not_connected,
                    Toast.LENGTH_SHORT).show();

        } else {
            IApi<JSONObject> api = new ApiRed(Integer.parseInt(schoolId), 3);
            JsonWarpperApi<LikesBean> warpperApi = new JsonWarpperApi<LikesBean>(
                    api);
            Callback<LikesBean> callback = new Callback<LikesBean>() {

                @Override
                public void onUIResult(RootResult<LikesBean> data) {
                    int mSuccess = data.mSuccess;
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {

                }
            };
            warpperApi.excute(callback, LikesBean.class);
        }

    }

}
