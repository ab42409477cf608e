/*
 * Binds and clears three LoginFragment view fields. inject looks up each required view by id in
 * the given source through the finder and casts it to its widget type, and the quoted field name
 * labels a failed lookup. reset sets the same three fields back to null.
 */
package com.cylanix.android.login;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylanix.android.live.R;

public class LoginFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, LoginFragment target, Object source) {
        target.passwordToggle = (TextView) finder.findRequiredView(source, R.id.password_switch, "field 'passwordToggle'");
        target.passwordInput = (EditText) finder.findRequiredView(source, R.id.password, "field 'passwordInput'");
        target.keepLoggedInSwitch = (Switch) finder.findRequiredView(source, R.id.keep_me_logged_in, "field 'keepLoggedInSwitch'");
    }

    public static void reset(LoginFragment target) {
        target.passwordToggle = null;
        target.passwordInput = null;
        target.keepLoggedInSwitch = null;
    }
}
