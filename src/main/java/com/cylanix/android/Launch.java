/*
 * Static helpers that build click listeners sending the user to outside pages. The private
 * constructor keeps the class from being instantiated.
 */
package com.cylanix.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens pages outside the app.
 */
public final class Launch {
    private Launch() {
    }

    /**
     * Opens the website in the browser.
     */
    public static View.OnClickListener websiteClickListener(final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs on every click. If no activity can view the link, startActivity throws
                // ActivityNotFoundException.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fantasysports.example")));
            }
        };
    }
}
