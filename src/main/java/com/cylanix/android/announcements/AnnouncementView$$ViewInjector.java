/*
 * Butter Knife helper that binds the two child views of an AnnouncementView from a layout source
 * and clears them again on reset.
 */
package com.cylanix.android.announcements;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.cylanix.android.live.R;

public class AnnouncementView$$ViewInjector {

    public static void inject(Finder finder, AnnouncementView target, Object source) {
        // findRequiredView fails if the id is missing; the quoted field name is only used in that
        // error message.
        target.announcementText = (TextView) finder.findRequiredView(source, R.id.announcement_text_view, "field 'announcementText'");
        target.arrowImage = (ImageView) finder.findRequiredView(source, R.id.arrow_image, "field 'arrowImage'");
    }

    public static void reset(AnnouncementView target) {
        target.announcementText = null;
        target.arrowImage = null;
    }
}
