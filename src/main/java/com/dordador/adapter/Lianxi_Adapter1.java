/*
 * Renders two-option questions (XuanZeTi), with str holding the chosen answer text per position
 * and str_r the expected text. When flag is 2, each row is marked right or wrong, and wrong or
 * unanswered questions are written into the Error1 table of Error1.db through UserSql. When type
 * is also 2, correctly answered questions are deleted from that table. In any other flag mode,
 * tapping an option writes its text into str. Because the caller's array is the same object, the
 * caller sees each choice. Database writes happen inside getView, so they run whenever a row is
 * bound, not once per question.
 */
package com.dordador.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.dordador.bean.XuanZeTi;
import com.dordador.sql.UserSql;

import java.util.List;

public class Lianxi_Adapter1 extends BaseAdapter {
	private Context context;
	private List<XuanZeTi>list;
	private String[]str,str_r;
	/**
	 * Only the value 2 switches to marking mode; every other value gives the answering mode.
	 */
	private int flag;
	private UserSql henpler;
	private SQLiteDatabase databases;
	private String grade,unit;//年级，单元
	/**
	 * Only the value 2 enables removing correctly answered questions from Error1.
	 */
	private int type;

	public Lianxi_Adapter1(Context context, List<XuanZeTi> list,String[]str,String[]str_r,int flag,String grade,String unit,int type) {
		super();
		this.context = context;
		this.list = list;
		this.str=str;
		this.str_r=str_r;
		this.flag=flag;//标志位，练习题选择和成绩选择
		// The database is opened writable once here and reused by every insert and delete in this
		// adapter.
		henpler=new UserSql(context, "Error1.db", null, 1);
		databases = henpler.getWritableDatabase();
		this.grade=grade;
		this.unit=unit;
		this.type=type;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup arg2) {
		ViewHodler hodler;
		if (convertview==null) {
			convertview = LayoutInflater.from(context).inflate(R.layout.xuanzeti_adapter, null);
			hodler = new ViewHodler();
			hodler.linear_xuan1 = (LinearLayout) convertview.findViewById(R.id.linear_danxuan1);
			hodler.linear_xuan2 = (LinearLayout) convertview.findViewById(R.id.linear_danxuan2);
			hodler.img1 = (ImageView)convertview.findViewById(R.id.imageView_xuan1);
			hodler.img2 = (ImageView)convertview.findViewById(R.id.imageView_xuan2);
			hodler.tv_xuan1 = (TextView)convertview.findViewById(R.id.textview_xuan_1);
			hodler.tv_xuan2 = (TextView)convertview.findViewById(R.id.textview_xuan_2);
			hodler.tv_xuan_ti = (TextView)convertview.findViewById(R.id.textview_xuan_ti);
			hodler.tv_tibiao = (TextView)convertview.findViewById(R.id.textview_tibiao);
			convertview.setTag(hodler);
		}else{
			hodler=(ViewHodler) convertview.getTag();
		}
		final XuanZeTi xuan = list.get(position);
		hodler.tv_xuan_ti.setText(xuan.getTi());
		hodler.tv_xuan1.setText(xuan.getDa1());
		hodler.tv_xuan2.setText(xuan.getDa2());
		// Positions are zero-based, so the first question is numbered "1. ".
		hodler.tv_tibiao.setText((position+1)+". ");
		
		setXuanzhong(hodler.img1,hodler.img2,xuan,position,hodler.linear_xuan1,hodler.linear_xuan2);
		return convertview;
	}
	class ViewHodler{
		private ImageView img1,img2;
		private LinearLayout linear_xuan1,linear_xuan2;
		private TextView tv_tibiao;
		private TextView tv_xuan_ti;
		private TextView tv_xuan1;
		private TextView tv_xuan2;
	}
	/**
	 * 设置选中
	 * @param img1
	 * @param img2
	 * @param xuan
	 * @param position
	 * @param linear_xuan1
	 * @param linear_xuan2
	 */
	private void setXuanzhong(final ImageView img1, final ImageView img2, final XuanZeTi xuan, final int position, LinearLayout linear_xuan1,
			LinearLayout linear_xuan2) {
		// Both icons are reset first because a recycled row may still show the previous question's
		// marks.
		img1.setImageResource(R.drawable.xuexi_39);
		img2.setImageResource(R.drawable.xuexi_39);
		if (flag==2) {
			// A null entry in str means no option was chosen for this question.
			if (str[position]!=null) {
				// str_r must be at least as long as list, since it is indexed by the same
				// position.
				if (str[position].equals(str_r[position])) {//选中正确的
					if (type==2) {//如果是删除过程也得删除
						setSanSQL(xuan);
					}
					// The chosen text is assumed to be one of the two options; anything not equal
					// to option 1 marks option 2.
					if (xuan.getDa1().equals(str[position])) {
						img1.setImageResource(R.drawable.xuexi_40);
					}else{
						img2.setImageResource(R.drawable.xuexi_40);
					}
				}else{//选中错误的  存储进数据库
					setCunSQL(grade,unit,xuan,position);
					if(xuan.getDa1().equals(str[position])){
						img1.setImageResource(R.drawable.xuexi_41);
					}else{
						img2.setImageResource(R.drawable.xuexi_41);
					}
				}
			}else{//如果没选
				setCunSQL(grade,unit,xuan,position);
				// For an unanswered question, the option matching the expected answer gets the
				// same drawable used for a wrong choice.
				if(xuan.getDa1().equals(str_r[position])){
					img1.setImageResource(R.drawable.xuexi_41);
				}else{
					img2.setImageResource(R.drawable.xuexi_41);
				}
			}
		}else{
			// This restores an earlier choice on rebind; if str[position] is null, neither equals
			// call matches and both icons stay reset.
			if (xuan.getDa1().equals(str[position])) {
				img1.setImageResource(R.drawable.xuexi_40);
			}else if (xuan.getDa2().equals(str[position])) {
				img2.setImageResource(R.drawable.xuexi_40);
			}
			linear_xuan1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					img1.setImageResource(R.drawable.xuexi_40);
					img2.setImageResource(R.drawable.xuexi_39);
					// The click updates the icons and the shared array immediately, without
					// calling notifyDataSetChanged.
					str[position]=xuan.getDa1();
				}
			});
			linear_xuan2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					img1.setImageResource(R.drawable.xuexi_39);
					img2.setImageResource(R.drawable.xuexi_40);
					str[position]=xuan.getDa2();
				}
			});
		}
	}
	//存入数据库
	private void setCunSQL(String grade, String unit, XuanZeTi xuan, int position) {
		// The question text is the only key checked, so a question already stored is not inserted
		// a second time.
		Cursor cursor = databases.rawQuery("select *from Error1 where ti=? ",new String[]{xuan.getTi()});
		if (cursor.getCount()==0) {
			ContentValues values = new ContentValues();
			values.put("ti",xuan.getTi());
			values.put("xuan1", xuan.getDa1());
			values.put("xuan2", xuan.getDa2());
			values.put("daan", xuan.getRight());
			values.put("grade",grade);
			values.put("unit",unit);
			// "ti" is passed as the null-column hack, which only matters if values were empty.
			databases.insert("Error1", "ti", values);
		}
		cursor.close();
	}
	//删除数据库
	private void setSanSQL(XuanZeTi xuan) {
		Cursor cursor = databases.rawQuery("select *from Error1 where ti=? ",new String[]{xuan.getTi()});
		if (cursor.getCount()!=0) {
			// The delete removes every row whose ti matches, not just one.
			databases.delete("Error1", "ti=?", new String[]{xuan.getTi()});
		}
		cursor.close();
	}

}
