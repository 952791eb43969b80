/*
 * Shows a university's degree groups and their majors in a floating-group expandable list. Tapping
 * a major requests its detail from the server and shows it in a full-screen dialog, where a
 * logged-in user can collect or uncollect the major. selectGroupMap holds the expanded state of
 * each group and is shared with the adapter. The dialog is built once, on the first successful
 * detail response, and each later response refills it through updataInfo. A tap on the collect
 * button sets isrefresh, so the next onResume, for example after returning from login, reloads the
 * current major's detail.
 */
package com.torvebex.dordador.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.AppException;
import com.torvebex.dordador.EventBusCenter;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiCollection;
import com.torvebex.dordador.api.iml.ApiProfressionInfo;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.CollectionBean;
import com.torvebex.dordador.bean.ProfressionInfo;
import com.torvebex.dordador.bean.UniversityInfo;
import com.torvebex.dordador.ui.activity.LoginActivity;
import com.torvebex.dordador.ui.adapter.ProfessionAdapter;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.torvebex.dordador.widget.CommDialog;
import com.torvebex.dordador.widget.FloatingGroupExpandableListView;
import com.torvebex.dordador.widget.WrapperExpandableListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProfessionFragment extends BaseGlobFragment{
    @InjectView(R.id.profession_list)
    FloatingGroupExpandableListView expandableListView;
    private ProfessionAdapter professionAdapter;
    /**
     * Maps group position to 1 when the group is expanded and 0 when collapsed; the same map
     * instance is handed to the adapter, so edits here are what the adapter reads.
     */
    private Map<Integer, Integer> selectGroupMap = new HashMap<>();
    private UniversityInfo universityInfo;
    /**
     * Created lazily by showpPop on the first detail response and reused for every later major;
     * stays null until then.
     */
    private CommDialog commDialog;
    /**
     * Content view of the dialog; updataInfo looks up all detail TextViews inside it.
     */
    private View view;
    TextView title_china_text,title_text,code_text,ambit_china_text,ambit_text,degree_of_education_china_text,
    degree_of_education_text,basic_education_text,compulsory_points_text,minors_points_text,
    practice_points_text,paper_points_text,total_points_text,total_west_text,compulsory_west_text,
    minors_west_text,practice_west_text,paper_west_text,basic_education_west_name,degreeWestCode_text;
    /**
     * With this constructor universityInfo stays null, so initViewsAndEvents returns early and the
     * list never gets an adapter.
     */
    public ProfessionFragment() {
    }

    public ProfessionFragment(UniversityInfo info) {
        universityInfo = info;
    }

    @Override
   protected int getContentViewLayoutId() {
        return R.layout.fragment_university_profession;
    }

    @Override
   protected void initViewsAndEvents() {
        // A missing university, a null degree list or an empty one leaves the list without an
        // adapter and installs no listeners.
        if (universityInfo == null || universityInfo.collegeDegreePojo == null || universityInfo.collegeDegreePojo.isEmpty()) {
            return;
        }
        // Every group starts collapsed; with three degree groups the map becomes {0:0, 1:0, 2:0}.
        for (int i = 0; i < universityInfo.collegeDegreePojo.size(); i++) {
            selectGroupMap.put(i, 0);
        }
       initExpandableListView();
    }

    private void initExpandableListView() {
        // The adapter receives both the degree list and the shared state map, so both must be
        // ready before this call.
        professionAdapter = new ProfessionAdapter(getActivity(), universityInfo.collegeDegreePojo, selectGroupMap);
        WrapperExpandableListAdapter adpter = new WrapperExpandableListAdapter(professionAdapter);
        expandableListView.setAdapter(adpter);
        professionAdapter.notifyDataSetChanged();
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing marks the group 0 and redraws; expanding (below) marks it 1 without
                // an explicit notifyDataSetChanged.
                selectGroupMap.put(groupPosition, 0);
                professionAdapter.setExpanded(selectGroupMap);
                professionAdapter.notifyDataSetChanged();
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                selectGroupMap.put(groupPosition, 1);
                professionAdapter.setExpanded(selectGroupMap);
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int ChildPosition, long childId) {
                // Taps are ignored for groups whose major list is null or empty.
                if (universityInfo.collegeDegreePojo.get(groupPosition).majorPojoList!= null&&!universityInfo.collegeDegreePojo.get(groupPosition).majorPojoList.isEmpty()) {
                   // Kept in a field so onResume can reload the same major after a collect
                   // attempt.
                   id = universityInfo.collegeDegreePojo.get(groupPosition).majorPojoList.get(ChildPosition).id;
                    // The request is asynchronous, so profressionInfo here still holds the
                    // previously loaded major, which is why the check below compares ids.
                    loadInfo(id);
                    // The dialog is null until the first response arrives, because showpPop
                    // creates it. On later taps the existing dialog reopens at once only if it
                    // already holds this major; otherwise showpPop shows it once the detail arrives.
                    if (commDialog != null && !commDialog.isShowing()
                            && profressionInfo != null && TextUtils.equals(id, profressionInfo.id)) {
                        commDialog.show();
                    }
                    Log.v("id---","id:"+id);
                }
                // Returning false leaves the click unconsumed by this listener.
                return false;


            }

        });
    }

   

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }
     /**
      * Last successfully loaded major detail; set before showpPop runs and read by updataInfo and
      * by the collect button.
      */
     private ProfressionInfo profressionInfo;

    ImageView store_imaege;
    /**
     * Id of the last tapped major, reused by onResume to reload it.
     */
    private String  id;
    /**
     * On the first call inflates the detail layout, builds a full-screen animated dialog, shows it
     * and wires the close and collect buttons; on every call it then refills the view from
     * profressionInfo and shows the dialog if it is hidden.
     */
    private void showpPop(final String id) {
               if(commDialog ==null){
                  view = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_profression_detail, null);
                 RelativeLayout  content_layout = (RelativeLayout) view.findViewById(R.id.content_layout);
                  content_layout.setAlpha(100);
                ImageView image_close = (ImageView) view.findViewById(R.id.image_close);
                store_imaege = (ImageView) view.findViewById(R.id.store_imaege);
                commDialog = new CommDialog(getActivity(), R.style.customDialogStyle);
                commDialog.setContentView(view);  
                commDialog.getWindow().setWindowAnimations(R.style.commonAnimDialogStyle);
                // Stretches the dialog window to fill the screen in both directions.
                commDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                view.setFocusableInTouchMode(true);
                commDialog.show();

                image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses only while the dialog is showing, so a second tap does
                        // nothing.
                        if (commDialog != null && commDialog.isShowing())
                            commDialog.dismiss();
                    }
                });
                store_imaege.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No user info or an empty user name sends the user to login; otherwise
                        // the collected state of the currently loaded major is toggled.
                        if(AppContext.getInstance().getUserInfo()==null || TextUtils.isEmpty(AppContext.getInstance().getUserInfo().getUser_name())){
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.umeng_socialize_shareboard_animation_out);}else{
                            setCollectionData(profressionInfo.id,store_imaege);
                        }
                        // Set in both branches, so the next onResume reloads the detail; after
                        // login this fetches the collected state for the now logged-in user.
                        isrefresh = true;
                    }
                });


            }
            // view is non-null from the first call on, so each later response refreshes the
            // already built dialog.
            if(view!=null) {
                updataInfo(view);
                if (!commDialog.isShowing())
                    commDialog.show();
            }
    }
    /**
     * 0 means not collected and 1 collected; taken from the detail in updataInfo, sent with the
     * collect request and flipped on its success.
     */
    private  int isCollection;
    /**
     * Any field whose value is empty is cleared, so its TextView keeps no text from the
     * previously shown major.
     */
    private  void updataInfo( View view){
        // Without a loaded detail the dialog keeps whatever it showed before.
        if(profressionInfo != null){
            // Lookups repeat on each call, but they always resolve inside the single inflated
            // dialog view.
            title_china_text = (TextView) view.findViewById(R.id.title_china_text);
            title_text = (TextView)view.findViewById(R.id.title_text) ;

            code_text = (TextView) view.findViewById(R.id.code_text);
            ambit_china_text = (TextView) view.findViewById(R.id.ambit_china_text);
            ambit_text = (TextView) view.findViewById(R.id.ambit_text);
            degree_of_education_china_text = (TextView) view.findViewById(R.id.degree_of_education_china_text);
            degree_of_education_text = (TextView) view.findViewById(R.id.degree_of_education_text);
            basic_education_text = (TextView) view.findViewById(R.id.basic_education_text);

            compulsory_points_text = (TextView) view.findViewById(R.id.compulsory_points_text);
            minors_points_text = (TextView) view.findViewById(R.id.minors_points_text);
            practice_points_text = (TextView) view.findViewById(R.id.practice_points_text);
            paper_points_text = (TextView) view.findViewById(R.id.paper_points_text);
            total_points_text = (TextView) view.findViewById(R.id.total_points_text);



            if(!TextUtils.isEmpty(profressionInfo.title)){
                title_china_text.setText(profressionInfo.title);
            }else{
                title_china_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.westTitle)){
                title_text.setText(profressionInfo.westTitle);
            }else{
                title_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.degreeCode)){
                code_text.setText(profressionInfo.degreeCode);
            }else{
                code_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.fieldName)){
                ambit_china_text.setText(profressionInfo.fieldName);
            }else{
                ambit_china_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.fieldWestName)){
                ambit_text.setText(profressionInfo.fieldWestName);
            }else{
                ambit_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.degreeName)){
                degree_of_education_china_text.setText(profressionInfo.degreeName);
            }else{
                degree_of_education_china_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.degreeWestName)){
                degree_of_education_text.setText(profressionInfo.degreeWestName);
            }else{
                degree_of_education_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.basicsScore)){
                // Score fields get a points suffix: a basicsScore of "30" is shown as "30分".
                basic_education_text.setText(profressionInfo.basicsScore+"分");
            }else{
                basic_education_text.setText("");
            }

            if(!TextUtils.isEmpty(profressionInfo.bligatoryScore)){
                compulsory_points_text.setText(profressionInfo.bligatoryScore+"分");
            }else{
                compulsory_points_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.electiveScore)){
                minors_points_text.setText(profressionInfo.electiveScore+"分");
            }else{
                minors_points_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.internshipsScore)){
                practice_points_text.setText(profressionInfo.internshipsScore+"分");
            }else{
                practice_points_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.paperScore)){
                paper_points_text.setText(profressionInfo.paperScore+"分");
            }else{
                paper_points_text.setText("");
            }
            if(!TextUtils.isEmpty(profressionInfo.totalPoints)){
                total_points_text.setText(profressionInfo.totalPoints+"分");
            }else{
                total_points_text.setText("");
            }
            // An isCollection of 0 shows the gray icon; any other value shows the red icon and is
            // normalised to 1.
            if(profressionInfo.isCollection==0){
                store_imaege.setImageResource(R.drawable.ic_store_gray);
                isCollection = 0;
            }else{
                store_imaege.setImageResource(R.drawable.ic_store_red);
                isCollection = 1;
            }



        }
    }
    /**
     * Set by the collect button and consumed once by onResume.
     */
    private boolean isrefresh = false;
    /**
     * Without a network only a toast appears and no request is sent, so the dialog keeps its
     * previous content.
     */
    private void loadInfo(String id) {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            IApi<JSONObject> api = new ApiProfressionInfo(id);
            // Wraps the raw JSON request so the callback receives the body parsed as
            // ProfressionInfo.
            JsonWarpperApi<ProfressionInfo> warpperApi = new JsonWarpperApi<ProfressionInfo>(api);

           
            Callback<ProfressionInfo> callback = new Callback<ProfressionInfo>() {
                @Override
                public void onUIResult(RootResult<ProfressionInfo> data) {
                    // A successful response with null data changes nothing; an unsuccessful one
                    // shows the server's message.
                    if (data.mSuccess == IApi.SUCCESS) {
                        if (data.mData != null) {
                            profressionInfo = data.mData;
                            showpPop(profressionInfo.id);
                        }
                    } else {
                        UIUtil.ToastMessage(getActivity(),
                                data.mErrorMsg);
                    }
                }

                @Override
                public void onUIError(int errorCode, String errorMsg) {
                    // Transport failures are turned into a toast chosen by the error code.
                    AppException.http(errorCode).makeToast(getActivity());
                }
            };
            warpperApi.excute(callback, ProfressionInfo.class);
        }
    }

     /**
      * Sends the current isCollection with the major id; on success the callback flips the icon
      * and the flag, so the flag must match the server state before the call.
      */
     private  void setCollectionData(String id,final ImageView store_imaege) {
        if (!NetUtil.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), R.string.network_not_connected, Toast.LENGTH_SHORT).show();
        } else {
            // No request is made when universityInfo is null, although the request itself only
            // uses the major id.
            if(universityInfo != null) {

                // The id must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException here.
                IApi<JSONObject> api = new ApiCollection(Integer.parseInt(id), 4, isCollection);
                JsonWarpperApi<CollectionBean> warpperApi = new JsonWarpperApi<CollectionBean>(api);

                Callback<CollectionBean> callback = new Callback<CollectionBean>() {

                    @Override
                    public void onUIResult(RootResult<CollectionBean> data) {
                        if (data.mSuccess == IApi.SUCCESS) {
                            // The flag read here is the one sent with the request, so 0 turns into
                            // collected with the red icon and 1 turns into uncollected with the
                            // gray icon.
                            if (isCollection == 0) {
                                store_imaege.setImageResource(R.drawable.ic_store_red);
                                UIUtil.ToastMessage(getActivity(), "收藏成功");
                                isCollection = 1;
                            } else {
                                store_imaege.setImageResource(R.drawable.ic_store_gray);
                                UIUtil.ToastMessage(getActivity(), "取消收藏成功");
                                isCollection = 0;
                            }
                        } else if (!TextUtils.isEmpty(data.mErrorMsg)) {
                            UIUtil.ToastMessage(getActivity(),
                                    data.mErrorMsg);
                        }
                    }

                    // Request errors are shown as a toast; the icon and isCollection stay unchanged.
                    @Override
                    public void onUIError(int errorCode, String errorMsg) {
                        AppException.http(errorCode).makeToast(getActivity());
                    }
                };
                warpperApi.excute(callback, CollectionBean.class);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page timer, which onPause ends under the same page name.
        MobclickAgent.onPageStart("大学-专业分布");
        // after the collect button was tapped (possibly via login), reload the detail and reopen the dialog
        if(isrefresh){
            isrefresh = false;

            // The reload is asynchronous; the dialog shown below keeps the old content until the
            // response refills it.
            loadInfo(id);
            if (commDialog != null && !commDialog.isShowing()) {
                commDialog.show();
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("大学-专业分布");
    }

    @Override
   protected boolean isBindEventBusHere() {
        // The fragment is not registered for EventBus, so onEventComming receives no events.
        return false;
    }

    @Override
   protected void onEventComming(EventBusCenter eventCenter) {

    }
}
