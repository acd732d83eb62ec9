/*
 * Forwards every ViewPager2 page event to a MagicIndicator, so its tabs follow both swipes and
 * programmatic page changes.
 */
package com.dalvano.nest_tree.lib_base.helper;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 将 MagicIndicator 与 ViewPager2 的翻页联动
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    /**
     * Each call registers one more callback, so binding the same pager twice forwards every event
     * twice.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset grows from 0 toward 1 as the next page slides in, which lets the
                // indicator draw its tab between two positions.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
