/*
 * Base activity that the app's screens extend to share one header and footer. init() looks up the
 * header and footer views in whatever layout the subclass has set, so subclasses call it after
 * setContentView. Footer taps arrive through onClick, which picks a tab and starts its activity
 * via setSelect, while the favorites tab first asks is_login() and sends logged-out users to
 * UserLoginActivity. judgeTitle() then sets the header text from the concrete subclass type.
 */
package com.us.shipin.actv;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us.shipin.actv.bean.UserBean;
import com.us.shipin.actv.sqlite.UserDBManager;

public class BaseActivity extends FragmentActivity{
	/**
	 * The footer fields are filled by init(); each tab has an icon, a label and a container, and
	 * onClick treats a tap on any of the three as the same tab.
	 */
	protected ImageView footerIndexImageView;
	protected ImageView footerHotImageView;
	protected ImageView footerCollectImageView;
	protected ImageView footerUserImageView;

	protected TextView footerIndexTextView;
	protected TextView footerHotTextView;
	protected TextView footerCollectTextView;
	protected TextView footerUserTextView;

	protected LinearLayout footerIndexLinearLayout;
	protected LinearLayout footerHotLinearLayout;
	protected LinearLayout footerbifenLinearLayout;
	protected LinearLayout footerCollectLinearLayout;
	protected LinearLayout footerUserLinearLayout;

	

	protected ImageView headerSearch;
	protected ImageView topHead;

	protected ImageView footerbifenImageView;

	protected TextView footerbifenTextView;

	private TextView headerTitleTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Works only because it comes before setContentView, which subclasses call after
		// super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	/**
	 * 初始化控件
	 */
	protected void init(){	
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
		// findViewById returns null when the current layout has no such id, so a layout without a
		// header or footer leaves these fields null.
		headerTitleTextView = findViewById(R.id.header_title_tv);
		footerIndexLinearLayout = findViewById(R.id.footer_index_linearlayout);
		footerHotLinearLayout = findViewById(R.id.footer_hot_linearlayout);
		footerbifenLinearLayout = findViewById(R.id.footer_bifen_linearlayout);	
		footerUserLinearLayout = findViewById(R.id.footer_user_linearlayout);	
		footerCollectLinearLayout = findViewById(R.id.footer_collect_linearlayout);

		footerIndexImageView = findViewById(R.id.footer_index_imageview);
		footerHotImageView = findViewById(R.id.footer_hot_imageview);
		footerbifenImageView = findViewById(R.id.footer_bifen_imageview);
		footerCollectImageView = findViewById(R.id.footer_collect_imageview);
		footerUserImageView = findViewById(R.id.footer_user_imageview);

		footerIndexTextView = findViewById(R.id.footer_index_textview);
		footerHotTextView = findViewById(R.id.footer_hot_textview);
		footerbifenTextView = findViewById(R.id.footer_bifen_textview);
		footerCollectTextView = findViewById(R.id.footer_collect_textview);
		footerUserTextView = findViewById(R.id.footer_user_textview);

		topHead = findViewById(R.id.top_head);
		headerSearch = findViewById(R.id.header_search);
		// Null-checked because some layouts may lack the search icon; without the check, those
		// screens would crash in init().
		if (headerSearch != null) {
			headerSearch.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Prevents stacking a second SearchActivity on top of itself when the icon is
					// tapped on the search screen.
					if (!(BaseActivity.this instanceof SearchActivity)) {
						Intent intent = new Intent(BaseActivity.this,SearchActivity.class);
						startActivity(intent);
					}
				}
			});
			
			
		}
		
		if (topHead != null) {
			topHead.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!(BaseActivity.this instanceof UserActivity)) {
						Intent intent = new Intent(BaseActivity.this,UserActivity.class);
						startActivity(intent);
					}
				}
			});

		}

		// Runs last because it depends on headerTitleTextView, which is looked up at the start of
		// this method.
		judgeTitle();
		
	}
	
	/**
	 * Public and taking a View so layouts can bind footer clicks to it. Each tab matches its icon,
	 * label or container, and the score tab opens BifenActivity.
	 */
	public void onClick(View v) {

		// A footer field left null by init() never equals a real view, so the comparison is false
		// and no exception is thrown.
		if (v.equals(footerIndexImageView) || v.equals(footerIndexTextView)
				|| v.equals(footerIndexLinearLayout)) {
			setSelect(BaseActivity.this, MainActivity.class);
		} else if (v.equals(footerHotImageView) || v.equals(footerHotTextView)
				|| v.equals(footerHotLinearLayout)) {
			setSelect(BaseActivity.this, HotActivity.class);
		} else if (v.equals(footerbifenImageView)
				|| v.equals(footerbifenTextView)
				|| v.equals(footerbifenLinearLayout)) {
			setSelect(BaseActivity.this, BifenActivity.class);
		} else if (v.equals(footerCollectImageView)
				|| v.equals(footerCollectTextView)
				|| v.equals(footerCollectLinearLayout)) {
			// The favorites tab needs a stored token; without one the login screen opens instead
			// and no tab is selected.
			if (!is_login()) {
				Intent intent = new Intent(BaseActivity.this,
						UserLoginActivity.class);
				startActivity(intent);
			} else {
				setSelect(BaseActivity.this, CollectActivity.class);
			}

		} else if (v.equals(footerUserImageView)
				|| v.equals(footerUserTextView)
				|| v.equals(footerUserLinearLayout)) {
			setSelect(BaseActivity.this, UserActivity.class);
		}

	}

	/**
	 * 选中
	 * @param begin
	 * @param clazz
	 */
	public void  setSelect(Activity begin,Class clazz){
		
		// Compares exact runtime classes, so tapping the tab of the screen already showing does
		// nothing, and a subclass of the target still starts a new one.
		if (!begin.getClass().equals(clazz)) {
			Intent intent = new Intent(begin,clazz);
			startActivity(intent);
		}
	}

	/**
	 * 判断当前用户是否登录
	 * @return
	 */
	public boolean is_login(){
		// Reads a single stored user through UserDBManager; no user at all counts as logged out.
		UserDBManager um = new UserDBManager(this);
		UserBean bean = um.getOne();
		if (bean == null) {
			return false;
		}
		// A token counts only when it is neither null nor empty, so a stored user with token "" is
		// treated as logged out.
		if (bean.getToken() != null && !(bean.getToken().equals(""))) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断标题的显示
	 */
	public void judgeTitle(){
		// Screens outside these branches, such as BifenActivity, keep whatever title text the
		// layout provides.
		if (headerTitleTextView != null) {
			if (BaseActivity.this instanceof MainActivity) {
				headerTitleTextView.setText(getString(R.string.footer_index));
			} else if (BaseActivity.this instanceof UserActivity
					|| BaseActivity.this instanceof UserChangePwdActivity
					|| BaseActivity.this instanceof UserLoginActivity
					|| BaseActivity.this instanceof UserProfileActivity
					|| BaseActivity.this instanceof UserRegActivity) {
				headerTitleTextView
						.setText(getString(R.string.footer_usercenter));
			} else if (BaseActivity.this instanceof HotActivity) {
				headerTitleTextView.setText(getString(R.string.footer_hot));
			} else if (BaseActivity.this instanceof CollectActivity) {
				headerTitleTextView
						.setText(getString(R.string.footer_collect));
			}
		}
	}

}
