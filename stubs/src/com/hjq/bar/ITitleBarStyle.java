// Stand-in for hjq TitleBar's bar style interface (com.hjq.bar).
package com.hjq.bar;

/**
 * Has only three colours; the library's style interface also supplies icons, text sizes and
 * backgrounds for each part of the bar.
 */
public interface ITitleBarStyle {

    int getBackgroundColor();

    int getTitleColor();

    int getLineColor();
}
