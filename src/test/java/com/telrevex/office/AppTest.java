/*
 * Sets up each Robolectric test: it starts or reuses the backend server and resets it, then clears
 * static state that ARouter, FileProvider and ButterKnife carry from one test to the next. The
 * helpers drive the app from the test thread, idling the main looper while the app's worker
 * threads run, and they read started activities, toasts and dialogs from Robolectric's shadows.
 */
package com.telrevex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Base of the app's tests: a fresh backend and app per test, and helpers that drive screens as a
 * user would.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /**
     * The same object that ensureStarted returns for every test; it is reset in startBackend
     * before each one.
     */
    protected BackendServer server;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        server = BackendServer.ensureStarted();
        server.reset();
        // ARouter initialises once per process and keeps the first test's Application.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The static field is set to this test's Application, so routed navigation starts
        // activities there, where shadowOf(app()) sees them.
        context.set(null, app());
        // As on a device, the public folders (Documents, the app's output) are inside external
        // storage, where the FileProvider's external-path finds them.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Each test has its own storage folders, but FileProvider keeps the roots it saw first.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A click handler that threw leaves ButterKnife's click debouncing switched off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 20 second deadline, with checks every 20 ms between idles of the main looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs what the worker threads posted, such as LiveData values and toasts,
            // before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs any work posted alongside whatever met the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity and checks its class name. */
    protected static Intent nextIntent(String className) {
        // A one-element array lets the lambda hand the started intent out.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked only once.
        waitFor(() -> (intent[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(className, intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Waits for the app to start an activity, checks its class and starts it. */
    protected static <A extends Activity> A next(Class<A> type) {
        // setup takes the activity through create, start and resume, using the intent the app
        // built.
        return Robolectric.buildActivity(type, nextIntent(type.getName())).setup().get();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles, so the main-thread work the click posted is done when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling, since setText takes effect at once.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
