/*
 * Logs the app in with the last saved account and loads the user's study progress. setUser binds
 * AIMPService, reads the newest name and password row from the local User.db table Userid, then
 * starts MyRunble on a new thread. That thread posts the credentials as a UTF-8 form with
 * act=sub_login. On HTTP 200 with errCode 0 it turns each entry of data.xuexi into a JingDu
 * appended to MainApplication's shared list. It then sets the login flag and calls SetJingdu,
 * which copies each record's per value into the matching MainApplication A field.
 */
package com.dordador.basis;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;

import com.dordador.bean.JingDu;
import com.dordador.service.AIMPService;
import com.dordador.sql.UserSql;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 * */
public class MoMoDenglu {
	
	private static String url = "https://school.example/admin_1/json.php";
	
	/**
	 * Opened anew on each setUser call; the database handle is left open after the query.
	 */
	private static UserSql helper;
	
	private static SQLiteDatabase database;
	
	/**
	 * Written by setUser before the worker thread starts and read inside it; if Userid has no rows
	 * they keep their earlier values, null on first use.
	 */
	private static String username = null;
	private static String password = null;
	
	
	/**
	 * Points at MainApplication's shared list once the worker has run, so SetJingdu walks every
	 * record added by any login so far, not only the latest response.
	 */
	private static List<JingDu> list_j = new ArrayList<JingDu>();
	private static AIMPService aimpService;
	/**
	 * Binding callback that publishes the service to Config.service. The cast only holds when the
	 * binder handed back is an AIMPService.AIMPBinder, as for a service in this process.
	 * Config.service stays null until the callback arrives, which happens after bindService
	 * returns.
	 */
	public static ServiceConnection conn = new ServiceConnection(){

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
			
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			aimpService = ((AIMPService.AIMPBinder)service).getService();
			Config.service = aimpService;

		}
		
	};
	/**
	 * Binding is asynchronous and independent of the login request, so the service may connect
	 * before or after the login thread finishes.
	 */
	public static void setUser(Context context){
		Intent service = new Intent(context,AIMPService.class);
		context.bindService(service, conn, Context.BIND_AUTO_CREATE);
		helper = new UserSql(context, "User.db", null, 1);
		database = helper.getWritableDatabase();
		// moveToLast picks the final row the query returns, so with several saved accounts the
		// last one in table order is used.
		Cursor cursor = database.rawQuery("select * from Userid",null);
		if(cursor.moveToLast()){
			username = cursor.getString(cursor.getColumnIndex("name"));
			password = cursor.getString(cursor.getColumnIndex("password"));
		}
		cursor.close();
				
		
	// Started after the credentials are read, so the Thread.start ordering guarantees the worker
	// sees them; the network call has to run off the main thread on Android.
	new Thread(new MyRunble()).start();
		
	}

	
	public static class MyRunble implements Runnable{

		@Override
		public void run() {
			// Each run builds its own client and request; concurrent runs share only the static
			// credentials and lists.
			HttpPost hp = new HttpPost(url);
			//生成参数队列
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("act", "sub_login"));
			list.add(new BasicNameValuePair("username", username));
			list.add(new BasicNameValuePair("password", password));
			DefaultHttpClient hc = new DefaultHttpClient();
			try {
				//设置编码
				hp.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
				//链接并获取结果
				HttpResponse hpe = hc.execute(hp);
				//判断是否有返回结果
				if (hpe.getStatusLine().getStatusCode() == 200) {
					//拿到返回的结果并转换成字符串
					String text = EntityUtils.toString(hpe.getEntity());
					JSONObject json;
					//解析JSON 把需要的数据提取出来
					json = new JSONObject(text);
					// errCode arrives as a string field and is parsed as an integer; any value
					// other than 0 ends the run without touching shared state.
					int errCode = Integer.parseInt(json.getString("errCode"));
					if (errCode == 0) {
						int big_class_id = 0;
						int middle_class_id = 0;
						int types = 0;
						int per = 0;
						
						// 查看进度
						JSONArray array = json.getJSONObject("data")
								.getJSONArray("xuexi");
						// Appends into the shared list instead of a fresh one, so earlier records
						// remain and a repeated login adds the same entries again if the server
						// returns them again.
						list_j = MainApplication.getList_j();
						for (int i = 0; i < array.length(); i++) {
							JingDu jd = new JingDu();
							// getString and getInt throw JSONException when a key is missing or
							// not convertible, which aborts the loop; entries already appended
							// stay in the list.
							JSONObject jsonObject21 = array.getJSONObject(i);
							jd.setId(jsonObject21.getString("id"));
							jd.setUserid(jsonObject21.getString("userid"));
							jd.setSortid(jsonObject21.getString("sortid"));
							jd.setTitle(jsonObject21.getString("title"));
							jd.setTitle_style(jsonObject21
									.getString("title_style"));
							jd.setThumb(jsonObject21.getString("thumb"));
							jd.setAddtime(jsonObject21.getString("addtime"));
							jd.setIsshow(jsonObject21.getString("isshow"));
							jd.setMember_id(jsonObject21.getString("member_id"));
							// The three ids are kept as ints because SetJingdu switches on them to
							// pick a field.
							big_class_id = jsonObject21.getInt("big_class_id");
							jd.setBig_class_id(big_class_id);
							middle_class_id = jsonObject21
									.getInt("middle_class_id");
							jd.setMiddle_class_id(middle_class_id);
							types = jsonObject21.getInt("types");
							jd.setTypes(types);
							per = jsonObject21.getInt("per");
							jd.setPer(per);
							jd.setPer_num(jsonObject21.getString("per_num"));
							
							list_j.add(jd);
						}
						if (errCode == 0) {
							// Reached only after every entry parsed, so a JSONException mid-array
							// leaves the flag false and skips SetJingdu.
							MainApplication.setDenglu(true);
							SetJingdu();
						}
					}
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
				// Runs on every path, including errors, to release the client's connections.
				hc.getConnectionManager().shutdown();
			}

		
		}
		
	}
	/**
	 * Maps each record to one field by big class, then middle class, then type. Example:
	 * big_class_id 2, middle_class_id 13, types 4 and per 60 set A2_13_4 to 60. Combinations
	 * outside the table, such as big class 1 with middle class 12, or type 3, are skipped. When
	 * two records hit the same field, the later one in the list wins.
	 */
	public static void SetJingdu(){
		for(int i = 0 ; i < list_j.size() ; i++){
			JingDu jd = list_j.get(i);
			int big_class_id = jd.getBig_class_id();
			int middle_class_id = jd.getMiddle_class_id();
			int types = jd.getTypes();
			switch (big_class_id) {
			// Big class 1 covers middle classes 1 to 10.
			case 1:
				switch (middle_class_id) {
				case 1:
					switch (types) {
					case 1:
						MainApplication.A1_1_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_1_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_1_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_1_5 = jd.getPer();
						break;
					}

					break;
				case 2:
					switch (types) {
					case 1:
						MainApplication.A1_2_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_2_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_2_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_2_5 = jd.getPer();
						break;
					}
					break;
				case 3:
					switch (types) {
					case 1:
						MainApplication.A1_3_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_3_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_3_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_3_5 = jd.getPer();
						break;
					}
					break;
				case 4:
					switch (types) {
					case 1:
						MainApplication.A1_4_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_4_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_4_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_4_5 = jd.getPer();
						break;
					}
					break;
				case 5:
					switch (types) {
					case 1:
						MainApplication.A1_5_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_5_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_5_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_5_5 = jd.getPer();
						break;
					}
					break;
				case 6:
					switch (types) {
					case 1:
						MainApplication.A1_6_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_6_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_6_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_6_5 = jd.getPer();
						break;
					}
					break;
				case 7:
					switch (types) {
					case 1:
						MainApplication.A1_7_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_7_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_7_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_7_5 = jd.getPer();
						break;
					}
					break;
				case 8:
					switch (types) {
					case 1:
						MainApplication.A1_8_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_8_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_8_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_8_5 = jd.getPer();
						break;
					}
					break;
				case 9:
					switch (types) {
					case 1:
						MainApplication.A1_9_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_9_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_9_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_9_5 = jd.getPer();
						break;
					}
					break;
				case 10:
					switch (types) {
					case 1:
						MainApplication.A1_10_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A1_10_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A1_10_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A1_10_5 = jd.getPer();
						break;
					}
					break;
				}
				break;
			// Big class 2 covers middle classes 11 to 20; a record here with middle class 1 to 10
			// matches nothing.
			case 2:
				switch (middle_class_id) {
				case 11:
					switch (types) {
					case 1:
						MainApplication.A2_11_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_11_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_11_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_11_5 = jd.getPer();
						break;
					}
					break;
				case 12:
					switch (types) {
					case 1:
						MainApplication.A2_12_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_12_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_12_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_12_5 = jd.getPer();
						break;
					}
					break;
				case 13:
					switch (types) {
					case 1:
						MainApplication.A2_13_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_13_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_13_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_13_5 = jd.getPer();
						break;
					}
					break;
				case 14:
					switch (types) {
					case 1:
						MainApplication.A2_14_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_14_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_14_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_14_5 = jd.getPer();
						break;
					}
					break;
				case 15:
					switch (types) {
					case 1:
						MainApplication.A2_15_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_15_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_15_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_15_5 = jd.getPer();
						break;
					}
					break;
				case 16:
					switch (types) {
					case 1:
						MainApplication.A2_16_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_16_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_16_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_16_5 = jd.getPer();
						break;
					}
					break;
				case 17:
					switch (types) {
					case 1:
						MainApplication.A2_17_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_17_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_17_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_17_5 = jd.getPer();
						break;
					}
					break;
				case 18:
					switch (types) {
					case 1:
						MainApplication.A2_18_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_18_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_18_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_18_5 = jd.getPer();
						break;
					}
					break;
				case 19:
					switch (types) {
					case 1:
						MainApplication.A2_19_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_19_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_19_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_19_5 = jd.getPer();
						break;
					}
					break;
				// Last middle class handled; records with higher ids fall out of both switches
				// without effect.
				case 20:
					switch (types) {
					case 1:
						MainApplication.A2_20_1 = jd.getPer();
						break;
					case 2:
						MainApplication.A2_20_2 = jd.getPer();
						break;
					case 4:
						MainApplication.A2_20_4 = jd.getPer();
						break;
					case 5:
						MainApplication.A2_20_5 = jd.getPer();
						break;
					}
					break;
				}
				break;
			}
		}
	}
}
