/*
 * Holds the Eund typefaces in static fields, loads them from the app's assets in a single call and
 * returns them through static getters. The Eund text views read them when they apply their font.
 */
package com.cylanix.android.common.ui.textviews;

import android.content.Context;
import android.graphics.Typeface;

public class Eund {

    private static Typeface light;
    private static Typeface bold;
    private static Typeface regular;
    private static Typeface medium;
    private static Typeface extraBold;

    /**
     * Must run before any Eund text view is built or restyled, because until then every getter
     * returns null.
     */
    public static void loadTypefaces(Context context) {
        bold = Typeface.createFromAsset(context.getAssets(), "Eund/Eund-Bold.otf");
        light = Typeface.createFromAsset(context.getAssets(), "Eund/Eund-Light.otf");
        medium = Typeface.createFromAsset(context.getAssets(), "Eund/Eund-Medium.otf");
        regular = Typeface.createFromAsset(context.getAssets(), "Eund/Eund.otf");
        extraBold = Typeface.createFromAsset(context.getAssets(), "Eund/Eund-ExtraBold.otf");
    }

    public static Typeface getRegular() {
        return regular;
    }

    public static Typeface getBold() {
        return bold;
    }

    public static Typeface getExtraBold() {
        return extraBold;
    }

    public static Typeface getMedium() {
        return medium;
    }
}
