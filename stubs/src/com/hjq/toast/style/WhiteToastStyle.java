// Stand-in for hjq Toast's white style (com.hjq.toast.style): dark text on a white rounded box.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

public class WhiteToastStyle implements IToastStyle {

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF222222);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding);
        view.setBackground(background);
        return view;
    }
}
