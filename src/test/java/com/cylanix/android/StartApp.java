/*
 * Runs as a single Robolectric test. AppHost starts the server, launch brings up the launcher
 * activity, and the decor view is drawn into a bitmap, saved as a PNG and walked for visible text,
 * which is printed to the console.
 */
package com.cylanix.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): the stand-in API server, then the launcher activity under
 * Robolectric with the real Application, and a screenshot of what it shows in target/start.png
 * (drawn with -Drobolectric.graphicsMode=NATIVE) and its texts on the console.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        System.out.println("stand-in API server: " + host.server.getBaseUrl());
        Activity activity = host.launch();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's size after launch; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.png system property overrides the output path.
        File file = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getName() + " shown, screenshot: " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped with its whole subtree; the rest print
        // depth-first, one indented line per non-empty text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
