package com.torvebex.dordador;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's host under Robolectric: boots the app from its manifest, starts a launcher activity, then does
 * what the device would: starts the activities the app asks for, hands back results, binds the app's
 * services and lets media play to the end. As a program (main) it reads user actions from standard input
 * and prints the screen after each; tests use the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Host {

	private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private static final List<Integer> requestCodes = new ArrayList<>();
	/** How many toasts the screen has printed; each one shown after them is printed, the same text again too. */
	private static int toastsSeen;
	/** The page each web view last loaded (url, then its html), as a browser engine would keep it. */
	private static final java.util.Map<android.webkit.WebView, String[]> pages = new java.util.WeakHashMap<>();
	/** The intents the app sent outside itself (dialler, market, share...). */
	public static final List<Intent> outside = new ArrayList<>();

	/** Logs the stand-in server's first user in, as the login screen does. */
	public static void login() {
		com.torvebex.dordador.bean.User user = new com.torvebex.dordador.bean.User();
		user.setUser_name("13800000001");
		user.setUserCode("U0001");
		AppContext.getInstance().saveLoginInfo(user);
	}

	/** Logs a user of the older screens (com.dordador) in through their login screen. */
	public static void denglu(String name, String password) {
		boot(com.dordador.dengluActivity.DengluActivity.class);
		type("edittext_yonghuming", name);
		type("edittext_mima", password);
		tap("textview_denglu");
		waitFor(() -> top() == null);
	}

	/** What the older screens' login screen leaves on a successful log in of the stand-in's first user. */
	public static void loginOld() {
		android.content.ContentValues v = new android.content.ContentValues();
		v.put("name", "13800000001");
		v.put("password", "123456");
		v.put("rand_code", "R1");
		v.put("ID", "1");
		new com.dordador.sql.UserSql(RuntimeEnvironment.getApplication(), "User.db", null, 1).getWritableDatabase().insert("Userid", null, v);
		com.dordador.basis.MainApplication.setDenglu(true);
	}

	/** The last verification code the stand-in server "sent" to this phone (it prints them to its log). */
	public static String smsCode(String phone) {
		try {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("SMS code for " + phone + ": (\\d+)")
					.matcher(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("target/server.log")), "UTF-8"));
			String code = null;
			while (m.find()) code = m.group(1);
			return code;
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the app at the given launcher activity. */
	public static Activity boot(Class<? extends Activity> launcher) {
		return boot(new Intent(RuntimeEnvironment.getApplication(), launcher));
	}

	public static Activity boot(Intent intent) {
		resolveHosts();
		// The last boot's activities end as the system would end them, so their timers stop with them.
		for (int i = stack.size() - 1; i >= 0; i--) {
			end(i);
		}
		stack.clear();
		requestCodes.clear();
		outside.clear();
		toastsSeen = 0;
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		newRequestQueue();
		bindServices();
		launch(intent, -1);
		settle();
		return top();
	}

	private static boolean resolved;

	/**
	 * Looks the stand-in's host names up once, from this thread; the JVM keeps them (sun.net.inetaddr.ttl=-1).
	 * A Volley thread interrupted by a queue's stop() can't read the hosts file, and its failed lookup would
	 * be kept for seconds.
	 */
	private static void resolveHosts() {
		if (resolved) {
			return;
		}
		try {
			for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("jdk.net.hosts.file")))) {
				for (String name : line.startsWith("#") ? new String[0] : line.trim().split("\\s+")) {
					java.net.InetAddress.getAllByName(name);
				}
			}
			resolved = true;
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The app keeps one Volley queue for good, but each boot is a new application: an answer the last
	 * one left undelivered would hold back every later request for the same URL, so the queue starts anew.
	 */
	private static void newRequestQueue() {
		try {
			java.lang.reflect.Field queue = Class.forName("com.torvebex.dordador.api.iml.volley.VolleyBaseHttpEngine").getDeclaredField("mQueue");
			queue.setAccessible(true);
			if (queue.get(null) != null) {
				((com.android.volley.RequestQueue) queue.get(null)).stop();
				queue.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static void bindServices() {
		try {
			android.app.Application app = RuntimeEnvironment.getApplication();
			ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
			for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
				ComponentName name = new ComponentName(app, info.name);
				Intent intent = new Intent().setComponent(name);
				@SuppressWarnings("unchecked")
				ServiceController<?> controller = Robolectric.buildService((Class<android.app.Service>) Class.forName(info.name), intent).create();
				shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, name, controller.get().onBind(intent));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void launch(Intent intent, int requestCode) {
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
			stack.add(controller);
			requestCodes.add(requestCode);
			controller.setup();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static final java.util.Set<VideoView> played = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

	/** Videos the top activity started play to their end at once (unless it is closing). */
	private static void playVideos(View v) {
		if (v instanceof VideoView && !top().isFinishing()) {
			ShadowVideoView video = shadowOf((VideoView) v);
			if (video.getCurrentVideoState() == ShadowVideoView.START && played.add((VideoView) v)) {
				if (video.getOnPreparedListener() != null) {
					video.getOnPreparedListener().onPrepared(null);
				}
				if (video.getOnCompletionListener() != null) {
					video.getOnCompletionListener().onCompletion(null);
				}
			}
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				playVideos(((ViewGroup) v).getChildAt(i));
			}
		}
	}

	public static Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Starts what the app asked for and closes what it finished, until nothing is left to do. */
	private static boolean settle() {
		boolean changed = false;
		for (boolean again = true; again;) {
			again = false;
			shadowOf(Looper.getMainLooper()).idle();
			playVideos(top() == null ? null : top().getWindow().getDecorView());
			ShadowActivity.IntentForResult next = top() == null ? null : shadowOf(top()).getNextStartedActivityForResult();
			if (next != null) {
				Intent intent = next.intent;
				if (intent.getComponent() == null) {
					android.content.pm.ResolveInfo inApp = RuntimeEnvironment.getApplication().getPackageManager()
							.resolveActivity(new Intent(intent).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
					if (inApp == null) {
						outside.add(intent);
						System.out.println("[outside the app] " + intent);
						again = true;
						next = null;
					} else {
						intent.setClassName(inApp.activityInfo.packageName, inApp.activityInfo.name);
					}
				}
				if (next != null) {
					launch(intent, next.requestCode);
					again = changed = true;
				}
			}
			if (top() != null && loadPages(top().getWindow().getDecorView())) {
				again = changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity activity = stack.get(i).get();
				if (activity.isFinishing()) {
					boolean wasTop = i == stack.size() - 1;
					ShadowActivity shadow = shadowOf(activity);
					end(i);
					stack.remove(i);
					int requestCode = requestCodes.remove(i);
					if (wasTop && !stack.isEmpty()) {
						Activity below = top();
						if (requestCode >= 0) {
							shadowOf(below).receiveResult(new Intent(activity, activity.getClass()), shadow.getResultCode(), shadow.getResultIntent());
						}
						stack.get(stack.size() - 1).restart().start().resume();
					}
					again = changed = true;
				}
			}
		}
		return changed;
	}

	/** Ends the activity at stack place i: the top one is paused and stopped first, the others are stopped already. */
	private static void end(int i) {
		if (i == stack.size() - 1) {
			stack.get(i).pause().stop();
		}
		stack.get(i).destroy();
	}

	/** What a web view's engine does: fetches the url it was told to load and reports start, title and finish. */
	private static boolean loadPages(View root) {
		boolean loaded = false;
		for (android.webkit.WebView web : webViews(root, new ArrayList<>())) {
			String url = shadowOf(web).getLastLoadedUrl();
			String[] page = pages.get(web);
			if (url != null && (page == null || !url.equals(page[0]))) {
				String html = "";
				try (java.io.InputStream in = new java.net.URL(url).openStream()) {
					html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
				} catch (Exception e) {
					System.out.println("[web] " + url + ": " + e);
				}
				pages.put(web, new String[] { url, html });
				android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
				android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
				java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
				if (client != null) client.onPageStarted(web, url, null);
				if (chrome != null) chrome.onProgressChanged(web, 100);
				if (chrome != null && title.find()) chrome.onReceivedTitle(web, title.group(1));
				if (client != null) client.onPageFinished(web, url);
				loaded = true;
			}
		}
		return loaded;
	}

	private static List<android.webkit.WebView> webViews(View v, List<android.webkit.WebView> found) {
		if (v instanceof android.webkit.WebView) {
			found.add((android.webkit.WebView) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				webViews(((ViewGroup) v).getChildAt(i), found);
			}
		}
		return found;
	}

	/** Taps the link with this text (or href) in the page of the shown web view. */
	public static void link(String key) {
		for (android.webkit.WebView web : webViews(top().getWindow().getDecorView(), new ArrayList<>())) {
			String[] page = pages.get(web);
			java.util.regex.Matcher a = java.util.regex.Pattern.compile("<a [^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>").matcher(page == null ? "" : page[1]);
			while (a.find()) {
				if (key.equals(a.group(1)) || key.equals(a.group(2))) {
					String url = java.net.URI.create(page[0]).resolve(a.group(1)).toString();
					android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
					if (client == null || !client.shouldOverrideUrlLoading(web, url)) web.loadUrl(url);
					settle();
					return;
				}
			}
		}
		throw new AssertionError("no link '" + key + "' on screen:\n" + screen());
	}

	/** Lets the app run (the clock going on with real time) until cond holds, for at most timeoutMs. */
	public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			settle();
			if (cond.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	public static void waitFor(BooleanSupplier cond) {
		if (!waitFor(cond, 15000)) {
			throw new AssertionError("timed out; screen:\n" + screen());
		}
	}

	/** Runs the app until it has been quiet for a second (or the given seconds have passed). */
	public static void idle(double seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() < end) {
			if (settle()) {
				quietSince = System.currentTimeMillis();
			}
			if (seconds <= 0 && System.currentTimeMillis() - quietSince > 1000) {
				return;
			}
			sleep(50);
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				quietSince = System.currentTimeMillis();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The windows on the screen, the front one first: a popup, a dialog, the top activity. */
	public static List<View> roots() {
		List<View> roots = new ArrayList<>();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			roots.add(popup.getContentView());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog is on the screen only while the activity that shows it is on top.
		if (dialog != null && dialog.isShowing() && (owner(dialog) == null || owner(dialog) == top())) {
			roots.add(dialog.getWindow().getDecorView());
		}
		if (top() != null) {
			roots.add(top().getWindow().getDecorView());
		}
		return roots;
	}

	private static Activity owner(Dialog dialog) {
		android.content.Context c = dialog.getContext();
		while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
			c = ((android.content.ContextWrapper) c).getBaseContext();
		}
		return c instanceof Activity ? (Activity) c : null;
	}

	/** A shown view by id name or by its text. */
	public static View find(String key) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
		View[] found = new View[1];
		// A view the app is still loading gets a few seconds to show, as a user would wait for it.
		waitFor(() -> {
			for (View root : roots()) {
				if ((found[0] = find(root, key, id)) != null) {
					return true;
				}
			}
			return false;
		}, 5000);
		if (found[0] == null) {
			throw new AssertionError("no view '" + key + "' on screen:\n" + screen());
		}
		return found[0];
	}

	private static View find(View v, String key, int id) {
		if (!v.isShown() || offPage(v)) {
			return null;
		}
		if ((id != 0 && v.getId() == id) || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), key, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps a view by id name or text; a pager taps the page it shows. */
	public static void tap(String key) {
		View v = find(key);
		if (v instanceof android.support.v4.view.ViewPager) {
			ViewGroup pager = (ViewGroup) v;
			for (int i = 0; i < pager.getChildCount(); i++) {
				if (!offPage(pager.getChildAt(i)) && !((android.support.v4.view.ViewPager.LayoutParams) pager.getChildAt(i).getLayoutParams()).isDecor) {
					v = pager.getChildAt(i);
				}
			}
		}
		click(v);
	}

	/** A finger's tap on v: the nearest clickable view from v up takes it (a list row, its list), unless it is disabled. */
	private static void click(View v) {
		View tapped = v;
		while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		if (!v.isClickable() && !(v.getParent() instanceof AdapterView)) {
			// Nothing from there up takes the touch: it goes on to what lies under it (a caption over an image).
			int[] at = new int[2];
			tapped.getLocationOnScreen(at);
			for (View p = tapped; p != null && !v.isClickable(); p = p.getParent() instanceof View ? (View) p.getParent() : null) {
				View under = hit(p, at[0] + tapped.getWidth() / 2, at[1] + tapped.getHeight() / 2);
				v = under == null ? v : under;
			}
		}
		if (v.getParent() instanceof AdapterView && !v.isClickable()) {
			AdapterView<?> list = (AdapterView<?>) v.getParent();
			int position = list.getPositionForView(v);
			list.performItemClick(v, position, list.getItemIdAtPosition(position));
		} else if (v.isEnabled()) {
			v.performClick();
		}
		settle();
	}

	/** The view a touch at (x, y) on the screen reaches, as the device hands it on: front children first, then v if it is clickable. */
	private static View hit(View v, int x, int y) {
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		if (!v.isShown() || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
			return null;
		}
		for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
			View child = hit(((ViewGroup) v).getChildAt(i), x, y);
			if (child != null) {
				return child;
			}
		}
		return v.isClickable() ? v : null;
	}

	public static void type(String key, String text) {
		((EditText) find(key)).setText(text);
		settle();
	}

	/** A list by id name or text; a pull-to-refresh view gives the list inside it. */
	private static AdapterView<?> list(String key) {
		View v = find(key);
		return (AdapterView<?>) (v instanceof com.handmark.pulltorefresh.library.PullToRefreshBase ? ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) v).getRefreshableView() : v);
	}

	/** The adapter position of row n (from 0) of a list: the rows after its header views. */
	private static int position(AdapterView<?> list, int n) {
		return n + (list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0);
	}

	/** Picks row n (from 0) of a list. */
	public static void row(String key, int n) {
		AdapterView<?> list = list(key);
		int position = position(list, n);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		settle();
	}

	/** Taps a view (by id name or text) inside row n (from 0) of a list. */
	public static void tap(String list, int n, String key) {
		AdapterView<?> view = list(list);
		View row = view.getChildAt(position(view, n) - view.getFirstVisiblePosition());
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
		View found = row == null ? null : find(row, key, id);
		if (found == null) {
			throw new AssertionError("no view '" + key + "' in row " + n + " of " + list + ":\n" + screen());
		}
		click(found);
	}

	/** Swipes a pager to page n (from 0), once it has that page. */
	public static void page(String key, int n) {
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) find(key);
		waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > n);
		pager.setCurrentItem(n);
		settle();
	}

	/** Pulls a pull-to-refresh view down at its top, or (up) up at its end, with a finger's touch events. */
	public static void pull(String key, boolean up) {
		View v = find(key);
		View inner = ((com.handmark.pulltorefresh.library.PullToRefreshBase<?>) v).getRefreshableView();
		if (inner instanceof android.widget.AbsListView) {
			// the last row is the library's own footer, which can't be selected
			((android.widget.AbsListView) inner).setSelection(up ? ((android.widget.AbsListView) inner).getCount() - 2 : 0);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		long t = android.os.SystemClock.uptimeMillis();
		float y = v.getHeight() / 2f, d = up ? -1 : 1;
		float[] ys = { y, y + d * 20, y + d * 40, y + d * v.getHeight() };
		for (int i = 0; i < 4; i++) {
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, i == 0 ? 0 : 2, 10, ys[i], 0));
		}
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 1, 10, ys[3], 0));
		settle();
	}

	/**
	 * The device's gallery and crop apps: answers the app's last request outside itself with a picked
	 * picture, or with the cropped one when it asked for a crop.
	 */
	public static void photo() {
		Intent asked = outside.get(outside.size() - 1);
		Intent result = "com.android.camera.action.CROP".equals(asked.getAction())
				? new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888))
				: new Intent().setData(android.net.Uri.parse("content://media/external/images/media/1"));
		shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, result);
		settle();
	}

	/** The back key: an open dialog takes it (and closes if it may), else the top activity. */
	public static void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && roots().contains(dialog.getWindow().getDecorView())) {
			dialog.onBackPressed();
		} else {
			top().onBackPressed();
		}
		settle();
	}

	/** Whether v is a page of a pager other than the page it shows (a page beside it, kept ready). */
	static boolean offPage(View v) {
		if (!(v.getParent() instanceof android.support.v4.view.ViewPager) || ((android.support.v4.view.ViewPager.LayoutParams) v.getLayoutParams()).isDecor) {
			return false;
		}
		try {
			java.lang.reflect.Field position = android.support.v4.view.ViewPager.LayoutParams.class.getDeclaredField("position");
			position.setAccessible(true);
			return position.getInt(v.getLayoutParams()) != ((android.support.v4.view.ViewPager) v.getParent()).getCurrentItem();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Whether a shown view has exactly this text, or contains it. */
	public static boolean shows(String text) {
		return screen().contains(text);
	}

	/** The screen as text: the top activity, a new toast, then every shown view with its id, text and state. */
	public static String screen() {
		StringBuilder out = new StringBuilder("== " + (top() == null ? "(no activity)" : top().getClass().getName()) + "\n");
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null && ShadowToast.shownToastCount() > toastsSeen) {
			out.append("toast: ").append(toast).append('\n');
		}
		for (View root : roots()) {
			dump(root, out, "");
		}
		return out.toString();
	}

	private static void dump(View v, StringBuilder out, String indent) {
		if (!v.isShown() || offPage(v)) {
			return;
		}
		String line = "";
		if (v.getId() > 0) {
			try {
				line += "#" + v.getResources().getResourceEntryName(v.getId());
			} catch (android.content.res.Resources.NotFoundException e) {
			}
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			line += " \"" + ((TextView) v).getText().toString().replace("\n", "\\n") + "\"";
		} else if (v instanceof TextView && ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0) {
			line += " [hint \"" + ((TextView) v).getHint() + "\"]";
		}
		if (v instanceof android.webkit.WebView && pages.containsKey(v)) {
			java.util.regex.Matcher a = java.util.regex.Pattern.compile("<a [^>]*>(.*?)</a>").matcher(pages.get(v)[1]);
			line += " <" + pages.get(v)[0] + ">";
			while (a.find()) line += " [link " + a.group(1) + "]";
		}
		if (v instanceof Checkable) {
			line += ((Checkable) v).isChecked() ? " [on]" : " [off]";
		}
		if (!v.isEnabled()) {
			line += " [disabled]";
		}
		if (v.isSelected()) {
			line += " [selected]";
		}
		if (!line.isEmpty()) {
			out.append(indent).append(v.getClass().getSimpleName()).append(line).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				dump(((ViewGroup) v).getChildAt(i), out, line.isEmpty() ? indent : indent + "  ");
			}
		}
	}

	/** The program: reads one action a line from standard input and prints the screen after each. */
	@Test
	public void run() throws Exception {
		if (System.getProperty("host.launcher") == null) {
			return;
		}
		boot((Class<? extends Activity>) Class.forName(System.getProperty("host.launcher")).asSubclass(Activity.class));
		idle(0);
		System.out.println(screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+", 3);
			try {
				switch (words[0]) {
				case "tap":
					java.util.regex.Matcher inRow = java.util.regex.Pattern.compile("tap (.+) in (\\S+) (\\d+)").matcher(line.trim());
					if (inRow.matches()) tap(inRow.group(2), Integer.parseInt(inRow.group(3)), inRow.group(1));
					else tap(line.trim().substring(4));
					break;
				case "type": type(words[1], words.length > 2 ? words[2] : ""); break;
				case "row": row(words[1], Integer.parseInt(words[2])); break;
				case "page": page(words[1], Integer.parseInt(words[2])); break;
				case "pull": pull(words[1], words.length > 2 && words[2].equals("up")); break;
				case "back": back(); break;
				case "photo": photo(); break;
				case "link": link(line.trim().substring(5)); break;
				case "wait": idle(words.length > 1 ? Double.parseDouble(words[1]) : 0); break;
				case "start": launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), words[1]), -1); break;
				case "": case "show": break;
				default: System.out.println("actions: tap ID|TEXT, tap ID|TEXT in LIST N, type ID TEXT, row ID N, page ID N, pull ID [up], photo, link TEXT, back, wait [SECONDS], start CLASS, show");
				}
			} catch (AssertionError e) {
				System.out.println(e.getMessage());
				continue;
			}
			idle(0.3);
			System.out.println(screen());
			toastsSeen = ShadowToast.shownToastCount();
		}
	}

	public static void main(String[] args) {
		System.setProperty("host.launcher", args.length > 0 ? args[0] : "com.torvebex.dordador.ui.activity.SplashScreen");
		org.junit.runner.Result result = JUnitCore.runClasses(Host.class);
		// The app stopped: what the device's log would show.
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
