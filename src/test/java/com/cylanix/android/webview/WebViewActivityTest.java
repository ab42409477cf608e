/*
 * Robolectric tests of WebViewActivity, reached from the welcome screen's About button before any
 * login and from the drawer's Support option after logging in. The About test checks the custom
 * action-bar title, the URL loaded and the cookies set for the site. The Support test calls the
 * installed WebViewClient and WebChromeClient directly with chosen URLs and an alert. It then
 * checks the resulting intents and dialogs, and whether the activity finishes.
 */
package com.cylanix.android.webview;

import static com.cylanix.android.AppHost.dialog;
import static com.cylanix.android.AppHost.message;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cylanix.android.AppHost;
import com.cylanix.android.live.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The web pages: About before login, and the support page's links and alert. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aboutOnTheWelcomeScreenOpensTheWebViewWithoutSession() throws Exception {
        host.launch().findViewById(R.id.welcome_about).performClick();
        Activity web = host.next();
        assertTrue(web instanceof WebViewActivity);
        assertEquals("About", ((TextView) web.getActionBar().getCustomView().findViewById(R.id.title_text)).getText().toString());
        assertEquals("http://www.app.example/about-android", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // renderMode=Webview must be set even without a session, and X-Auth-Token must be absent
        // because no one has logged in.
        String cookies = CookieManager.getInstance().getCookie("https://cylanix.com");
        assertTrue(cookies.contains("renderMode=Webview"));
        assertFalse(cookies.contains("X-Auth-Token"));
    }

    @Test
    public void supportPageLinksAndAlertGoThroughTheirDialogs() throws Exception {
        Activity home = host.logIn("alex@example.com", "goalie42", false);
        home.findViewById(R.id.menu_option_support).performClick();
        Activity support = host.next();
        WebView webView = (WebView) support.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // false means the WebView loads an ordinary https link itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.fantasysports.example/faq"));

        // true means the client took the mailto link. It becomes an ACTION_SEND intent with the
        // address, subject and body taken from the URL.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:help@fantasysports.example?subject=Hi&body=Hello"));
        Intent email = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"help@fantasysports.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hi", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_TEXT));

        // A one-element array lets the JsResult callback's lambda report the result back to the
        // test.
        final boolean[] confirmed = {false};
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "https://www.fantasysports.example/support-android",
                "Ticket sent", new JsResult(result -> confirmed[0] = result.getResult())));
        host.idle();
        assertEquals("Support", shadowOf(dialog(support)).getTitle().toString());
        assertEquals("Ticket sent", message(dialog(support)));
        dialog(support).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        // OK must confirm the JsResult, and the page stays open after it.
        assertTrue(confirmed[0]);
        assertFalse(support.isFinishing());

        // The close link without alert_message still shows a dialog, and its message is empty.
        assertTrue(client.shouldOverrideUrlLoading(webView, "cylanix-webview://feedback/close?status=sent"));
        host.idle();
        assertEquals("", message(dialog(support)));
        dialog(support).dismiss();
        host.idle();

        // With alert_message, %20 decodes to a space and %21 to "!", giving "Thanks for your
        // feedback!". The dialog is titled Feedback sent, and its OK finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "cylanix-webview://feedback/close?status=sent&alert_message=Thanks%20for%20your%20feedback%21"));
        host.idle();
        assertEquals("Feedback sent", shadowOf(dialog(support)).getTitle().toString());
        assertEquals("Thanks for your feedback!", message(dialog(support)));
        dialog(support).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle();
        assertTrue(support.isFinishing());
    }
}
