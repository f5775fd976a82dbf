/*
 * Score screen with two WebViews, zuqiu and lanqiu, shown one at a time and chosen by the isZuqiu
 * flag. The lanqiu view loads its page address directly, while zuqiu data is fetched every 10
 * seconds by a background thread and sent to a main-thread Handler. The Handler parses the body as
 * a JSON array, turns each match into an escaped HTML block, and places the blocks into the
 * bifen.html asset template. The refresh and switch buttons both act through isZuqiu, and the
 * polling thread is interrupted before a new one starts and when the activity is destroyed.
 */
package com.us.shipin.actv;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.selnelia.cms.Constant;
import com.selnelia.utils.FileUtils;
import com.selnelia.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class BifenActivity extends BaseActivity {

	private Button changeTypeBtn;
	private Button refreshBtn;
	private WebView zuqiuWebView;
	private WebView lanqiuWebView;
	/**
	 * True while the zuqiu view is shown; both buttons read it to decide which loader to call.
	 */
	private boolean isZuqiu = true;
	/**
	 * At most one polling thread is kept here; loadZuqiu interrupts the old one before storing a
	 * new one.
	 */
	private Thread zuqiuThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bifen);
		initView();
		initData();
	}

	private void initData() {
		loadZuqiu();

	}

	private void initView() {
		// Must run first, because init() is what fills the footerbifen fields selected on the next
		// two lines.
		init();
		footerbifenImageView.setSelected(true);
		footerbifenTextView.setSelected(true);
		refreshBtn = findViewById(R.id.refresh_btn);
		changeTypeBtn = findViewById(R.id.change_type_btn);
		zuqiuWebView = findViewById(R.id.bifen_webview_zuqiu);

		zuqiuWebView.getSettings().setJavaScriptEnabled(true);
		zuqiuWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		zuqiuWebView.getSettings().setAllowFileAccess(true);
		// The two views differ only in cache mode: zuqiu prefers cached copies, while lanqiu
		// follows normal cache rules.
		zuqiuWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 开启 DOM storage API 功能
		zuqiuWebView.getSettings().setDomStorageEnabled(true);
		// 开启 database storage API 功能
		zuqiuWebView.getSettings().setDatabaseEnabled(true);

		// Loading the URL in the same view and returning true keeps tapped links inside this
		// WebView instead of handing them to another app.
		zuqiuWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		lanqiuWebView = findViewById(R.id.bifen_webview_lanqiu);

		lanqiuWebView.getSettings().setJavaScriptEnabled(true);
		lanqiuWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
				true);
		lanqiuWebView.getSettings().setAllowFileAccess(true);
		lanqiuWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启 DOM storage API 功能
		lanqiuWebView.getSettings().setDomStorageEnabled(true);
		// 开启 database storage API 功能
		lanqiuWebView.getSettings().setDatabaseEnabled(true);

		lanqiuWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		refreshBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Refresh reloads the visible type; for zuqiu this restarts polling with an
				// immediate fetch.
				if (isZuqiu) {
					loadZuqiu();
				} else {
					loadLanqiu();
				}
			}
		});

		changeTypeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button label names the type you would switch to, so it is set to the other
				// type each time the flag flips.
				if (isZuqiu) {
					changeTypeBtn.setText(getString(R.string.bifen_zuqiu));
					isZuqiu = false;
					// Switching to lanqiu only swaps views and loads the page; the zuqiu thread is
					// not interrupted here.
					loadLanqiu();

				} else {
					changeTypeBtn.setText(getString(R.string.bifen_lanqiu));
					isZuqiu = true;
					loadZuqiu();
				}
			}
		});

	}

	private void loadLanqiu() {

		zuqiuWebView.setVisibility(View.GONE);
		lanqiuWebView.setVisibility(View.VISIBLE);
		lanqiuWebView.loadUrl(Constant.HOST_BIFEN_LANQIU);
	}

	/**
	 * Fetches the feed on a background thread every 10 seconds, ending the previous one, and passes
	 * each body to the handler, so the WebView is touched only on the main thread.
	 */
	public void loadZuqiu() {
		zuqiuWebView.setVisibility(View.VISIBLE);
		lanqiuWebView.setVisibility(View.GONE);

		// 每10秒拉取一次足球比分数据
		if (zuqiuThread != null) {
			// Stops the previous loop so repeated refreshes do not start more and more parallel
			// pollers.
			zuqiuThread.interrupt();
		}
		zuqiuThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					String html = HttpUtils.get(Constant.HOST_BIFEN_ZUQIU);
					Message msg = handler.obtainMessage();
					msg.obj = html;
					handler.sendMessage(msg);
					Log.i("info", "-------loading   zuqiu html------");
					try {
						// An interrupt during the sleep throws and clears the interrupt flag, so
						// the catch sets it again; otherwise the while check would not see it and
						// the loop would go on.
						Thread.sleep(10 * 1000);
					} catch (Exception e) {
						e.printStackTrace();
						Thread.currentThread().interrupt();
					}
				}
			}
		});
		zuqiuThread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// zuqiuThread is always set by this point, because onCreate calls loadZuqiu through
		// initData.
		zuqiuThread.interrupt();
	}

	/**
	 * Created on the main thread, so messages sent from the polling thread run here and the
	 * WebView is touched only from the main thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The template is read from assets again for each message, so each refresh starts from
			// an unfilled copy.
			String file = FileUtils.readAssetFile(BifenActivity.this,
					"bifen.html");
			String json = (String) msg.obj;
			String htmls = "";
			try {
				// If the whole body fails to parse as a JSON array, the content becomes the
				// no_bifen_datas text instead of match markup.
				JSONArray arr = new JSONArray(json);
				for (int i = 0; i < arr.length(); i++) {
					// A bad match is skipped on its own: with two matches where the second lacks
					// team_b, getString throws, and only the first block is added.
					try {
						JSONObject jo  = arr.getJSONObject(i);
						// Each feed value is HTML-escaped before it goes into the markup, so text
						// from the feed cannot add tags to the page.
						String html ="<div class='match_box' style='margin-bottom:5px;'   > <div class='match_box_top'><span class='match_time' >"+TextUtils.htmlEncode(jo.getString("start_time"))+"</span>";
						html +="<span class='match_league' style='color:#00A8A8;padding-left:5px;'>"+TextUtils.htmlEncode(jo.getString("league"))+"</span><span class='match_status'>"+TextUtils.htmlEncode(jo.getString("match_mins"))+"</span></div>";
						html += "<div class='match_league'  ><div class='team_a_info'>";
						html += "<div class='team_name'  >"+TextUtils.htmlEncode(jo.getString("team_a"))+"</div>"+
								" <div class='odds'>"+TextUtils.htmlEncode(jo.getString("bifen_a"))+"</div>" +

								" <div class='odds'"
								+ "style='float:right;'>"+TextUtils.htmlEncode(jo.getString("bifen_b"))+"</div>"+
								"<div class='team_name' style='text-align:right'>"+TextUtils.htmlEncode(jo.getString("team_b"))+"</div>";
								
						html += "</div></div></div>";
						htmls += html;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				htmls = getString(R.string.no_bifen_datas);
			}

			// Fills the ${content} placeholder in the template with the blocks built above, or
			// with the fallback message.
			file = file.replace("${content}", htmls);
			zuqiuWebView.loadDataWithBaseURL(null,file, "text/html", "utf-8", null);

		}
	};

}
