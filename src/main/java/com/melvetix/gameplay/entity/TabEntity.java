/*
 * Value holder that gives the tab layout a title and two int icon values, selected and unselected,
 * through the CustomTabEntity getters; the public fields can be changed after construction.
 */
package com.melvetix.gameplay.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
