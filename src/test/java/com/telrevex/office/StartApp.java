/*
 * Launches the app's start screen under Robolectric and dumps what it shows. `start` runs the
 * activity through its lifecycle so its window has views, then hands the window and any open
 * dialog to `show`. `show` first prints every visible text through the recursive `print`, then
 * measures, lays out and draws the same view tree into a bitmap, which it writes as a PNG.
 */
package com.telrevex.office;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevex.office.ui.activity.login.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The host's start, not a test: `mvn -B test -Dtest=StartApp` starts the backend stand-in,
 * launches the app as the manifest declares it (App, then the launcher StartActivity), prints the
 * texts on the screen and saves a PNG of each window to target/.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // `setup()` runs create, start and resume, so the decor view holds the inflated layout
        // before anything reads it.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().visible().get();
        show("activity", activity.getWindow().getDecorView());
        // The latest dialog can be null or already dismissed, so it is only shown when it is still
        // on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("dialog", dialog.getWindow().getDecorView());
        }
    }

    private static void show(String name, View root) throws Exception {
        System.out.println("== " + name + " ==");
        print(root);
        // A window that was never laid out reports 0×0, so 1080×1920 is used instead and `measure`
        // gets a real width.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // The width is fixed, while the height may shrink to the content, up to the chosen bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, root.getMeasuredHeight());
        // `createBitmap` rejects a zero height, so an empty tree still gives a 1-pixel-tall image.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start-" + name + ".png");
    }

    private static void print(View view) {
        // Returning here skips the whole subtree of an invisible or gone view, so hidden children
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
