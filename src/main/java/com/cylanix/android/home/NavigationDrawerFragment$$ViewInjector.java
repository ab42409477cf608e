/*
 * Binds NavigationDrawerFragment's view fields to views found by id in an inflated layout, and
 * clears them again. inject looks up each id through the ButterKnife Finder and casts the result
 * to the field's type. reset sets the same eleven fields back to null, so the fragment holds no
 * references to views that are gone.
 */
package com.cylanix.android.home;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationDrawerFragment$$ViewInjector {
    /**
     * findRequiredView throws when an id is missing, and the third argument names the field in the
     * message. Every one of these ids must therefore exist under source, and a view of a different
     * class makes the cast throw ClassCastException.
     */
    public static void inject(Finder finder, final com.cylanix.android.home.NavigationDrawerFragment target, Object source) {

        target.userNameView = (com.cylanix.android.common.ui.textviews.EundMediumTextView)
            finder.findRequiredView(source, R.id.user_name, "field 'userNameView'");
        target.iconImageView = (CircleImageView)
            finder.findRequiredView(source, R.id.user_icon, "field 'iconImageView'");

        target.accountBalanceView = (com.cylanix.android.common.ui.textviews.EundMediumTextView)
            finder.findRequiredView(source, R.id.account_balance, "field 'accountBalanceView'");
        target.pendingBonusView = (com.cylanix.android.common.ui.textviews.EundTextView)
            finder.findRequiredView(source, R.id.pending_bonus, "field 'pendingBonusView'");
        target.cylaNixPointsView = (com.cylanix.android.common.ui.textviews.EundTextView)
            finder.findRequiredView(source, R.id.cylanix_points, "field 'cylaNixPointsView'");

        target.progressView = (com.cylanix.android.common.ui.progress.ProgressView)
            finder.findRequiredView(source, R.id.progress_view, "field 'progressView'");

        target.versionView = (TextView)
            finder.findRequiredView(source, R.id.menu_option_version, "field 'versionView'");
        target.updateTextView = (TextView)
            finder.findRequiredView(source, R.id.menu_option_update, "field 'updateTextView'");

        // These three fields are plain View, so any widget type is accepted for them.
        target.updateSpacer = finder.findRequiredView(source, R.id.menu_option_update_spacer, "field 'updateSpacer'");
        target.updateDividerTop = finder.findRequiredView(source, R.id.menu_option_update_divider_top, "field 'updateDividerTop'");
        target.updateDividerBottom = finder.findRequiredView(source, R.id.menu_option_update_divider_bottom, "field 'updateDividerBottom'");
    }

    /**
     * Clears only the fields that inject sets; the injected presenters, the event bus and the
     * callbacks are left alone.
     */
    public static void reset(com.cylanix.android.home.NavigationDrawerFragment target) {
        target.userNameView = null;
        target.iconImageView = null;

        target.accountBalanceView = null;
        target.pendingBonusView = null;
        target.cylaNixPointsView = null;

        target.progressView = null;

        target.versionView = null;
        target.updateTextView = null;
        target.updateSpacer = null;
        target.updateDividerTop = null;
        target.updateDividerBottom = null;
    }
}
