/*
 * Shows a web page in an embedded WebView for a logged-in user, with the URL, title and options
 * read from the launching intent. onCreate sets cookies, a custom action bar and the WebView
 * clients before it loads the page. The clients turn special close links into a dialog, mailto
 * links into an email intent, and JavaScript alerts into a dialog. The pending alert result is
 * kept in jsResult and confirmed when the alert dialog's button is pressed or the activity is
 * destroyed. The back key walks back through the page history before it leaves the screen.
 */
package com.cylanix.android.webview;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.MailTo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.cylanix.android.LoggedInActivity;
import com.cylanix.android.contestDetails.Transitions;
import com.cylanix.android.core.Log;
import com.cylanix.android.core.login.SessionRepository;
import com.cylanix.android.live.R;
import com.cylanix.android.ui.ModalActionBarView;

import eu.inmite.android.lib.dialogs.SimpleDialogFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.inject.Inject;

public class WebViewActivity extends LoggedInActivity {
	WebView webView;
	@Inject
	SessionRepository              sessionRepository;
	/**
	 * Set by onJsAlert and confirmed either by the OK button (request code 11) or in onDestroy, so
	 * the page's script is not left waiting on the alert.
	 */
	JsResult jsResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);

		// Binds webView from the layout that BaseActivity put in place (getLayoutId), so it must run
		// after super.onCreate and before webView is used.
		ButterKnife.inject(this);

		String url = getIntent().getStringExtra("Url");
		String title = getIntent().getStringExtra("Title");
		// Defaults to true; the launcher passes false to load a page without the auth-token
		// cookie.
		Boolean sessionCookies = getIntent().getBooleanExtra("SessionCookies", true);

		String version = "";
		if (getIntent().getBooleanExtra("ShowVersionName", false))
		{
			version = this.getVersionLabel();
		}

		CookieManager cookieManager = CookieManager.getInstance();
		if (sessionCookies) {
			// Marked Secure, so this cookie is set for the https origin only; the renderMode
			// cookie below is set whatever the SessionCookies flag says.
			cookieManager.setCookie("https://cylanix.com", "X-Auth-Token=" + sessionRepository.getCurrentSession().authToken + "; Domain=cylanix.com; Secure");
		}
		cookieManager.setCookie("http://cylanix.com", "renderMode=Webview; Domain=cylanix.com");

	    ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setCustomView(new ModalActionBarView(this, title, version));
			actionBar.setDisplayShowCustomEnabled(true);
		}

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.startsWith("cylanix-webview://") && url.contains("close?")) {
					// The message is the text after alert_message=, URL-decoded below; without one it is
					// empty.
					String[] alertParts = url.split("alert_message=");
					String alertString = alertParts.length > 1 ? alertParts[1] : "";
					String alertDecoded = "";
					try {
						alertDecoded = URLDecoder.decode(alertString, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						Log.getLogger();
						e.getMessage();
					}
					SimpleDialogFragment
							.createBuilder(WebViewActivity.this, WebViewActivity.this.getSupportFragmentManager())
							.setTitle("Feedback sent")
							.setMessage(alertDecoded)
							.setRequestCode(10)
							.setPositiveButtonText("Close")
							.show();
					return true;
				} else if (url.startsWith("mailto:")) {
					// cc goes in as a one-element array only when the link has one; otherwise the
					// extra is null.
					MailTo mailTo = MailTo.parse(url);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
					intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
					intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
					intent.putExtra(Intent.EXTRA_CC, mailTo.getCc() != null ? new String[]{mailTo.getCc()} : null);
					intent.setType("message/rfc822");
					startActivity(intent);
					return true;
				}
				// Any other URL returns false, so the WebView loads it itself.
				return false;
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				// Returning true below suppresses the WebView's own alert, so this result must be
				// confirmed later or the page's script keeps waiting.
				jsResult = result;

				SimpleDialogFragment
						.createBuilder(WebViewActivity.this, WebViewActivity.this.getSupportFragmentManager())
						.setTitle("Support")
						.setMessage(message)
						.setRequestCode(11)
						.setPositiveButtonText("OK")
						.show();
				return true;
			}
		});

		// Set before loadUrl so the first page already runs with scripts.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (jsResult != null) {
			// Releases any alert still open before the WebView is destroyed.
			jsResult.confirm();
		}
		// webView is bound in onCreate, so this assumes onCreate got past ButterKnife.inject.
		webView.setVisibility(View.INVISIBLE);
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up to the default
		// system behavior
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Returns for example "v2.3" for versionName 2.3, or an empty string when the package lookup
	 * fails.
	 */
	private String getVersionLabel() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			return "v" + info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.getLogger();
		}
		return "";
	}

	//region Buttons

	@Override
	public final void onPositiveButtonClicked(int requestCode) {
		super.onPositiveButtonClicked(requestCode);

		// Code 10 is the feedback dialog and closes the screen; code 11 is the JavaScript alert
		// and releases the waiting script.
		if (requestCode == 10) {
			finish();
			Transitions.finishTransition(this);
		} else if (requestCode == 11) {
			if (jsResult != null) {
				jsResult.confirm();
				// Cleared so that onDestroy does not confirm the same result a second time.
				jsResult = null;
			}
		}
	}
	//endregion

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applies the same exit transition that is used when the feedback dialog closes the
		// screen.
		Transitions.finishTransition(this);
	}
}
