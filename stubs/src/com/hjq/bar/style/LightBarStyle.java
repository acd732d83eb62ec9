// Stand-in for hjq TitleBar's light style (com.hjq.bar.style).
package com.hjq.bar.style;

import android.graphics.Color;

import com.hjq.bar.ITitleBarStyle;

public class LightBarStyle implements ITitleBarStyle {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public int getTitleColor() {
        return 0xFF222222;
    }

    @Override
    public int getLineColor() {
        return 0xFFECECEC;
    }
}
