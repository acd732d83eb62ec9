// Stand-in for hjq Toast (com.hjq.toast.ToastUtils): shows short toasts through android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

public final class ToastUtils {

    private static Application application;
    private static IToastStyle style;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;
    private static boolean gravitySet;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void init(Application app, IToastStyle toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static IToastStyle getStyle() {
        return style;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void setGravity(int toastGravity, int x, int y) {
        gravity = toastGravity;
        xOffset = x;
        yOffset = y;
        gravitySet = true;
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        Runnable showing = () -> {
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            if (style != null) {
                View view = style.createView(application);
                ((TextView) view).setText(text);
                toast.setView(view);
            }
            if (gravitySet) {
                toast.setGravity(gravity, xOffset, yOffset);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showing.run();
        } else {
            HANDLER.post(showing);
        }
    }

    public static void show(int id) {
        if (application != null) {
            show(application.getString(id));
        }
    }
}
