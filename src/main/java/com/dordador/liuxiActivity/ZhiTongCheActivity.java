/*
 * Shows a study-abroad application form, keeps each answer in fields of the activity, and posts
 * them to a JSON endpoint. The form is filled through spinners, image toggles and two date
 * dialogs. Picking an ID photo runs a gallery pick, then a square crop, then a Base64 upload on a
 * worker thread; the string the server returns is stored in image, and submitting is blocked until
 * it is non-empty. Submitting checks the required text fields in a fixed order, then starts a
 * second worker thread. Both worker threads report back through handler with message codes 1, 2
 * and 3.
 */
package com.dordador.liuxiActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.torvebex.dordador.R;
import com.dordador.adapter.ZhiTongCheAdapterItem;
import com.dordador.basis.MainApplication;
import com.dordador.dengluActivity.DengluActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves as the click listener for every toggle and button and as the touch listener
 * for the two date fields, so onClick and onTouch branch on the view id.
 */
public class ZhiTongCheActivity extends Activity implements View.OnClickListener, View.OnTouchListener{
	private TextView tv_tulu,tv_tijiao;
	private ImageView img_sfz,img_sex1,img_sex2;
	private ImageView img_ben,img_shuo,img_bo,img_xi,img_ying,img_yingxi;
	private ImageView img_shen1,img_shen2,img_shen3;
	private ImageView img_tupian;
	private LinearLayout linear_shen1,linear_shen2,linear_shen3,linear_yuke,linear_yuyan2,linear_shendaxue1,
	linear_daxue1_1,linear_xueli,linear_duanqikecheng,linear_xiaxiao,linear_top;
	private Spinner spGuoJi;
	private EditText edit_name,edit_birthPlace;
	private EditText edit_huzhao;
	private EditText edit_shouji,edit_mail,edit_qq,edit_tongxundizhi;
	private Spinner sp_zhuanyelingyu,sp_zhuanye,sp_daxue,sp_shenkeqi;
	private Spinner sp_yuyankecheng,sp_xunian,sp_xiangmu,sp_canshu,sp_xiayuxiao;
	private ImageView img_shi1,img_fou1,img_shi2,img_fou2;
	private EditText  edit_brithday,edit_kaixuedata,edit_qita;
	private ImageView img_32,img_36,img_40,img_48,img_52,img_qita;
	private LinearLayout linear_32,linear_36,linear_40,linear_48,linear_52,linear_qita;
	
	/**
	 * A single adapter field is reassigned for each spinner in JiaZaiShuJu; every spinner keeps
	 * its own adapter instance, and this field only ends up holding the last one.
	 */
	private ZhiTongCheAdapterItem adapter;
	private List<String> list_guojia,list_yuyan,list_ruxuenian,list_zhuanyelingyu,list_zhuanye,
	list_daxue,list_keshiqi,list_xiangmu,list_canshu,list_xiayuxiao;
	/**
	 * Both the photo upload and the form submission post to this one endpoint; the server is told
	 * which action to run through the "act" form field.
	 */
	private  String url="http://app.example/admin_1/json.php";
	/**
	 * Each entry is a number, a space and a label. Only the label after the last space is shown,
	 * and the value recorded is the spinner position, not this leading number.
	 */
	private  String[] str_Guojia={"0 请选择","1 中国","2 美国","3 英国","4 法国","5 孟加拉","6 阿富汗","7 阿尔巴尼亚","8 澳大利亚","9 奥地利","10 安道尔","11 阿根廷","12 澳大利亚","13 奥地利","14 巴哈马",
	"15 孟加拉","16 亚美尼亚","17 比利时","18 不丹","19 玻利维亚","20 巴西","21 保加利亚","22 缅甸","23 白俄罗斯","24 柬埔寨","25 加拿大","26 斯里兰卡","27 智利","28 哥伦比亚","29 刚果","30 哥斯达黎加",
	"31 古巴","32 塞浦路斯","33 丹麦","34 芬兰","35 希腊","36 厄瓜多尔","37 梵蒂冈","38 匈牙利","39 冰岛","40 印度","41 印度尼西亚","42 伊朗","43 伊拉克","44 爱尔兰","45 巴勒斯坦",
	"46 以色列","47 意大利","48 荷兰 ","49 新西兰","50 挪威","51 秘鲁","52 菲律宾","53 波兰","54 葡萄牙","55 波多黎各","56 罗马尼亚","57 俄罗斯","58 新加坡","59 越南","60 南非",
	"61 葡萄牙","62 瑞典","63 瑞士","64 泰国","65 其他"};
	/**
	 * Entries with no space, such as the DELE course, have a split result of one element, so the
	 * whole string is shown as the label.
	 */
	private  String[] str_kecheng={"0 请选择","1 常规等级课程20课时/周","2 1 常规等级课程20课时+5课时文化/周","2 1 常规等级课程25课时+5课时文化/周",
			"DELE考试必备课程","语言VIP一对一课程","常规语言课程+实习"};
	/**
	 * The leading numbers here do not follow the index, and only the position is used. For
	 * example, picking the last entry, "1 2018-2019学年" at index 4, records "4".
	 */
	private  String[] str_runian={"1 请选择","2 2015-2016学年","3 2016-2017学年","4 2017-2018学年","1 2018-2019学年"};
	private String[] str_zhuanyelingyu={"0 请选择","1 社会与科学","2 工程建筑","3 生命科学","4 艺术和人文","5 科学"};
	private String[] str_zhuanye={"0 请选择","1 法学","2 商学","3 人力资源","4 政治学","5 市场学","6 经济学","7 历史学","8 商业管理","9 旅游管理","10 金融学",
			"11 高级金融学","12 体育管理","13 农学","14  农林学","15 航空学","16 航天航空","17 矿业","18 护理学","19 医学","20 医药学","21 翻译","22 东亚研究",
			"23 历史研究","24 英西翻译","25 语言学","26 畜牧学","27 航海学","28 建筑学","29 建筑设计","30 平面设计","31 公共关系"};
	private String[] str_daxue={"0 请选择","1 马德里康普顿斯大学","2 马德里自治大学","3 巴塞罗那大学","4 巴塞罗那自治大学","5 加泰罗尼亚理工大学","6 卡洛斯三世大学",
			"7 阿尔卡纳大学","8 胡安卡洛斯大学","9 阿利坎特大学","10 瓦伦西亚大学","11 瓦伦西亚大学","12 格拉纳达大学","13 萨拉曼卡大学","14 萨拉曼卡天主教大学",
			"15 瓦伦西亚理工大学","16 穆尔西亚大学","17 武康大学","18 莱昂大学","19 瓦亚多利大学","20 马拉加大学","21 加迪斯大学","22 IE商学院","23 IESE商学院",
	"24 CETT学院","25 圣地亚哥孔培拉大学","26 庞培法布拉大学"};
	private String[] str_kechengshiqi={"0 请选择","1 2015年夏季7月底","2 2015年夏季8月初","3 2015年夏季8月中","4 2015年冬季12月初","5 2016年冬季1月初","6 2016年冬季1月中","7 2016年冬季1月底","8 2016年冬季2月初","9 其他"};
	private String[] str_xiangmu={"0 请选择","1 皇家马德里足球俱乐部2周","2 皇家巴萨足球俱乐部2周","3 西班牙足协俱乐部2周","4 皇家马德里足球俱乐部3周","5 皇家巴萨足球俱乐部3周","6 西班牙足协俱乐部3周",
			"7 皇家马德里足球俱乐部4周","8 皇家巴萨足球俱乐部4周","9 西班牙足协俱乐部4周"};
	private String[] str_canshu={"0 请选择","1 两周","2 三周","3 四周","4 其他"};
	private String[] str_xiayuxiao={"0 请选择","1 马德里-阿里语言学校","2 马德里-马德里康普顿斯大学语言中心","3 昆卡-卡斯迪亚斯拉曼恰大学语言中心","4 托雷多-卡斯迪亚斯拉曼恰大学语言中心","5 萨拉曼卡-萨拉曼卡大学语言中心",
			"6 马拉加-马拉加大学语言中心","7 瓦伦西亚-瓦伦西亚大学语言中","8 莱昂-莱昂大学语言中心","9 巴塞罗那-巴塞罗那自治大学语言中心","10 巴塞罗那-巴塞罗那大学语言中心","11 巴塞罗那-ABCHumboldt语言学院","12 巴塞罗那-IH语言学校",
			"13 萨拉戈萨-萨拉戈萨大学语言中心","14 瓦伦西亚-瓦伦西亚大学语言中心","15 塞维利亚-塞维利亚大学语言中心","16 加迪斯-加迪斯大学语言中心","17 格拉纳达-格拉纳达大学语言中心","18 格拉纳达-Castila语言学校","19 瓦伦西亚-Hispania语言学校","20 巴塞罗那-堂吉诃德语言学校",
			"21 马德里-堂吉诃德语言学校","22 BCN语言学校","23 其它"};
	//内版一 提交申请
		private String name = null;
		private String sex = null;
		private String brithday = null;
		private String address = null;
		private String guoja = null;
		private String ID_card = null;
		/**
		 * Starts as "" rather than null so the submit check can call equals on it. It only becomes
		 * non-empty when MyRunble gets a 200 response and reads the "data" value from it.
		 */
		private String image = "";
		private String tel = null;
		private String email = null;
		private String qq = null;
		private String address_send = null;
	//内板二 选择申请项目
		private String radio_kecheng=null;
	//内板三 专业课程
		private String xuenian = null;
		private String xueli = null;
		private String xuexiyuyan = null;
		private String zhuanyelingyu = null;
		private String sq_zhuanye = null;
		private String sq_xueyuan = null;
	//内板四 专业课程
		private String jiaxuan_yuyan = null;
		private String xiashu_yuyan = null;
		private String xiashu_xuexiao = null;
		private String xuexi_shichang = null;
		/**
		 * True while the "other" duration is chosen. Submitting then re-reads edit_qita, so text
		 * typed after tapping the option is still sent.
		 */
		private boolean shichang_qita = false;
		private String yuyankecheng = null;
		private String kaixue_date = null;
	//内板五 短期课程
		private String kecheng_shiqi = null;
		private String xiangmu = null;
		private String canjiazhoushu = null;
		private String addtime = null;
	//上传图片
	private final static int CODE_GALLERY_REQUEST = 0xa0;
	private final static int CODE_RESULT_REQUEST = 0xa2;
	/**
	 * Width and height in pixels asked of the crop activity. Together with aspect 1:1, this gives
	 * a 200x200 bitmap returned in the result extras.
	 */
	private static int output_X = 200;
	private static int output_Y = 200;
	private Uri phonoUri;
	private String picPath;
	/**
	 * Runs on the thread that created the activity, so worker threads use it to show toasts and
	 * dialogs: 1 means the photo upload succeeded, 2 means the application was accepted, and 3
	 * means a failure, with an optional server message.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				Toast.makeText(ZhiTongCheActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
				tv_tulu.setText("图片选择成功！");
			}else if(msg.what==2){
				Toast.makeText(ZhiTongCheActivity.this, "申请提交成功", Toast.LENGTH_SHORT).show();
			}else if(msg.what==3){
				// When a failure carries a non-empty message from the server, that message is
				// shown; with a null or empty obj, the generic retry text is shown instead.
				dialog(msg.obj!=null&&!msg.obj.equals("")?(String)msg.obj:"申请提交失败，请稍后重试");
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_zhi_tong_che);
		// When the user is not logged in, the login screen is started on top of this one, but init
		// still runs. The form stays underneath and comes back when the login screen closes.
		if (!MainApplication.isDenglu()) {
			Intent intent=new Intent(ZhiTongCheActivity.this, DengluActivity.class);
			startActivity(intent);
		}
		init();
		
	}
	/**
	 * All views must be looked up before JiaZaiShuJu, jianting and TouchJianting run, because
	 * those three attach adapters and listeners to the fields assigned here.
	 */
	private void init() {
		//初始化申请提交
			img_sfz=(ImageView)findViewById(R.id.zhitongche_img);
			//返回
			linear_top=(LinearLayout)findViewById(R.id.linear_top);
			linear_top.setOnClickListener(this);
			//姓名
			edit_name=(EditText)findViewById(R.id.edit_name);
			img_sex1=(ImageView)findViewById(R.id.img_sex_1);
			img_sex2=(ImageView)findViewById(R.id.img_sex_2);
			edit_brithday=(EditText)findViewById(R.id.edit_brithdate);
			edit_birthPlace=(EditText)findViewById(R.id.edit_birthlocal);
			spGuoJi=(Spinner)findViewById(R.id.spinner_guoji);
			edit_huzhao=(EditText)findViewById(R.id.edit_huzhao);
			img_tupian=(ImageView)findViewById(R.id.img_tupian);
			tv_tulu=(TextView)findViewById(R.id.textview_tupian);
			edit_shouji=(EditText)findViewById(R.id.edit_shouji);
			edit_mail=(EditText)findViewById(R.id.edit_dianziyouxiang);
			edit_qq=(EditText)findViewById(R.id.edit_qq);
			edit_tongxundizhi=(EditText)findViewById(R.id.edit_tongxundizhi);
			//选择申请项目页面
			linear_shen1=(LinearLayout)findViewById(R.id.linear_shenqing_1);
			img_shen1=(ImageView)findViewById(R.id.img_shen1);
			linear_shen2=(LinearLayout)findViewById(R.id.linear_shenqing_2);
			img_shen2=(ImageView)findViewById(R.id.img_shen2);
			linear_shen3=(LinearLayout)findViewById(R.id.linear_shenqing_3);
			img_shen3=(ImageView)findViewById(R.id.img_shen3);
			//选择语言课程布局
			linear_yuke=(LinearLayout)findViewById(R.id.linear_yuyankecheng);
			sp_yuyankecheng=(Spinner)findViewById(R.id.spinner_yuyankecheng);
			//选择大学本科布局
			linear_shendaxue1=(LinearLayout)findViewById(R.id.linear_shendaxue1);
			sp_xunian=(Spinner)findViewById(R.id.spinner_ruxuenianfen);
			linear_xueli=(LinearLayout)findViewById(R.id.linear_xuli);
			img_ben=(ImageView)findViewById(R.id.img_ben);
			img_shuo=(ImageView)findViewById(R.id.img_shuo);
			img_bo=(ImageView)findViewById(R.id.img_bo);
			//专业课程布局
			linear_daxue1_1=(LinearLayout)findViewById(R.id.linear_daxue1_1);
			img_xi=(ImageView)findViewById(R.id.img_xi);
			img_ying=(ImageView)findViewById(R.id.img_ying);
			img_yingxi=(ImageView)findViewById(R.id.img_yingxi);
			sp_zhuanyelingyu=(Spinner)findViewById(R.id.sp_zhuanyelingyu);
			sp_zhuanye=(Spinner)findViewById(R.id.sp_zhuanye);
			sp_daxue=(Spinner)findViewById(R.id.spinner_daxue);
			//加选语言课程布局
			linear_yuyan2=(LinearLayout)findViewById(R.id.linear_yuyan2);
			img_shi1=(ImageView)findViewById(R.id.img_shi1);
			img_fou1=(ImageView)findViewById(R.id.img_fou1);
			//短期课程布局
			linear_duanqikecheng=(LinearLayout)findViewById(R.id.linear_duanqikecheng3);
			sp_shenkeqi=(Spinner)findViewById(R.id.spinner_kechengshiqi);
			sp_xiangmu=(Spinner)findViewById(R.id.spinner_xiangmu);
			sp_canshu=(Spinner)findViewById(R.id.spinner_canjiazhoushu);
			//显示下一项布局
			linear_xiaxiao=(LinearLayout)findViewById(R.id.linear_xiaxiao);
			sp_xiayuxiao=(Spinner)findViewById(R.id.spinner_xiashuyuyanxuexiao);
			img_shi2=(ImageView)findViewById(R.id.img_shi2);
			img_fou2=(ImageView)findViewById(R.id.img_fou2);
			//提交按钮
			tv_tijiao=(TextView)findViewById(R.id.textview_tijiao);
			edit_kaixuedata=(EditText)findViewById(R.id.edit_kaixuedata);
			//学习周数
			img_32=(ImageView)findViewById(R.id.img_32);
			img_36=(ImageView)findViewById(R.id.img_36);
			img_40=(ImageView)findViewById(R.id.img_40);
			img_48=(ImageView)findViewById(R.id.img_48);
			img_52=(ImageView)findViewById(R.id.img_52);
			img_qita=(ImageView)findViewById(R.id.img_qita);
			linear_32=(LinearLayout) findViewById(R.id.linear_32);
			linear_36=(LinearLayout) findViewById(R.id.linear_36);
			linear_40=(LinearLayout) findViewById(R.id.linear_40);
			linear_48=(LinearLayout) findViewById(R.id.linear_48);
			linear_52=(LinearLayout) findViewById(R.id.linear_52);
			linear_qita=(LinearLayout) findViewById(R.id.linear_qita);
			edit_qita=(EditText)findViewById(R.id.edit_qita);
			JiaZaiShuJu();
			jianting();
			TouchJianting();
	}
	/**
	 * Only the birth date and start date fields get the touch listener. onTouch replaces typing in
	 * them with a date picker dialog.
	 */
	private void TouchJianting() {
		edit_brithday.setOnTouchListener(this);//出生日期
		edit_kaixuedata.setOnTouchListener(this);//申请开学日期
		
	}
	/**
	 * Every clickable here is routed to onClick, which tells them apart by id; a view missing from
	 * this list would never reach its case there.
	 */
	private void jianting() {
		//监听器
		 img_sex1.setOnClickListener(this);
		 img_sex2.setOnClickListener(this);
		 img_tupian.setOnClickListener(this);
		 linear_shen1.setOnClickListener(this);
		 linear_shen2.setOnClickListener(this);
		 linear_shen3.setOnClickListener(this);
		 img_ben.setOnClickListener(this);
		 img_shuo.setOnClickListener(this);
		 img_bo.setOnClickListener(this);
		 img_xi.setOnClickListener(this);
		 img_ying.setOnClickListener(this);
		 img_yingxi.setOnClickListener(this);
		 img_shi1.setOnClickListener(this);
		 img_fou1.setOnClickListener(this);
		 img_shi2.setOnClickListener(this);
		 img_fou2.setOnClickListener(this);
		 tv_tijiao.setOnClickListener(this);
		 //学习周数
		 img_32.setOnClickListener(this);
		 img_36.setOnClickListener(this);
		 img_40.setOnClickListener(this);
		 img_48.setOnClickListener(this);
		 img_52.setOnClickListener(this);
		 img_qita.setOnClickListener(this);
	}
	/**
	 * Each spinner is set up the same way: labels are taken from a "number label" array, wrapped
	 * in a ZhiTongCheAdapterItem, and given a listener that stores the selected position as a
	 * string in one form field.
	 */
	private void JiaZaiShuJu() {
		//国家
		list_guojia=new ArrayList<String>();
		for (int i = 0; i < str_Guojia.length; i++) {
			// split drops trailing empty strings, so "48 荷兰 " gives ["48","荷兰"] and the label is
			// "荷兰". "14  农林学" gives ["14","","农林学"], whose last element is still the label.
			String[] st_Guojia=str_Guojia[i].split(" ");
			list_guojia.add(st_Guojia[st_Guojia.length-1]);
		}
		adapter=new ZhiTongCheAdapterItem(list_guojia, ZhiTongCheActivity.this);
		spGuoJi.setAdapter(adapter);
		spGuoJi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				 // Shows the position and label picked, then keeps only the position. Position 0
				 // is the "请选择" placeholder row.
				 Toast.makeText(ZhiTongCheActivity.this, 
						 "您点击了第   "+position+"   项\n"+list_guojia.get(position), Toast.LENGTH_SHORT).show();
				 // Stores the selection as a decimal string, e.g. "2" for the third row, and
				 // MyRunble2 sends it under the key "guoji".
				 guoja=position+"";
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		//预科语言课程
		list_yuyan=new ArrayList<String>();
		for (int i = 0; i < str_kecheng.length; i++) {
			String[] st_kecheng=str_kecheng[i].split(" ");
			list_yuyan.add(st_kecheng[st_kecheng.length-1]);
		}
		adapter=new ZhiTongCheAdapterItem(list_yuyan, ZhiTongCheActivity.this);
		sp_yuyankecheng.setAdapter(adapter);
		sp_yuyankecheng.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				 Toast.makeText(ZhiTongCheActivity.this, 
						 "您点击了语言课程的    第   "+position+"   项\n"+list_yuyan.get(position), Toast.LENGTH_SHORT).show();
				 yuyankecheng=position+"";
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		//学年
		list_ruxuenian=new ArrayList<String>();
		for (int i = 0; i < str_runian.length; i++) {
			String[] st_runian=str_runian[i].split(" ");
			list_ruxuenian.add(st_runian[st_runian.length-1]);
		}
		adapter=new ZhiTongCheAdapterItem(list_ruxuenian, ZhiTongCheActivity.this);
		sp_xunian.setAdapter(adapter);
		sp_xunian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				 Toast.makeText(ZhiTongCheActivity.this, 
						 "您点击了计划学年的    第   "+position+"   项\n"+list_ruxuenian.get(position), Toast.LENGTH_SHORT).show();
				 xuenian=position+"";
				 // Any real year choice (not the placeholder at 0) hides the language course block
				 // and shows the degree choice. Picking the placeholder again leaves visibility as
				 // it is.
				 if (position!=0) {
					linear_yuke.setVisibility(View.GONE);
					linear_xueli.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		//专业领域
		list_zhuanyelingyu=new ArrayList<String>();
		for (int i = 0; i < str_zhuanyelingyu.length; i++) {
			String[] st_zhuanyelingyu=str_zhuanyelingyu[i].split(" ");
			list_zhuanyelingyu.add(st_zhuanyelingyu[st_zhuanyelingyu.length-1]);
		}
		adapter=new ZhiTongCheAdapterItem(list_zhuanyelingyu, ZhiTongCheActivity.this);
		sp_zhuanyelingyu.setAdapter(adapter);
		sp_zhuanyelingyu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				 Toast.makeText(ZhiTongCheActivity.this, 
						 "专业领域的   第   "+position+"   项\n"+list_zhuanyelingyu.get(position), Toast.LENGTH_SHORT).show();
				 zhuanyelingyu=position+"";
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		//专业
				list_zhuanye=new ArrayList<String>();
				for (int i = 0; i < str_zhuanye.length; i++) {
					String[] st_zhuanye=str_zhuanye[i].split(" ");
					list_zhuanye.add(st_zhuanye[st_zhuanye.length-1]);
				}
				adapter=new ZhiTongCheAdapterItem(list_zhuanye, ZhiTongCheActivity.this);
				sp_zhuanye.setAdapter(adapter);
				sp_zhuanye.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 Toast.makeText(ZhiTongCheActivity.this, 
								 "您点击了第   "+position+"   项\n"+list_zhuanye.get(position), Toast.LENGTH_SHORT).show();
						 sq_zhuanye=position+"";
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				//大学
				list_daxue=new ArrayList<String>();
				for (int i = 0; i < str_daxue.length; i++) {
					String[] st_daxue=str_daxue[i].split(" ");
					list_daxue.add(st_daxue[st_daxue.length-1]);
				}
				adapter=new ZhiTongCheAdapterItem(list_daxue, ZhiTongCheActivity.this);
				sp_daxue.setAdapter(adapter);
				sp_daxue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 Toast.makeText(ZhiTongCheActivity.this, 
								 "您点击了第   "+position+"   项\n"+list_daxue.get(position), Toast.LENGTH_SHORT).show();
						 sq_xueyuan=position+"";
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				//项目时期
				list_keshiqi=new ArrayList<String>();
				for (int i = 0; i < str_kechengshiqi.length; i++) {
					String[] st_keshiqi=str_kechengshiqi[i].split(" ");
					list_keshiqi.add(st_keshiqi[st_keshiqi.length-1]);
				}
				adapter=new ZhiTongCheAdapterItem(list_keshiqi, ZhiTongCheActivity.this);
				sp_shenkeqi.setAdapter(adapter);
				sp_shenkeqi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 Toast.makeText(ZhiTongCheActivity.this, 
								 "您点击了第   "+position+"   项\n"+list_keshiqi.get(position), Toast.LENGTH_SHORT).show();
						 kecheng_shiqi=position+"";
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				//项目
				list_xiangmu=new ArrayList<String>();
				for (int i = 0; i < str_xiangmu.length; i++) {
					String[] st_xiangmu=str_xiangmu[i].split(" ");
					list_xiangmu.add(st_xiangmu[st_xiangmu.length-1]);
				}
				adapter=new ZhiTongCheAdapterItem(list_xiangmu, ZhiTongCheActivity.this);
				sp_xiangmu.setAdapter(adapter);
				sp_xiangmu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 Toast.makeText(ZhiTongCheActivity.this, 
								 "您点击了第   "+position+"   项\n"+list_xiangmu.get(position), Toast.LENGTH_SHORT).show();
						 xiangmu=position+"";
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				//参加周数
				list_canshu=new ArrayList<String>();
				for (int i = 0; i < str_canshu.length; i++) {
					String[] st_canshu=str_canshu[i].split(" ");
					list_canshu.add(st_canshu[st_canshu.length-1]);
				}
				adapter=new ZhiTongCheAdapterItem(list_canshu, ZhiTongCheActivity.this);
				sp_canshu.setAdapter(adapter);
				sp_canshu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 Toast.makeText(ZhiTongCheActivity.this, 
								 "您点击了第   "+position+"   项\n"+list_canshu.get(position), Toast.LENGTH_SHORT).show();
						 canjiazhoushu=position+"";
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
				//暑期语言学校
				list_xiayuxiao=new ArrayList<String>();
				for (int i = 0; i < str_xiayuxiao.length; i++) {
					String[] st_xiayuxiao=str_xiayuxiao[i].split(" ");
					list_xiayuxiao.add(st_xiayuxiao[st_xiayuxiao.length-1]);
				}
				adapter=new ZhiTongCheAdapterItem(list_xiayuxiao, ZhiTongCheActivity.this);
				sp_xiayuxiao.setAdapter(adapter);
				sp_xiayuxiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						 Toast.makeText(ZhiTongCheActivity.this, 
								 "您点击了第   "+position+"   项\n"+list_xiayuxiao.get(position), Toast.LENGTH_SHORT).show();
						 xiashu_xuexiao=position+"";
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
	}
	/**
	 * Each radio-like group swaps its icons between the b and a drawables, so only the clicked one
	 * gets b, and stores a code in the matching form field that MyRunble2 sends later.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_top:
			finish();
			break;
		// Sex is sent as "1" or "2". It stays null until one of the two icons is tapped, because
		// nothing checks it before submitting.
		case R.id.img_sex_1:
			img_sex1.setImageResource(R.drawable.b);
			img_sex2.setImageResource(R.drawable.a);
			sex="1";
			Toast.makeText(ZhiTongCheActivity.this, "1  男", Toast.LENGTH_SHORT).show();
			break;
		case R.id.img_sex_2:
			img_sex1.setImageResource(R.drawable.a);
			img_sex2.setImageResource(R.drawable.b);
			sex="2";
			Toast.makeText(ZhiTongCheActivity.this, "2  女", Toast.LENGTH_SHORT).show();
			break;
		case R.id.img_tupian:
			choseHeadImageFromGallery();
			break;
		// Choice 1 shows the language course and university blocks and hides the other sections.
		// It leaves linear_xueli and linear_daxue1_1 as they were, since those open later from the
		// year spinner and the degree icons.
		case R.id.linear_shenqing_1:
			img_shen1.setImageResource(R.drawable.b);
			img_shen2.setImageResource(R.drawable.a);
			img_shen3.setImageResource(R.drawable.a);
			linear_yuke.setVisibility(View.VISIBLE);//内版二转内板四语言课程
			linear_shendaxue1.setVisibility(View.VISIBLE);//申请大学页面
				linear_yuyan2.setVisibility(View.GONE);//预科语言(判断)
				linear_duanqikecheng.setVisibility(View.GONE);//申请短期课程
				linear_xiaxiao.setVisibility(View.GONE);//暑期学校(判断)
			radio_kecheng="1";
			break;
		// Choice 2 shows the language block and the extra-language question, and hides the
		// university, degree and short-course blocks.
		case R.id.linear_shenqing_2:
			img_shen1.setImageResource(R.drawable.a);
			img_shen2.setImageResource(R.drawable.b);
			img_shen3.setImageResource(R.drawable.a);
			linear_yuke.setVisibility(View.VISIBLE);//内版二转内板四语言课程
			linear_daxue1_1.setVisibility(View.GONE);//申请大学页面的一部分(判断)
			
				linear_yuyan2.setVisibility(View.VISIBLE);//预科语言(判断)
				linear_shendaxue1.setVisibility(View.GONE);//申请大学页面
				linear_duanqikecheng.setVisibility(View.GONE);//申请短期课程
			linear_xueli.setVisibility(View.GONE);//学历
			linear_xiaxiao.setVisibility(View.GONE);//暑期学校(判断)
		
			radio_kecheng="2";
			break;
		// Choice 3 hides every long-term block and shows only the short-course section.
		case R.id.linear_shenqing_3:
			img_shen1.setImageResource(R.drawable.a);
			img_shen2.setImageResource(R.drawable.a);
			img_shen3.setImageResource(R.drawable.b);
			linear_yuke.setVisibility(View.GONE);//内版二转内板四语言课程
				linear_yuyan2.setVisibility(View.GONE);//预科语言(判断)
				linear_daxue1_1.setVisibility(View.GONE);//申请大学页面的一部分(判断)
				linear_shendaxue1.setVisibility(View.GONE);//申请大学页面
			linear_xueli.setVisibility(View.GONE);//学历
			linear_duanqikecheng.setVisibility(View.VISIBLE);//申请短期课程
			linear_xiaxiao.setVisibility(View.GONE);//暑期学校(判断)
			radio_kecheng="3";
			Toast.makeText(ZhiTongCheActivity.this, "您选择了  短期课程选项", Toast.LENGTH_SHORT).show();
			break;
		// The degree level codes are "1", "2" and "3". Any of them opens linear_daxue1_1, the rest
		// of the university section with language, field, major and university.
		case R.id.img_ben:
			xueli="1";
			img_ben.setImageResource(R.drawable.b);
			img_shuo.setImageResource(R.drawable.a);
			img_bo.setImageResource(R.drawable.a);
			linear_daxue1_1.setVisibility(View.VISIBLE);//申请大学页面的一部分
			Toast.makeText(ZhiTongCheActivity.this, "本科", Toast.LENGTH_SHORT).show();
			break;
		case R.id.img_shuo:
			xueli="2";
			img_ben.setImageResource(R.drawable.a);
			img_shuo.setImageResource(R.drawable.b);
			img_bo.setImageResource(R.drawable.a);
			linear_daxue1_1.setVisibility(View.VISIBLE);//申请大学页面的一部分
			Toast.makeText(ZhiTongCheActivity.this, "硕士", Toast.LENGTH_SHORT).show();
			break;
		case R.id.img_bo:
			xueli="3";
			img_ben.setImageResource(R.drawable.a);
			img_shuo.setImageResource(R.drawable.a);
			img_bo.setImageResource(R.drawable.b);
			linear_daxue1_1.setVisibility(View.VISIBLE);//申请大学页面的一部分
			Toast.makeText(ZhiTongCheActivity.this, "博士", Toast.LENGTH_SHORT).show();
			break;
		// The study language code ("1", "2" or "3") only changes icons and the field. No layout
		// depends on it.
		case R.id.img_xi:
			xuexiyuyan="1";
			img_xi.setImageResource(R.drawable.b);
			img_ying.setImageResource(R.drawable.a);
			img_yingxi.setImageResource(R.drawable.a);
			break;
		case R.id.img_ying:
			xuexiyuyan="2";
			img_xi.setImageResource(R.drawable.a);
			img_ying.setImageResource(R.drawable.b);
			img_yingxi.setImageResource(R.drawable.a);
			break;
		case R.id.img_yingxi:
			xuexiyuyan="3";
			img_xi.setImageResource(R.drawable.a);
			img_ying.setImageResource(R.drawable.a);
			img_yingxi.setImageResource(R.drawable.b);
			break;
		// "1" for yes, "2" for no. Unlike the second yes/no pair, this one opens or closes no
		// section.
		case R.id.img_shi1:
			img_shi1.setImageResource(R.drawable.b);
			img_fou1.setImageResource(R.drawable.a);
			Toast.makeText(ZhiTongCheActivity.this, "是", Toast.LENGTH_SHORT).show();
			jiaxuan_yuyan="1";
			break;
		case R.id.img_fou1:
			img_shi1.setImageResource(R.drawable.a);
			img_fou1.setImageResource(R.drawable.b);
			Toast.makeText(ZhiTongCheActivity.this, "否", Toast.LENGTH_SHORT).show();
			jiaxuan_yuyan="2";
			break;
		// Yes opens the summer school block with its spinner and no hides it again. The spinner's
		// last value stays in xiashu_xuexiao either way.
		case R.id.img_shi2:
			img_shi2.setImageResource(R.drawable.b);
			img_fou2.setImageResource(R.drawable.a);
			Toast.makeText(ZhiTongCheActivity.this, "是", Toast.LENGTH_SHORT).show();
			xiashu_yuyan="1";
			linear_xiaxiao.setVisibility(View.VISIBLE);
			break;
		case R.id.img_fou2:
			img_shi2.setImageResource(R.drawable.a);
			img_fou2.setImageResource(R.drawable.b);
			Toast.makeText(ZhiTongCheActivity.this, "否", Toast.LENGTH_SHORT).show();
			xiashu_yuyan="2";
			linear_xiaxiao.setVisibility(View.GONE);
			break;
		// Each fixed duration stores a literal label such as "32周" and clears shichang_qita, so a
		// later submit keeps that label instead of reading edit_qita.
		case R.id.img_32:
			img_32.setImageResource(R.drawable.b);
			img_36.setImageResource(R.drawable.a);
			img_40.setImageResource(R.drawable.a);
			img_48.setImageResource(R.drawable.a);
			img_52.setImageResource(R.drawable.a);
			img_qita.setImageResource(R.drawable.a);
			xuexi_shichang="32周";
			shichang_qita=false;
			break;
		case R.id.img_36:
			img_32.setImageResource(R.drawable.a);
			img_36.setImageResource(R.drawable.b);
			img_40.setImageResource(R.drawable.a);
			img_48.setImageResource(R.drawable.a);
			img_52.setImageResource(R.drawable.a);
			img_qita.setImageResource(R.drawable.a);
			xuexi_shichang="36周";
			shichang_qita=false;
			break;
		case R.id.img_40:
			img_32.setImageResource(R.drawable.a);
			img_36.setImageResource(R.drawable.a);
			img_40.setImageResource(R.drawable.b);
			img_48.setImageResource(R.drawable.a);
			img_52.setImageResource(R.drawable.a);
			img_qita.setImageResource(R.drawable.a);
			xuexi_shichang="40周";
			shichang_qita=false;
			break;
		case R.id.img_48:
			img_32.setImageResource(R.drawable.a);
			img_36.setImageResource(R.drawable.a);
			img_40.setImageResource(R.drawable.a);
			img_48.setImageResource(R.drawable.b);
			img_52.setImageResource(R.drawable.a);
			img_qita.setImageResource(R.drawable.a);
			xuexi_shichang="48周";
			shichang_qita=false;
			break;
		case R.id.img_52:
			img_32.setImageResource(R.drawable.a);
			img_36.setImageResource(R.drawable.a);
			img_40.setImageResource(R.drawable.a);
			img_48.setImageResource(R.drawable.a);
			img_52.setImageResource(R.drawable.b);
			img_qita.setImageResource(R.drawable.a);
			xuexi_shichang="52周";
			shichang_qita=false;
			break;
		// Takes whatever is in edit_qita right now, which may be empty. Setting shichang_qita
		// makes submit read the box again.
		case R.id.img_qita:
			img_32.setImageResource(R.drawable.a);
			img_36.setImageResource(R.drawable.a);
			img_40.setImageResource(R.drawable.a);
			img_48.setImageResource(R.drawable.a);
			img_52.setImageResource(R.drawable.a);
			img_qita.setImageResource(R.drawable.b);
			xuexi_shichang=edit_qita.getText().toString();
			shichang_qita=true;
			break;				
		// Copies every text box into its form field before checking, so the worker thread gets the
		// text as it was at the moment of the tap.
		case R.id.textview_tijiao://提交按钮
			Toast.makeText(ZhiTongCheActivity.this, "您点击了提交", Toast.LENGTH_SHORT).show();
			name=edit_name.getText().toString();
			brithday=edit_brithday.getText().toString();
			address=edit_birthPlace.getText().toString();
			ID_card=edit_huzhao.getText().toString();
			tel=edit_shouji.getText().toString();
			email=edit_mail.getText().toString();
			qq=edit_qq.getText().toString();
			address_send=edit_tongxundizhi.getText().toString();
			kaixue_date=edit_kaixuedata.getText().toString();
			// With "other" chosen, the typed duration is read again here. For example, tapping
			// "other" while edit_qita is empty, then typing "20周", sends "20周".
			if(shichang_qita){
				xuexi_shichang=edit_qita.getText().toString();
			}
			// Only the first missing item is reported, in this order: name, birth date, birth
			// place, passport, photo, phone, email, postal address. QQ and the choice fields are
			// optional.
			if(name.equals("")){
				dialog("请填写姓名");
				isDenglu();
			}else if(brithday.equals("")){
				dialog("请填写出生日期");
				isDenglu();
			}else if(address.equals("")){
				dialog("请填写出生地");
				isDenglu();
			}else if(ID_card.equals("")){
				dialog("请填写护照号");
				isDenglu();
			}else if(image.equals("")){
				dialog("请上传身份证或护照照片");
			}else if(tel.equals("")){
				dialog("请填写手机号码");
				isDenglu();
			}else if(email.equals("")){
				dialog("请填写email");
				isDenglu();
			}else if(address_send.equals("")){
				dialog("请填写详细可邮寄地址");
				isDenglu();
			}else{
				// Each required field is known to be non-empty by this point, so the request is
				// started on a new thread; each tap that gets this far starts another request.
				if(name.equals("")==false&&brithday.equals("")==false&&address.equals("")==false
						&&ID_card.equals("")==false&&image.equals("")==false&&tel.equals("")==false
						&&email.equals("")==false&&address_send.equals("")==false){
					new Thread(new MyRunble2()).start();
				}
			}
			break;
		default:
			break;
		}
		
	}
	/*
	 * 从相册获取
	 */
	private void choseHeadImageFromGallery() {
		// ACTION_PICK with an image MIME type lets the user choose a picture; the chosen URI comes
		// back in onActivityResult under CODE_GALLERY_REQUEST.
		Intent intentFromGallery = new Intent();
		intentFromGallery.setType("image/*"); // 设置文件类型
		intentFromGallery.setAction(Intent.ACTION_PICK);
		startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
	}

	/**
	 * Links the two steps: a gallery pick leads to a crop, and the crop result leads to the
	 * preview and upload. Any result whose code is RESULT_CANCELED only shows a toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {
			Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
		} else {
			switch (requestCode) {
			case CODE_GALLERY_REQUEST:
				// Hands the picked content URI straight to the crop activity, so the upload only
				// ever uses the cropped bitmap.
				cropRawPhoto(data.getData());
				break;
			case CODE_RESULT_REQUEST:
				// The cropped bitmap arrives inside the result intent's extras, so a null intent
				// is skipped and nothing is uploaded.
				if (data != null) {
					setImageToHeadView(data);
				}
				break;
			}
			// super is reached only for results that were not cancelled.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Uses the implicit crop action with a 1:1 aspect ratio and 200x200 output. This only works if
	 * some installed app handles that action.
	 */
	public void cropRawPhoto(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", output_X);
		intent.putExtra("outputY", output_Y);
		// return-data asks for the bitmap inside the result extras under "data" instead of as a
		// file, which setImageToHeadView reads back.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CODE_RESULT_REQUEST);
	}

	/**
	 * Shows the cropped bitmap in img_sfz, encodes it, and uploads it on a new thread; image is
	 * only updated later, when that upload succeeds.
	 */
	private void setImageToHeadView(Intent intent) {
		Bundle extras = intent.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			img_sfz.setImageBitmap(photo);
			img_sfz.setVisibility(View.VISIBLE);
			// Keeps the encoded string in the result field as well as passing it to the worker
			// thread.
			result=bitmapToBase64(photo);
			new Thread(new MyRunble(result)).start();
		}
	}

	/**
	 * A null bitmap returns null. Otherwise it returns the Base64 text of a JPEG encoding of the
	 * bitmap.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				// JPEG at quality 100 keeps the most detail and gives the largest output; with the
				// 200x200 crop, the payload stays small.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				// Base64.DEFAULT adds line breaks every 76 characters, and the form encoding of
				// the upload carries those breaks along.
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is flushed and closed again here; closing a ByteArrayOutputStream has no
			// effect, so repeating it raises no error.
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Last Base64 string produced by setImageToHeadView.
	 */
	private String result=null;
	/**
	 * Uploads one encoded photo with act=reg_img. On an HTTP 200 whose JSON has "data", that value
	 * is written into image and message 1 is posted; every other outcome is only logged.
	 */
	public class MyRunble implements Runnable{
		private String  pin;
		public MyRunble(String pin){
			this.pin=pin;
		}
		@Override
		public void run() {
			HttpPost post=new HttpPost(url);
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act","reg_img"));
			params.add(new BasicNameValuePair("pin", pin));
			DefaultHttpClient client=new DefaultHttpClient();
			try {
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse response=client.execute(post);
				// With a non-200 status nothing is posted, so the user gets no message and image
				// keeps its earlier value.
				if(response.getStatusLine().getStatusCode()==200){
					String str=EntityUtils.toString(response.getEntity());
					JSONObject object=new JSONObject(str);
					// getString throws JSONException when "data" is missing, which lands in the
					// catch below and skips the success message.
					image=object.getString("data");
					Message msg=Message.obtain();
					msg.what=1;
					handler.sendMessage(msg);
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// Shuts down the per-request client in every case, freeing its connections whether
				// or not the request succeeded.
				client.getConnectionManager().shutdown();
			}
		}
		
	}
	/**
	 * Sends the whole application as one form POST with act=lx_sq_sub. Fields the user never set
	 * go as null values.
	 */
	public class MyRunble2 implements Runnable{
		@Override
		public void run() {
			HttpPost post=new HttpPost(url);
			List<NameValuePair> params=new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("act","lx_sq_sub"));
			params.add(new BasicNameValuePair("title",name));
			params.add(new BasicNameValuePair("sex", sex));
			params.add(new BasicNameValuePair("birthday", brithday));
			params.add(new BasicNameValuePair("address", address));
			params.add(new BasicNameValuePair("guoji", guoja));
			params.add(new BasicNameValuePair("ID_card", ID_card));
			params.add(new BasicNameValuePair("image", image));
			params.add(new BasicNameValuePair("tel", tel));
			params.add(new BasicNameValuePair("email", email));
			params.add(new BasicNameValuePair("qq", qq));
			params.add(new BasicNameValuePair("address_send", address_send));
			params.add(new BasicNameValuePair("radio_kecheng", radio_kecheng));
			params.add(new BasicNameValuePair("xuenian", xuenian));
			params.add(new BasicNameValuePair("xueli", xueli));
			params.add(new BasicNameValuePair("xuexiyuyan", xuexiyuyan));
			params.add(new BasicNameValuePair("zhuanyelingyu", zhuanyelingyu));
			params.add(new BasicNameValuePair(" sq_zhuanye", sq_zhuanye));
			params.add(new BasicNameValuePair("sq_xueyan", sq_xueyuan));
			params.add(new BasicNameValuePair("jiaxuan_yuyan", jiaxuan_yuyan));
			params.add(new BasicNameValuePair("xiashu_yuyan", xiashu_yuyan));
			params.add(new BasicNameValuePair("xiashu_xuexiao", xiashu_xuexiao));
			params.add(new BasicNameValuePair("xuexi_shichang", xuexi_shichang));
			params.add(new BasicNameValuePair("yuyankecheng", yuyankecheng));
			params.add(new BasicNameValuePair("kaixue_date", kaixue_date));
			params.add(new BasicNameValuePair("kecheng_shiqi", kecheng_shiqi));
			params.add(new BasicNameValuePair("xiangmu", xiangmu));
			params.add(new BasicNameValuePair("canjiazhoushu", canjiazhoushu));
			params.add(new BasicNameValuePair("addtime", addtime));
			
			DefaultHttpClient client=new DefaultHttpClient();
			try {
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse response=client.execute(post);
				// A non-200 status shows the generic failure dialog through message 3.
				if(response.getStatusLine().getStatusCode()!=200){
					handler.sendEmptyMessage(3);
				}else{
					JSONObject object=new JSONObject(EntityUtils.toString(response.getEntity()));
					// optInt gives 0 when errCode is missing or not a number, so such a reply
					// counts as success. Any non-zero code shows errMsg, or the default text when
					// errMsg is empty.
					if(object.optInt("errCode")!=0){
						handler.obtainMessage(3, object.optString("errMsg")).sendToTarget();
					}else{
						handler.sendEmptyMessage(2);
						// On success, the toast is queued first and then the activity is closed,
						// so the message outlives the form.
						finish();
					}
				}
			} catch (UnsupportedEncodingException e) {
				// This exception is caught before the wider IOException, and in this branch no
				// failure message is posted.
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(3);
			} catch (IOException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(3);
			} catch (JSONException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(3);
			} finally {
				// Shuts down the client in every case, like the upload thread.
				client.getConnectionManager().shutdown();
			}
		}
	}
	
	/**
	 * Shows a message with a single OK button, used both for validation errors and for failures
	 * relayed from the handler.
	 */
	public void dialog(String str){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
        Dialog di=builder.create();
        di.show();
	}
	/**
	 * Turns a tap on a date field into a date picker dialog instead of the keyboard. The two
	 * fields differ only in title and in which box gets the result.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {//日期选择监听
		// Only ACTION_DOWN opens the dialog, so a tap opens one dialog and not one more when the
		// finger lifts.
		if (event.getAction() == MotionEvent.ACTION_DOWN){ 
			   // 创建弹出式Dialog。
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// 加载data_dialogue.xml文件对应的View。
			final View dialogView =  View.inflate(this,  // Context对象
			    R.layout.data_dialogue, null);
			// 获取data_dialogue.xml文件中定义的DatePicker组件。
			final DatePicker datePicker = (DatePicker) dialogView
			    .findViewById(R.id.date_picker);
			// 为builder设置View对象。
			builder.setView(dialogView);
			
			
			// The picker starts at today's date each time and ignores any date already in the
			// field.
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			// 初始化DatePicker组件为当前日期。
			datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
			                   cal.get(Calendar.DAY_OF_MONTH), null);

			if (v.getId() == R.id.edit_brithdate) {
				// The event is passed on so the field still gets focus. The input type is set to
				// TYPE_NULL around the cursor move so no soft keyboard appears, and then the old
				// type is put back.
				int inputType = edit_brithday.getInputType();  
			    edit_brithday.onTouchEvent(event);            // 调用事件处理器方法  
			    edit_brithday.setInputType(InputType.TYPE_NULL); // 不弹出软键盘
			    edit_brithday.setSelection(edit_brithday.getText().length()); 
			    edit_brithday.setInputType(inputType);
				
				builder.setTitle("请选择出生日期");
				builder.setPositiveButton("确定",  // 设置按钮的标题
				    new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog,
				                        int which) {
				        	StringBuffer sb = new StringBuffer(); 
				        	// DatePicker months count from 0, so one is added. For example, year
				        	// 2000, month index 0 and day 5 give "2000-01-05".
				        	sb.append(String.format("%d-%02d-%02d",
				        	    datePicker.getYear(),
				        	    datePicker.getMonth() + 1,
				        	    datePicker.getDayOfMonth())); 
				        	edit_brithday.setText(sb); 
							
				        	dialog.cancel();
				       }
				});
				builder.setNegativeButton("取消",  // 设置按钮的标题
	                    new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog,
	                                        int which) {
	                        	// Cancel clears the field, so a date entered earlier is removed,
	                        	// not kept.
	                        	edit_brithday.setText("");
	                            dialog.cancel();
	                       }
	            });
			}
			// Same flow for the planned start date, filling edit_kaixuedata, which is read into
			// kaixue_date when the form is submitted.
			if (v.getId() == R.id.edit_kaixuedata) {
				int inputType = edit_kaixuedata.getInputType();  
			    edit_kaixuedata.onTouchEvent(event);            // 调用事件处理器方法  
			    edit_kaixuedata.setInputType(InputType.TYPE_NULL); // 不弹出软键盘
			    edit_kaixuedata.setSelection(edit_kaixuedata.getText().length()); 
			    edit_kaixuedata.setInputType(inputType);
				
				builder.setTitle("计划申请开学日期");
				
				builder.setPositiveButton("确定",  // 设置按钮的标题
					new DialogInterface.OnClickListener() {
				        @Override
				        public void onClick(DialogInterface dialog,
				                        int which) {
				        	StringBuffer sb = new StringBuffer(); 
				        	sb.append(String.format("%d-%02d-%02d",
				        	    datePicker.getYear(),
				        	    datePicker.getMonth() + 1,
				        	    datePicker.getDayOfMonth())); 
				        	edit_kaixuedata.setText(sb); 
							
				        	dialog.cancel();
				       }
				});
				builder.setNegativeButton("取消",  // 设置按钮的标题
	                    new DialogInterface.OnClickListener() {
	                        @Override
	                        public void onClick(DialogInterface dialog,
	                                        int which) {
	                        	edit_kaixuedata.setText("");
	                            dialog.cancel();
	                       }
	            });
			}
			Dialog di=builder.create();
	        di.show();
		} 
		// Returning true consumes every touch on these fields, including moves and lifts, so only
		// the forwarded ACTION_DOWN reaches the EditText.
		return true;
	}
	/**
	 * Opens the login screen when MainApplication reports the user is not logged in; the
	 * validation branches in onClick call it after showing their dialog.
	 */
	private void isDenglu() {
		if (!MainApplication.isDenglu()) {
			Intent intent=new Intent(ZhiTongCheActivity.this, DengluActivity.class);
			startActivity(intent);
		}
	}
}
