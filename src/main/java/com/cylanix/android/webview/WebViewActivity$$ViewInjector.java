/*
 * ButterKnife view binding for WebViewActivity: inject looks up the required webView by id in the
 * source, and reset clears that field again.
 */
package com.cylanix.android.webview;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebViewActivity target, Object source) {
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");

  }

  public static void reset(WebViewActivity target) {
    target.webView = null;

  }
}
