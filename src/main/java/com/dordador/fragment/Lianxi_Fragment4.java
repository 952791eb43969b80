/*
 * Runs a sentence-ordering exercise. The question text is split into one clickable chip per line.
 * Each tap adds that chip to the answer being built, which is shown as a second set of chips that
 * wrap across three rows by screen width. The constructor parses the options, onActivityCreated
 * opens the Error2 database and builds the views, and onDestroy compares the built answer with the
 * correct one to add or remove the question in the error table. Each tap fills the answer string
 * daan and the list list_shu together; when the flag is 2, the list is replayed to rebuild an
 * earlier answer and show the correct sentence.
 */
package com.dordador.fragment;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.basis.Config;
import com.dordador.sql.UserSql;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合练习题，用户依次点击选项组成答案
 */
public class Lianxi_Fragment4 extends Fragment implements OnClickListener {

	private ImageView img_kuai,img_man;
	
	private LinearLayout linear1,linear2,linear3;
	private LinearLayout linear1_1,linear1_2,linear1_3;
	private TextView tv_line2,tv_line3;
	/**
	 * Raw question text: each newline-separated line becomes one option, and the whole text is
	 * also the select_val key of this question's row in Error2.
	 */
	private String ti;
	/**
	 * Options parsed from ti, in order; an option's index decides which of the three option rows
	 * holds it.
	 */
	private List<String> list;
	private int screemWidth;
	/**
	 * Correct answer; its last character is dropped before comparing it with the built answer, and
	 * null means onDestroy records nothing.
	 */
	private String right;
	/**
	 * Fast and slow audio sources, played by the two image buttons and stored with an error row.
	 */
	private String kuai,man;
	/**
	 * Options picked so far, in tap order; this is the caller's list object itself, so taps are
	 * appended to it, and in mode 2 its existing entries are replayed.
	 */
	private List<String> list_shu;
	/**
	 * Mode flag from the constructor: 2 replays list_shu and reveals the correct answer, while any
	 * other value starts with an empty answer.
	 */
	private int aa;
	/**
	 * Stored with the question when it is saved to Error2.
	 */
	private String grade,unit;
	
	private SQLiteDatabase dababase;
	/**
	 * Opened in onActivityCreated and closed at the end of onDestroy, which reads and writes
	 * through it.
	 */
	private UserSql henper;
	public Lianxi_Fragment4(){
		// No-argument path: the empty question splits into a single empty option, and the null
		// answer makes onDestroy skip the error table.
		this("", null, null, null, new ArrayList<String>(), 1, null, null);
	}
	public Lianxi_Fragment4(String ti,String right,String kuai,String man,List<String> list_shu,int flag,String grade,String unit){
		this.ti=ti;
		list=new ArrayList<String>();
		this.right=right;
		this.kuai=kuai;
		this.man=man;
		this.list_shu=list_shu;
		this.aa=flag;
		this.grade=grade;
		this.unit=unit;
		// The regex is an escaped newline, so each line of ti becomes one option; for example
		// "a\nb\nc" gives three options.
		String[] array=ti.split("\\\n");
		for (int i = 0; i < array.length; i++) {
			this.list.add(array[i]);
		}
		
		Log.v("TAG", "right--->"+right);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lianxi_fragment4, container, false);
		}

	 public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The helper and database are created only if none exist yet; onDestroy relies on this
		// connection being open.
		if(henper==null){
			henper=new UserSql(getActivity(), "Error2.db", null, 1);
			dababase=henper.getWritableDatabase();
		}
		init();
	}
	
	 
	 /**
	  * 初始化控件
	  */
	private void init() {
		// The screen width is read before setPadding or any setTv call, because setTv's row
		// wrapping compares against it.
		WindowManager wm = getActivity().getWindowManager();
 	   screemWidth = wm.getDefaultDisplay().getWidth();
 	   Log.v("TAG", "屏幕的宽度为------》"+screemWidth);
		img_kuai=(ImageView) getView().findViewById(R.id.imageview_kuai);
		img_man=(ImageView) getView().findViewById(R.id.imageview_mam);
		img_kuai.setOnClickListener(this);
		img_man.setOnClickListener(this);
		
		linear1=(LinearLayout) getView().findViewById(R.id.linearlayout_fragment1);
		linear2=(LinearLayout) getView().findViewById(R.id.linearlayout_fragment2);
		linear3=(LinearLayout) getView().findViewById(R.id.linearlayout_fragment3);
		linear1_1=(LinearLayout) getView().findViewById(R.id.linearlayout_fragment1_1);
		linear1_2=(LinearLayout) getView().findViewById(R.id.linearlayout_fragment2_1);
		linear1_3=(LinearLayout) getView().findViewById(R.id.linearlayout_fragment3_1);
		tv_line2=(TextView) getView().findViewById(R.id.textview_2);
		tv_line3=(TextView) getView().findViewById(R.id.textview_3);
		tv_right=(TextView) getView().findViewById(R.id.textview_right4);
		
		// Option chips are built before the replay below; the replay goes through setTv, which
		// also rebuilds daan from list_shu.
		setPadding();
		if(aa==2){
			for (int i = 0; i < list_shu.size(); i++) {
				setTv(list_shu.get(i));
			}
			// Drops the last character of right before comparing; for example right "a b c." gives
			// "a b c", which matches a daan of "a b c " once both are trimmed.
			String aaa=(String) right.subSequence(0, right.length()-1);
			if(daan.trim().equals(aaa.trim())){
				// The correct sentence is always shown in mode 2, but only gets the highlight
				// colour when the replayed answer matches it.
				tv_right.setTextColor(Color.parseColor("#71c0c5"));
			}
			tv_right.setText(right);
		}
		
	}


	/**
	 * Only the two audio buttons are handled here; option chips have their own listeners.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_kuai:
			Config.service.playAudio(getActivity(), kuai);
			Log.v("TAG", "您点击了练习4里面的快");
			break;
		case R.id.imageview_mam:
			Config.service.playAudio(getActivity(), man);
			Log.v("TAG", "您点击了练习4里面的慢");
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Cursor cursor=dababase.rawQuery("select *from Error2", null);
		Log.v("TAG", "数据库中第二个有几条数据------》"+cursor.getCount());
		cursor.close();
		// Audio is stopped before any database work, so playback ends even on the early return
		// below.
		Config.service.stopAudio();
		// Without a correct answer there is nothing to compare, so only the helper is closed.
		if(right==null){
			henper.close();
			return;
		}
		String aaa=(String) right.subSequence(0, right.length()-1);
		Log.v("TAG", "正确答案为-----》"+aaa);
		Log.v("TAG", "用户选择的答案为------》"+daan);
		// Looks the question up by its full text to know whether it is already saved.
		Cursor cur=dababase.rawQuery("select *from Error2 where select_val=?", new String[]{ti});
		Log.v("TAG", "11111111111111111111111111111111111111111111");
		// An empty answer (no option tapped) counts as wrong: the question is inserted unless a
		// row with the same select_val already exists, so it is not stored twice.
		if(daan.equals("")){
			 if(cur.getCount()==0){
					Log.v("TAG", "3333333333333333333333333333");
					ContentValues values=new ContentValues();
					values.put("audio_src", kuai);
					values.put("audio_sic_man", man);
					values.put("title_true", right);
					values.put("select_val", ti);
					values.put("grade", grade);
					values.put("unit", unit);
					// Rows written by this fragment carry type 4.
					values.put("types","4");
					Log.v("TAG", "444444444444444444444");
					dababase.insert("Error2", "select_val", values);
					Log.v("TAG", "555555555555555555555555555555555");
				}else{
					Log.v("TAG", "数据库中也有该条数据");
				}
		}else{
			// A non-empty answer that differs from the correct one, ignoring outer spaces, is
			// saved the same way.
			if(!aaa.trim().equals(daan.trim())){
				Log.v("TAG", "2222222222222222222222222222");
				if(cur.getCount()==0){
					Log.v("TAG", "3333333333333333333333333333");
					ContentValues values=new ContentValues();
					values.put("audio_src", kuai);
					values.put("audio_sic_man", man);
					values.put("title_true", right);
					values.put("select_val", ti);
					values.put("grade", grade);
					values.put("unit", unit);
					values.put("types","4");
					Log.v("TAG", "444444444444444444444");
					dababase.insert("Error2", "select_val", values);
					Log.v("TAG", "555555555555555555555555555555555");
				}else{
					Log.v("TAG", "数据库中也有该条数据");
				}
			}else{
				// A correct answer removes any saved row, so a question answered right later
				// leaves the error list.
				if(cur.getCount()!=0){
					Log.v("TAG", "55555566666666666666666666666666666");
					//说明数据库里面有这条数据 就删除这条数据
					dababase.delete("Error2", "select_val=?", new String[]{ti});
				}
			}
		}
		// Cursor and helper are closed last; the database must not be used after this.
		cur.close();
		henper.close();
	}
	
	/**
	 * 为每个选项创建可点击的文字并加入相应的布局
	 */
	private void setPadding(){
		// Only indexes 0 to 8 are placed, three per row; for example index 4 goes to the second
		// row, and an option at index 9 or later gets a chip that is never added.
		for (int i = 0; i < list.size(); i++) {
			// text and index are final so the click listener can capture them.
			final String text=list.get(i);
			final TextView textview=new TextView(getActivity());
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
	       mLayoutParams.setMargins(30, 0,0, 0);//4个参数按顺序分别是左上右下
	       textview.setLayoutParams(mLayoutParams);
	       textview.setText(list.get(i));
	       textview.setTag(i);
	       textview.setMarqueeRepeatLimit(5);
	       textview.setBackgroundResource(R.drawable.lianxi_4);
	       textview.setPadding(30, 15, 30, 20);//4个参数按顺序分别是左上右下
	       textview.setClickable(true);
	       textview.setTextColor(Color.BLACK);
	       final int index=i;
	       // Each chip can be taken once: the tap appends it to the answer, disables and greys the
	       // chip, and records it in list_shu for a later replay.
	       textview.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					setTv(text);//将给已经选择的答案后面布局相应的文字
					textview.setClickable(false);
        			textview.setBackgroundColor(Color.parseColor("#E4E3E2"));
        			list_shu.add(list.get(index));
					
				}
			});
	       if(i<=2){
		       linear1.addView(textview);
	       }else if(i<=5&&i>2){
	    	   linear2.addView(textview);
	       }else if(i>5&&i<=8){
	    	   linear3.addView(textview);
	       }
		}
		
		
	}

	
	private String daan="";//用户点击的答案
	/**
	 * Running width in pixels of the current answer row.
	 */
	private int width=0;
	/**
	 * Current answer row, starting at 1; it goes past 3 when the answer overflows three rows.
	 */
	private int flag=1;
	/**
	 * 给已经选择的答案后面布局相应的文字
	 */
	private void setTv(String str){
		// Each pick is trimmed and followed by one space, so daan ends with a space whenever it is
		// non-empty and is compared trimmed.
		daan+=str.trim()+" ";
		TextView textview=new TextView(getActivity());
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
       mLayoutParams.setMargins(30, 0,0, 0);//4个参数按顺序分别是左上右下
       textview.setLayoutParams(mLayoutParams);
       textview.setText(str);
       textview.setMarqueeRepeatLimit(5);
       textview.setBackgroundResource(R.drawable.lianxi_4);
       textview.setPadding(30, 15, 30, 20);//4个参数按顺序分别是左上右下
       textview.setClickable(true);
       textview.setTextColor(Color.BLACK);
       //计算出textview的宽度
       int w = View.MeasureSpec.makeMeasureSpec(0,
       View.MeasureSpec.UNSPECIFIED);
       int h = View.MeasureSpec.makeMeasureSpec(0,
       View.MeasureSpec.UNSPECIFIED);
       textview.measure(w,h);
       // Adds 60 on top of the measured width; for example on a 720 px screen, chips measuring 190
       // count as 250 each, so the third brings the sum to 750 and starts row 2 with width 250.
       int width_text=textview.getMeasuredWidth()+60;
      width=width+width_text;
      // When the running sum passes the screen width, a new row starts with this chip's width,
      // and rows 2 and 3 show their divider text. After row 3 a chip is still counted but is not
      // added.
      if(width>screemWidth){
    	   flag++;
    	   width=width_text;
    	   if(flag==2){
    		   tv_line2.setVisibility(View.VISIBLE);
    			   }
    	   if(flag==3){
    		   tv_line3.setVisibility(View.VISIBLE);
    	   }
    	 }
      // The chip goes into the answer row that matches the current row counter.
      if(flag==1){
    	  linear1_1.addView(textview);
      }else if(flag==2){
    	  linear1_2.addView(textview);
      }else if(flag==3){
    	  linear1_3.addView(textview);
      }
      
	}


	/**
	 * Shows the correct sentence in mode 2.
	 */
	private TextView tv_right;
	/**
	 * Only calls super; cleanup happens in onDestroy.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
	}
	
}
