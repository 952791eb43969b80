/*
 * Fills a school detail screen from the UniversityInfo given to the constructor: nine text fields
 * and a row of five star images for its rating. The fill runs once from initViewsAndEvents;
 * nothing is fetched, loadData is empty and no event bus is bound. A null info leaves the whole
 * layout as it was inflated.
 */
package com.torvebex.dordador.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.UniversityInfo;
import com.umeng.analytics.MobclickAgent;

public class SchoolInfoFragment extends BaseGlobFragment {

    @InjectView(R.id.text_city)
    TextView text_city;
    @InjectView(R.id.text_school_type)
    TextView text_school_type;
    @InjectView(R.id.text_net)
    TextView text_net;
    @InjectView(R.id.text_phone)
    TextView text_phone;
    @InjectView(R.id.text_address)
    TextView text_address;
    @InjectView(R.id.star_layout)
    LinearLayout star_layout;
    @InjectView(R.id.text_fax)
    TextView text_fax;
    @InjectView(R.id.text_email)
    TextView text_email;
    @InjectView(R.id.text_school_number)
    TextView text_school_number;
    @InjectView(R.id.text_dis)
    TextView text;

    /**
     * Set only by the one-argument constructor; null after the no-argument one.
     */
    public UniversityInfo universityInfo;

    public SchoolInfoFragment() {
    }

    public SchoolInfoFragment(UniversityInfo universityInfo) {
        this.universityInfo = universityInfo;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_liuxu_detail_school;
    }

    @Override
    protected void initViewsAndEvents() {
        upDataUi();
    }

    private void upDataUi() {
        if (universityInfo != null) {
            // Each text is set only when non-empty, so missing values keep whatever text the
            // layout defines.
            if (!TextUtils.isEmpty(universityInfo.summary)) {
                // The summary goes to the view bound from R.id.text_dis.
                text.setText(universityInfo.summary);
            }
            if (!TextUtils.isEmpty(universityInfo.cityName)) {
                text_city.setText(universityInfo.cityName);
            }
            if (!TextUtils.isEmpty(universityInfo.indexUrl)) {
                text_net.setText(universityInfo.indexUrl);
            }
            if (!TextUtils.isEmpty(universityInfo.email)) {
                text_email.setText(universityInfo.email);
            }
            if (!TextUtils.isEmpty(universityInfo.phone)) {
                text_phone.setText(universityInfo.phone);
            }
            if (!TextUtils.isEmpty(universityInfo.fax)) {
                text_fax.setText(universityInfo.fax);
            }
            if (!TextUtils.isEmpty(universityInfo.address)) {
                text_address.setText(universityInfo.address);
            }
            if (!TextUtils.isEmpty(universityInfo.type)) {
                text_school_type.setText(universityInfo.type);
            }
            if (!TextUtils.isEmpty(universityInfo.code)) {
                text_school_number.setText(universityInfo.code);
            }

            // One 45 by 45 pixel params object is shared by all five stars, so its margins, set
            // again in every pass, apply to each.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(45, 45);
            for (int i = 1; i <= 5; i++) {
                ImageView imageView = new ImageView(getActivity());
                params.setMargins(1, 7, 1, 7);
                imageView.setLayoutParams(params);
                imageView.setPadding(1, 7, 1, 7);
                // With star 3, passes 1 to 3 get the selected image and 4 and 5 the unselected
                // one; star 5 or more selects all, 0 or less none.
                if (i <= universityInfo.star && i>0) {
                    imageView.setImageResource(R.drawable.comment_star_m_select);
                } else {
                    imageView.setImageResource(R.drawable.comment_star_m_unselect);
                }
                // addView appends, so every call of upDataUi adds five more stars to the row.
                star_layout.addView(imageView);
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventBusCenter eventCenter) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Same page name as onPageEnd in onPause, keeping analytics start and end paired.
        MobclickAgent.onPageStart("大学-大学信息");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("大学-大学信息");
    }
}
