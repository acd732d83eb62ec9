// Stand-in for hjq TitleBar's night style (com.hjq.bar.style).
package com.hjq.bar.style;

import com.hjq.bar.ITitleBarStyle;

public class NightBarStyle implements ITitleBarStyle {

    @Override
    public int getBackgroundColor() {
        return 0xFF181818;
    }

    @Override
    public int getTitleColor() {
        return 0xFFEEEEEE;
    }

    @Override
    public int getLineColor() {
        return 0xFF333333;
    }
}
