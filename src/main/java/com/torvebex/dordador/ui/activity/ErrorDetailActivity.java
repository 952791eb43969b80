/*
 * Shows one wrongly answered exercise. The template and problem ids are read from the launching
 * intent's extras, and the problem is requested from the server. Depending on the template number
 * from 1 to 7, the reply is parsed into a matching bean and the matching exercise fragment is
 * added to fragment_container. initViewsAndEvents creates the fragment manager and a single
 * transaction before calling loadErrorDetail, and whichever success callback runs adds its
 * fragment to that transaction and commits it. Every fragment gets a listener whose only action is
 * to finish this activity, and failures are shown as toasts.
 */
package com.torvebex.dordador.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.torvebex.dordador.AppContext;
import com.torvebex.dordador.NetUtil;
import com.torvebex.dordador.R;
import com.torvebex.dordador.UIUtil;
import com.torvebex.dordador.api.IApi;
import com.torvebex.dordador.api.iml.ApiErrorDetail;
import com.torvebex.dordador.api.result.RootResult;
import com.torvebex.dordador.bean.AudioGroupSentence;
import com.torvebex.dordador.bean.AudioSupplySentence;
import com.torvebex.dordador.bean.AudioTranslate;
import com.torvebex.dordador.bean.PairingPojo;
import com.torvebex.dordador.bean.Radio;
import com.torvebex.dordador.bean.Read;
import com.torvebex.dordador.bean.SelectTranslate;
import com.torvebex.dordador.intetface.PritaceCommitListener;
import com.torvebex.dordador.ui.fragment.PritaceFiveFragment;
import com.torvebex.dordador.ui.fragment.PritaceFourFragment;
import com.torvebex.dordador.ui.fragment.PritaceOneFragment;
import com.torvebex.dordador.ui.fragment.PritaceSevenFramgent;
import com.torvebex.dordador.ui.fragment.PritaceSixFragment;
import com.torvebex.dordador.ui.fragment.PritaceThreeFragment;
import com.torvebex.dordador.ui.fragment.PritaceTwoFragment;
import com.torvebex.dordador.util.Callback;
import com.torvebex.dordador.util.JsonWarpperApi;

import org.json.JSONObject;

/*
 * 功能：查看错题的详情
 * */
public class ErrorDetailActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Chooses both the bean class used for parsing and the fragment that displays it; any value
	 * outside 1 to 7 reaches the default case, and nothing is requested or shown.
	 */
	private int templateId;
	/**
	 * Sent to the server through ApiErrorDetail; it is the same for every template.
	 */
	private int problemId;
	/**
	 * One transaction is begun in initViewsAndEvents and committed by whichever callback succeeds,
	 * unless the screen is gone by then; after its state is saved the commit is still made.
	 * A transaction can be committed only once, so loadErrorDetail must not run twice against the
	 * same transaction.
	 */
	FragmentManager fragmentManager;
	FragmentTransaction transaction;

	/**
	 * These are package-private so ErrorDetailActivity$$ViewInjector can assign them in inject and
	 * clear them in reset.
	 */
	@InjectView(R.id.titile_left_imageview)
	ImageView titile_left_imageview;
	@InjectView(R.id.titile_center_text)
	TextView titile_center_text;
	@InjectView(R.id.titile_right_text)
	TextView titile_right_text;

	/**
	 * Only the back image has this listener; the right title text is hidden, so in practice every
	 * click closes the screen through AppContext.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.titile_left_imageview:// 返回按钮
			AppContext.getInstance().finishCurrentActivity(this);
			break;

		default:
			break;
		}
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_error_detail;
	}

	/**
	 * Without intent extras, the ids, fragment manager and transaction stay unset and no request
	 * is made, so only the title bar is shown.
	 */
	@Override
	protected void initViewsAndEvents() {
		titile_left_imageview.setOnClickListener(this);
		titile_right_text.setVisibility(View.GONE);
		titile_center_text.setText("错题");
		// Bundle.getInt returns 0 for a missing key, so a missing templateId falls to the default
		// case and a missing problemId is sent as 0.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			templateId = bundle.getInt("templateId");// 模板id
			problemId = bundle.getInt("problemId");// 习题id
			// The manager and transaction must exist before loadErrorDetail, because its callbacks
			// use both fields.
			fragmentManager = getSupportFragmentManager();
			transaction = fragmentManager.beginTransaction();
			loadErrorDetail();
		}
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	/**
	 * Left empty because the request starts from initViewsAndEvents, once the extras have been
	 * read.
	 */
	@Override
	protected void loadData() {

	}

	// 设置错题信息的详情
	private void loadErrorDetail() {
		// When offline, only a toast is shown; the begun transaction is never committed and there
		// is no retry.
		if (!NetUtil.isNetworkConnected(this)) {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();
		} else {
			// One request object serves every template; only the bean class given to excute and
			// the fragment that is built differ between the cases.
			IApi<JSONObject> api = new ApiErrorDetail(problemId);
			switch (templateId) {
			case 1: // 模板1
				JsonWarpperApi<Radio> warpperApi = new JsonWarpperApi<Radio>(
						api);
				Callback<Radio> callback = new Callback<Radio>() {

					@Override
					public void onUIResult(RootResult<Radio> data) {
						// Only this case catches exceptions from parsing use, fragment
						// construction or commit and prints them; in the other cases they
						// propagate out of onUIResult.
						try {
							// Any result other than IApi.SUCCESS shows the server's mErrorMsg, but
							// only when it is non-empty; otherwise the screen stays blank with no
							// message.
							if (data.mSuccess == IApi.SUCCESS) {
								Radio radio = data.mData;
								Log.d("radio-----", "radio------" + radio);
								PritaceOneFragment pritaceOneFragment = new PritaceOneFragment(
										new PritaceCommitListener() {

											// Both listener arguments are ignored; any call closes
											// the activity directly with finish().
											@Override
											public void isStartNexPritace(
													boolean isStart,
													int problemId) {
												finish();
											}
										}, radio, 1);
								transaction.add(R.id.fragment_container,
										pritaceOneFragment);
								// If the manager is already destroyed, the fragment is still added
								// to the transaction but the commit is skipped, so nothing is
								// displayed.
								if (!fragmentManager.isDestroyed())
									transaction.commitAllowingStateLoss();
							} else {
								if (!TextUtils.isEmpty(data.mErrorMsg))
									UIUtil.ToastMessage(
											ErrorDetailActivity.this,
											data.mErrorMsg);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// The error text is toasted as given, without the emptiness check used for
					// server failures.
					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}
				};

				// The class argument matches the Callback's type argument, and every case pairs
				// them the same way.
				warpperApi.excute(callback, Radio.class);
				break;
			// Same flow as template 1, using PairingPojo and PritaceTwoFragment with no extra
			// constructor argument and no exception guard.
			case 2:// 模板2
				JsonWarpperApi<PairingPojo> warpperApi2 = new JsonWarpperApi<PairingPojo>(
						api);
				Callback<PairingPojo> callback2 = new Callback<PairingPojo>() {

					@Override
					public void onUIResult(RootResult<PairingPojo> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							PairingPojo pairingPojo = data.mData;
							PritaceTwoFragment pritaceTwoFragment = new PritaceTwoFragment(
									new PritaceCommitListener() {

										@Override
										public void isStartNexPritace(
												boolean isStart, int problemId) {
											finish();
										}
									}, pairingPojo);
							transaction.add(R.id.fragment_container,
									pritaceTwoFragment);
							if (!fragmentManager.isDestroyed())
								transaction.commitAllowingStateLoss();
						} else {
							if (!TextUtils.isEmpty(data.mErrorMsg))
								UIUtil.ToastMessage(ErrorDetailActivity.this,
										data.mErrorMsg);
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}
				};
				warpperApi2.excute(callback2, PairingPojo.class);
				break;
			// Same flow using SelectTranslate and PritaceThreeFragment.
			case 3:// 模板3
				JsonWarpperApi<SelectTranslate> warpperApi3 = new JsonWarpperApi<SelectTranslate>(
						api);
				Callback<SelectTranslate> callback3 = new Callback<SelectTranslate>() {

					@Override
					public void onUIResult(RootResult<SelectTranslate> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							SelectTranslate selectTranslate = data.mData;
							PritaceThreeFragment pritaceThreeFragment = new PritaceThreeFragment(
									new PritaceCommitListener() {

										@Override
										public void isStartNexPritace(
												boolean isStart, int problemId) {
											finish();
										}
									}, selectTranslate);
							transaction.add(R.id.fragment_container,
									pritaceThreeFragment);
							if (!fragmentManager.isDestroyed())
								transaction.commitAllowingStateLoss();
						} else {
							if (!TextUtils.isEmpty(data.mErrorMsg))
								UIUtil.ToastMessage(ErrorDetailActivity.this,
										data.mErrorMsg);
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}
				};
				warpperApi3.excute(callback3, SelectTranslate.class);
				break;
			// Templates 4, 5 and 6 pass true as the third fragment argument, while template 1
			// passes the number 1 and templates 2, 3 and 7 pass none.
			case 4:// 模板4
				JsonWarpperApi<AudioTranslate> warpperApi4 = new JsonWarpperApi<AudioTranslate>(
						api);
				Callback<AudioTranslate> callback4 = new Callback<AudioTranslate>() {

					@Override
					public void onUIResult(RootResult<AudioTranslate> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							AudioTranslate audioTranslate = data.mData;
							PritaceFourFragment pritaceFourFragment = new PritaceFourFragment(
									new PritaceCommitListener() {

										@Override
										public void isStartNexPritace(
												boolean isStart, int problemId) {
											finish();
										}
									}, audioTranslate, true);
							transaction.add(R.id.fragment_container,
									pritaceFourFragment);
							if (!fragmentManager.isDestroyed())
								transaction.commitAllowingStateLoss();

						} else {
							if (!TextUtils.isEmpty(data.mErrorMsg))
								UIUtil.ToastMessage(ErrorDetailActivity.this,
										data.mErrorMsg);
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}
				};
				warpperApi4.excute(callback4, AudioTranslate.class);
				break;
			case 5:// 模板5
				JsonWarpperApi<AudioSupplySentence> warpperApi5 = new JsonWarpperApi<AudioSupplySentence>(
						api);
				Callback<AudioSupplySentence> callback5 = new Callback<AudioSupplySentence>() {

					@Override
					public void onUIResult(RootResult<AudioSupplySentence> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							AudioSupplySentence audioSupplySentence = data.mData;
							PritaceFiveFragment pritaceFiveFragment = new PritaceFiveFragment(
									new PritaceCommitListener() {

										@Override
										public void isStartNexPritace(
												boolean isStart, int problemId) {
											finish();
										}
									}, audioSupplySentence, true);
							transaction.add(R.id.fragment_container,
									pritaceFiveFragment);
							if (!fragmentManager.isDestroyed())
								transaction.commitAllowingStateLoss();
						} else {
							if (!TextUtils.isEmpty(data.mErrorMsg))
								UIUtil.ToastMessage(ErrorDetailActivity.this,
										data.mErrorMsg);
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}

				};
				warpperApi5.excute(callback5, AudioSupplySentence.class);
				break;
			// The bean is an AudioGroupSentence, whatever its local variable is called.
			case 6:// 模板6
				JsonWarpperApi<AudioGroupSentence> warpperApi6 = new JsonWarpperApi<AudioGroupSentence>(
						api);
				Callback<AudioGroupSentence> callback6 = new Callback<AudioGroupSentence>() {

					@Override
					public void onUIResult(RootResult<AudioGroupSentence> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							AudioGroupSentence audioSupplySentence = data.mData;
							PritaceSixFragment pritaceSixFragment = new PritaceSixFragment(
									new PritaceCommitListener() {

										@Override
										public void isStartNexPritace(
												boolean isStart, int problemId) {
											finish();
										}
									}, audioSupplySentence, true);
							transaction.add(R.id.fragment_container,
									pritaceSixFragment);
							if (!fragmentManager.isDestroyed())
								transaction.commitAllowingStateLoss();
						} else {
							if (!TextUtils.isEmpty(data.mErrorMsg))
								UIUtil.ToastMessage(ErrorDetailActivity.this,
										data.mErrorMsg);
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}

				};
				warpperApi6.excute(callback6, AudioGroupSentence.class);
				break;
			// Same flow using Read and PritaceSevenFramgent.
			case 7:// 模板7
				JsonWarpperApi<Read> warpperApi7 = new JsonWarpperApi<Read>(api);
				Callback<Read> callback7 = new Callback<Read>() {

					@Override
					public void onUIResult(RootResult<Read> data) {
						if (data.mSuccess == IApi.SUCCESS) {
							Read read = data.mData;
							PritaceSevenFramgent pritaceSevenFramgent = new PritaceSevenFramgent(
									new PritaceCommitListener() {

										@Override
										public void isStartNexPritace(
												boolean isStart, int problemId) {
											finish();
										}
									}, read);
							transaction.add(R.id.fragment_container,
									pritaceSevenFramgent);
							if (!fragmentManager.isDestroyed())
								transaction.commitAllowingStateLoss();
						} else {
							if (!TextUtils.isEmpty(data.mErrorMsg))
								UIUtil.ToastMessage(ErrorDetailActivity.this,
										data.mErrorMsg);
						}
					}

					@Override
					public void onUIError(int errorCode, String errorMsg) {
						UIUtil.ToastMessage(ErrorDetailActivity.this, errorMsg);
					}
				};
				warpperApi7.excute(callback7, Read.class);
				break;

			// An unknown template makes no request and shows no message, so the container stays
			// empty.
			default:
				break;
			}
		}
	}
}
