/*
 * Collects static Android UI helpers: hiding the soft keyboard, dp-to-pixel conversion, several
 * dialogs, activity transition animations, short toasts and a double-click guard. Each dialog
 * helper inflates a layout into a fresh CommDialog or JKDCommonDialog, wires click listeners that
 * capture that dialog and dismiss it, then shows it. Every helper is void, so a caller never gets
 * the dialog back and cannot close it itself. The only shared state is the static timestamp behind
 * isFastDoubleClick, which is common to every caller in the process.
 */
package com.torvebex.dordador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.intetface.CommDialogClickListener;
import com.torvebex.dordador.widget.CommDialog;
import com.torvebex.dordador.widget.JKDCommonDialog;

public class UIUtil {
	/**
	 * Time in milliseconds of the last click that isFastDoubleClick accepted. It starts at 0, so
	 * the first check always counts as a slow click.
	 */
	private static long lastClickTime;
	public static void closeSoftKeyboard(Activity activity){
	        if (activity != null) {
	            try {
	                InputMethodManager inputMethodManager = (InputMethodManager) activity
	                        .getSystemService(Context.INPUT_METHOD_SERVICE);
	                // hideSoftInputFromWindow needs a window token, taken here from the focused
	                // view. With no focused view, nothing is hidden.
	                if (inputMethodManager != null && activity.getCurrentFocus() != null) {
	                    inputMethodManager.hideSoftInputFromWindow(
	                    		activity.getCurrentFocus().getWindowToken(),
	                            InputMethodManager.HIDE_NOT_ALWAYS);
	                }
	            } catch (Exception e) {
	                // Any failure is only logged, so the method never throws.
	                e.printStackTrace();
	            }
	        }
	    }
	public static int dip2px(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
		// density 1.5 gives 4.5 + 0.5 = 5. For negative input the cast truncates toward zero, so
		// -3dp gives -4.
		return (int) (dipValue * scale + 0.5f);
	}

	public static void showThirdShareDialog(final Activity context, final Bundle bundle){
		final CommDialog commDialog = new CommDialog(context, R.style.customDialogStyle);
		View view = LayoutInflater.from(context).inflate(R.layout.view_thridshare_dialog, null);
		LinearLayout ll_share1 = (LinearLayout) view.findViewById(R.id.ll_share1);
		LinearLayout ll_share2 = (LinearLayout) view.findViewById(R.id.ll_share2);
		LinearLayout ll_share3 = (LinearLayout) view.findViewById(R.id.ll_share3);
		LinearLayout ll_share4 = (LinearLayout) view.findViewById(R.id.ll_share4);
		Button but_cancel_invite=(Button) view.findViewById(R.id.but_cancel_invite);
		ll_share1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each share row decodes the launcher icon anew on every click. It forwards the
				// bundle's title, content, image_path and web_url strings, and a missing key
				// passes null. The dialog stays open after a share.
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				ShareUitl.getInstance(context).WeixinFriend(bundle.getString("title"), bundle.getString("content"), bundle.getString("image_path"), bitmap, bundle.getString("web_url"));
			}
		});
		ll_share2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				ShareUitl.getInstance(context).WeixinCircle(bundle.getString("title"), bundle.getString("content"), bundle.getString("image_path"), bitmap, bundle.getString("web_url"));
			}
		});
		ll_share3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				// The Sina call takes no title, only content, image path, bitmap and URL.
				ShareUitl.getInstance(context).Sina(bundle.getString("content"), bundle.getString("image_path"), bitmap, bundle.getString("web_url"));

			}
		});
		ll_share4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
				ShareUitl.getInstance(context).QQFriend(bundle.getString("title"), bundle.getString("content"), bundle.getString("image_path"), bitmap, bundle.getString("web_url"));

			}
		});
		but_cancel_invite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				commDialog.dismiss();
			}
		});
		commDialog.setContentView(view);
		commDialog.getWindow().setWindowAnimations(R.style.commonAnimDialogStyle);
		// The window is set to fill its parent, so touches on the root view outside the rows reach
		// the listener below.
		commDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		commDialog.show();
		view.setFocusableInTouchMode(true);
		// A touch that reaches the root view and is not consumed by a child dismisses the dialog
		// on its first event and returns true to consume it. Once the dialog is gone, further
		// events return false.
		view.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				if(commDialog!=null&&commDialog.isShowing()){
					commDialog.dismiss();
					return true;	
				}
				return false;
			}
		});
	}
	/**
	 * button_ok and button_cancle are string resource ids passed to setText(int).
	 * exit_login_layout is touched only on confirm.
	 */
	public static void showAppExitDialog(final Activity context, String quitDialogTitle, int button_ok, int button_cancle, final RelativeLayout exit_login_layout) {
		if (context!=null) {
			final JKDCommonDialog dialog = new JKDCommonDialog(context, R.style.customDialogStyle);
			View view = LayoutInflater.from(context).inflate(R.layout.view_commdialog_twobutton, null);
			
			TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
			dialog_title.setText(quitDialogTitle);
			RelativeLayout dialog_button_cancle =(RelativeLayout) view.findViewById(R.id.rl_buttonleft);
			RelativeLayout dialog_button_ok =(RelativeLayout) view.findViewById(R.id.rl_buttonright);
			TextView left_text = (TextView) view.findViewById(R.id.tv_buttonleft);
			left_text.setText(button_cancle);
			
			TextView right_text = (TextView) view.findViewById(R.id.tv_buttonright);
			right_text.setText(button_ok);
			
			dialog_button_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The guard skips the work when the activity is finishing or the dialog is no
					// longer showing, so a repeated tap after closing does nothing.
					if (context!=null&&!context.isFinishing()&&dialog!=null&&dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			});
			
			dialog_button_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (context!=null&&!context.isFinishing()&&dialog!=null&&dialog.isShowing()) {
						dialog.dismiss();
						// Confirm clears stored login data through AppContext, then hides the
						// caller's layout. Cancel only closes.
						AppContext.getInstance().cleanLoginInfo();
						exit_login_layout.setVisibility(View.GONE);
						
					}
				}
			});
			
			dialog.setContentView(view);
			// Touching outside the dialog does not close it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	/**
	 * Uses the same two-button layout as the exit dialog, but the labels are plain strings and the
	 * choice goes to the listener. Left calls setLeftClick and right calls setRightClick, each
	 * only after the dialog is dismissed. A null listener just closes the dialog.
	 */
	public static void showCommTipDialog(  final Activity context, String tip_title, String left_text, String right_text,final CommDialogClickListener commDialogClickListener) {
		
		if (context!=null) {
			final JKDCommonDialog dialog = new JKDCommonDialog(context, R.style.customDialogStyle);
			View view = LayoutInflater.from(context).inflate(R.layout.view_commdialog_twobutton, null);
			
			TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
			dialog_title.setText(tip_title);
			RelativeLayout dialog_button_cancle =(RelativeLayout) view.findViewById(R.id.rl_buttonleft);
			RelativeLayout dialog_button_ok =(RelativeLayout) view.findViewById(R.id.rl_buttonright);
			TextView tvleft_text = (TextView) view.findViewById(R.id.tv_buttonleft);
			tvleft_text.setText(left_text);
			
			TextView tvright_text = (TextView) view.findViewById(R.id.tv_buttonright);
			tvright_text.setText(right_text);
			
			dialog_button_cancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (context!=null&&!context.isFinishing()&&dialog!=null&&dialog.isShowing()) {
						dialog.dismiss();
						if (commDialogClickListener!=null) {
							commDialogClickListener.setLeftClick();
						}
					}
				}
			});
			
			dialog_button_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (context!=null&&!context.isFinishing()&&dialog!=null&&dialog.isShowing()) {
						dialog.dismiss();
						if (commDialogClickListener!=null) {
							commDialogClickListener.setRightClick();
						}
					}
				}
			});
			
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
	public static void showCommSingleTipDialog( final Activity context, String tip_title) {
		
		if (context!=null) {
			final JKDCommonDialog dialog = new JKDCommonDialog(context, R.style.customDialogStyle);
			View view = LayoutInflater.from(context).inflate(R.layout.view_commdialog_singlebutton,	null);
			
			TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
			dialog_title.setText(tip_title);
			
			TextView tv_button = (TextView) view.findViewById(R.id.tv_button);
			tv_button.setText("确定");
			tv_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// The single button closes the dialog and finishes the calling activity,
						// so this tip ends the current screen. No finishing or showing check is
						// made here.
						dialog.dismiss();
						context.finish();
				}
			});
	
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
	public static void showPhoneDialog(final Activity context, String mobile,String mobile1){
		final JKDCommonDialog phone_dialog = new JKDCommonDialog(context, R.style.customDialogStyle);
		View view = LayoutInflater.from(context).inflate(R.layout.view_phone_dialog_bottom, null);
		phone_dialog.setContentView(view);
		// Outside touches cancel the dialog, and touches on the root view dismiss it the same way
		// as in the share dialog.
		phone_dialog.setCanceledOnTouchOutside(true);
		view.findViewById(R.id.dialog_button_cancle).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phone_dialog.dismiss();
			}
		});
		phone_dialog.show();
		phone_dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		phone_dialog.getWindow().setWindowAnimations(R.style.commonAnimDialogStyle);
		OnTouchListener touchListener=new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility") @Override
			public boolean onTouch(View view, MotionEvent arg1) {
				if(phone_dialog!=null&&phone_dialog.isShowing()){
					phone_dialog.dismiss();
					return true;	
				}
				return false;
			}
		};
		view.setOnTouchListener(touchListener);
		Button dialog_button1 = (Button) view.findViewById(R.id.dialog_button1);
		// mobile and mobile1 only set the button labels.
		dialog_button1.setText(mobile);
		Button dialog_button2 = (Button) view.findViewById(R.id.dialog_button2);
		dialog_button2.setText(mobile1);
		dialog_button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				phone_dialog.dismiss();
				// ACTION_DIAL opens the dialer with the number filled in, without placing a call.
				// The number comes from the contact_us string resource, not from mobile1.
				Intent phone_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + context.getResources().getString(R.string.contact_us)));
				context.startActivity(phone_intent);
			}
		});
		dialog_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}
	/**********************************activity 转场动画***********************************/
		/**
		 * 设置执行Acitivity切换动画(跳转)
		 * @param context
		 */
		public static void setGoActivityAnim(Activity context){
			// overridePendingTransition takes effect when called right after startActivity or
			// finish.
			context.overridePendingTransition(R.anim.tran_shownext_in, R.anim.tran_shownext_out);
		}
		/**
		 * 设置执行Acitivity切换动画(返回)
		 * @param context
		 */
		public static void setBackActivityAnim(Activity context){
			context.overridePendingTransition(R.anim.tran_showlast_in, R.anim.tran_showlast_out);
		}

		public static void ToastMessage(Context context, String msg) {
			if(context!=null&&msg!=null){
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		}

		public static void ToastMessage(Context context, int res) {
			// A zero id is skipped, since Android never assigns 0 to a resource.
			if (context!=null&&res!=0) {
				Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
			}
		}
		public static boolean isFastDoubleClick() {
			long time = System.currentTimeMillis();
			long timeD = time - lastClickTime;
			// Returns true when less than 2000 ms have passed since the last accepted click. A gap
			// of zero or less, from a tap in the same millisecond or a clock moved back, counts as
			// slow.
			if ( 0 < timeD && timeD < 2000 ) {
				return true;
			}
			// Only accepted clicks move the timestamp, so rapid tapping cannot extend the window.
			// If a click is accepted at 10000 ms, a tap at 11500 is rejected and one at 12100 is
			// accepted.
			lastClickTime = time;
			return false;
		}
	}
