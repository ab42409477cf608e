/*
 * Binds and clears three WelcomeActivity view fields. inject finds each required view by id in the
 * source through the finder and casts it to its widget type, and the quoted field name labels a
 * failed lookup. reset sets the same three fields back to null.
 */
package com.cylanix.android.login;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class WelcomeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, WelcomeActivity target, Object source) {
        target.loginButton = (Button) finder.findRequiredView(source, R.id.welcome_login_button, "field 'loginButton'");
        target.aboutTextView = (TextView) finder.findRequiredView(source, R.id.welcome_about, "field 'aboutTextView'");
        target.background = (ImageView) finder.findRequiredView(source, R.id.welcome_background, "field 'background'");
    }

    public static void reset(WelcomeActivity target) {
        target.loginButton = null;
        target.aboutTextView = null;
        target.background = null;
    }
}
