/*
 * Base for the note-module tests, built on the app-wide test setup. Before each test it empties
 * the static bundle the screens use to pass values, and it grants the camera permission. tap finds
 * a shown view by its text and clicks it after idling the main looper for one second. offMain runs
 * a call on another thread and waits for its result.
 */
package com.dalvano.nest_tree.module_slipcase_add_note;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.dalvano.nest_tree.AppTest;
import com.dalvano.nest_tree.lib_base.action.BundleAction;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** The notes screens, with the picture picker answered by the test. */
abstract class NoteTest extends AppTest {

    @Before
    public void clearSharedBundle() {
        // The screens hand values on through this static bundle; a new run starts without them.
        BundleAction.defaultBundle.clear();
        // The camera and album entries run under the camera permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps the shown view whose text is the given one. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * Idling also runs pending main-thread work, so the view that is looked up reflects earlier
     * changes.
     */
    static void tap(View root, String text) {
        // A second between taps, as a person takes: @SingleClick drops a repeat within 1 s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View view = viewShowing(root, text);
        if (view == null) {
            // Fails the test with the missing text, rather than clicking nothing.
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }


    /** Runs the call off the main thread, as the app reads its Room store. */
    static <T> T offMain(Callable<T> call) {
        try {
            // get blocks until the call finishes, so the caller receives the value in order. Any
            // failure, including an exception the call throws (wrapped in ExecutionException),
            // becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

}
