/*
 * Renders the launch screen into a PNG and prints its texts. The activity's decor view is drawn
 * onto a bitmap of its own size, and a dialog that is showing is drawn on top, centred, over a dim
 * layer. The output names the activity class, lists its texts, then any dialog's texts after a
 * marker, then the saved path.
 */
package com.dalvano.nest_tree;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: runs the program as Android starts it (Application, then the manifest's launcher
 * activity) against the stand-in server, saves what shows to target/start.png and prints its texts.
 * Not a test (surefire's default run leaves it out); run it with
 * {@code mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // Runs posted work first, such as a dialog shown right after start, so it is present when
        // drawing.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view, so the qualifiers above set the image size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n').append(texts(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Black at alpha 0x99 over the whole bitmap dims the screen under the dialog.
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.save();
            // Centres the dialog: on a 720 by 1280 bitmap, a 600 by 400 dialog starts at (60,
            // 440). save and restore undo the shift afterwards.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            out.append("[dialog]\n").append(texts(window));
        }
        // A relative path, so the file lands in target under the working directory, and an earlier
        // file is overwritten.
        File png = new File("target/start.png");
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println(out.append("[saved ").append(png.getAbsolutePath()).append("]"));
    }
}
