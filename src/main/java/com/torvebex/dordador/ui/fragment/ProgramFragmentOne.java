/*
 * Shows one image of a program when the fragment first becomes visible, and on view setup posts a
 * problem record for that image's problemId with a result value of 0. The image arrives through
 * the constructor; with the no-arg constructor it is null, and then both the image loading and the
 * record request are skipped. Image loading waits for the lazy fragment's first-visible callback,
 * while the record is sent as soon as the views are set up.
 */
package com.torvebex.dordador.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.ImageLoaderUtils;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiRecordsProblem;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.ProgramBean;
import com.torvebex.dordador.bean.RecordProblemBean;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class ProgramFragmentOne extends BaseLazyFragment {

	@InjectView(R.id.imageView)
    ImageView imageView;
    /**
     * Null when the fragment is created with the no-arg constructor.
     */
    private ProgramBean.Image image;
    public ProgramFragmentOne(){
    }
    public ProgramFragmentOne(ProgramBean.Image image){
        this.image = image;

    }
    private String url;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_program_one;
	}

	@Override
	protected void initViewsAndEvents() {
        // Runs during view setup, before the image is loaded lazily on first visibility.
        commitRecordsProblem(0);

	}

    @Override
    protected void onFirstUserVisible() {
        if(image != null){
            if(!TextUtils.isEmpty(image.imageUrl)){
                // imageUrl is relative and gets the image host prefixed; an empty imageUrl leaves
                // the view unchanged.
                ImageLoaderUtils.disPlayImage("http://image.example/" + image.imageUrl, imageView);
              }
        }


    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
	protected View getLoadingTargetView() {
		return null;
	}

     @Override
    public void onResume() {
        super.onResume();
       // Starts the analytics page timer, which onPause ends under the same page name.
       MobclickAgent.onPageStart("语法");
    }
      @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("语法");
    }
     private void commitRecordsProblem(int isCorrec) {
        // Without an image nothing is sent and no toast is shown; without a network only a toast
        // appears.
        if(image!=null){
            if(!NetUtil.isNetworkConnected(getActivity())){
                Toast.makeText(getActivity(),R.string.network_not_connected,Toast.LENGTH_SHORT).show();
            }else{
                // Records the image's problemId with the given correctness value, which is 0 from
                // initViewsAndEvents.
                IApi<JSONObject> api = new ApiRecordsProblem(image.problemId,isCorrec);
                JsonWarpperApi<RecordProblemBean> warpperApi = new JsonWarpperApi<RecordProblemBean>(api);

                Callback<RecordProblemBean> callback = new Callback<RecordProblemBean>() {
                    @Override
                    public void onUIResult(RootResult<RecordProblemBean> data) {
                       int mSuccess = data.mSuccess;

                    }

                    @Override
                    public void onUIError(int errorCode, String errorMsg) {

                    }
                };
                warpperApi.excute(callback, RecordProblemBean.class);
            }
        }


    }
  

}
