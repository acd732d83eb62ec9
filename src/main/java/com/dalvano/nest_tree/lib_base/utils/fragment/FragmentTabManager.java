/*
 * Manages tabs whose fragments share one container view, with one fragment visible at a time. Tabs
 * are registered with addTab. setCurrentTab then hides the visible fragment and, in one committed
 * transaction, either creates the target fragment on first use or re-attaches and shows the
 * existing one. Each TabInfo in the tabs list holds its own fragment reference, which removeTab,
 * clearCurrentTab and restoreTabs reset. restoreTabs only binds entries already in the list, so it
 * works only after the matching addTab calls.
 */
package com.dalvano.nest_tree.lib_base.utils.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * description ：tab manager
 */
public class FragmentTabManager {

    //fragment manager instance
    private FragmentManager fragmentManager;

    //container id
    private int containerId;

    //tab data
    private ArrayList<TabInfo> tabs;

    //current tab
    private TabInfo currentTab;

    //tab change listener
    private TabHost.OnTabChangeListener tabChangeListener;

    //context used to instantiate fragments
    private Context context;

    /**
     * The tabs list starts empty; containerId is the view that every tab fragment is added to, and
     * the context is used only to instantiate fragments.
     */
    public FragmentTabManager(Context context, FragmentManager fragmentManager, int containerId) {
        tabs = new ArrayList<>();
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * switch tab
     */
    private FragmentTransaction switchTab(String tabId, FragmentTransaction ft) {
        // The scan does not stop at the first match, so among duplicate tags the entry added last
        // wins; tags are compared ignoring case, so "Home" selects a tab added as "home".
        TabInfo newTab = null;
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tab = tabs.get(i);
            if (TabInfo.getTag(tab).equalsIgnoreCase(tabId)) {
                newTab = tab;
            }
        }

        // An unknown tag throws before any transaction is begun.
        if (newTab == null) {
            throw new IllegalStateException("Tab NotFind" + tabId);
        }

        // Selecting the tab already shown changes nothing and returns ft as passed in, which is
        // null when called from setCurrentTab.
        if (currentTab != newTab) {
            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            if (currentTab != null && TabInfo.getFragment(currentTab) != null) {
                ft.hide(TabInfo.getFragment(currentTab));
            }

            // The first selection builds the fragment from its class name and args and adds it
            // under the tab tag, which is what lets restoreTabs find it later with
            // findFragmentByTag.
            if (TabInfo.getFragment(newTab) == null) {
                TabInfo.setFragment(newTab, Fragment.instantiate(context, TabInfo.getClazz(newTab).getName(), TabInfo.getArgs(newTab)));
                ft.add(containerId, TabInfo.getFragment(newTab), TabInfo.getTag(newTab));
            } else {
                // attach undoes a detach done by clearCurrentTab, and show undoes the hide done
                // when another tab was selected.
                ft.attach(TabInfo.getFragment(newTab));
                ft.show(TabInfo.getFragment(newTab));
            }
            currentTab = newTab;
        }
        return ft;
    }

    /**
     * add tab
     */
    public FragmentTabManager addTab(String tag, Class<?> clazz, Bundle args) {
        TabInfo tab = new TabInfo(tag, clazz, args);
        tabs.add(tab);
        return this;
    }

    /**
     * set current tab
     */
    public void setCurrentTab(String tabId) {
        // Passing null makes switchTab begin a transaction only when the tab actually changes.
        FragmentTransaction ft = switchTab(tabId, null);
        if (ft != null) {
            ft.commit();
        }
        // The listener fires even when the requested tab was already current and nothing was
        // committed.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * remove tab
     */
    public void removeTab(String tabId) {
        TabInfo removeTab = null;
        for (int i = 0; i < tabs.size(); i++) {
            TabInfo tab = tabs.get(i);
            // Unlike switchTab, this match is case-sensitive.
            if (TabInfo.getTag(tab).equals(tabId)) {
                removeTab = tab;
            }
        }

        if (removeTab == null) {
            throw new IllegalStateException("Tab NotFind" + tabId);
        }

        //remove fragment
        if (TabInfo.getFragment(removeTab) != null) {
            // Only the fragment is removed; the entry stays in tabs, so a later setCurrentTab with
            // this tag instantiates a fresh fragment.
            fragmentManager.beginTransaction().remove(TabInfo.getFragment(removeTab)).commitAllowingStateLoss();
            TabInfo.setFragment(removeTab, null);
        }
        // Clearing currentTab keeps the next switchTab from hiding a fragment that was already
        // removed.
        if (removeTab == currentTab) {
            currentTab = null;
        }
    }

    /**
     * clear current tab
     */
    public void clearCurrentTab() {
        if (currentTab != null) {
            if (TabInfo.getFragment(currentTab) != null) {
                // Detaching keeps the fragment registered under its tag, so switchTab later
                // re-attaches this same instance instead of creating one.
                fragmentManager.beginTransaction().detach(TabInfo.getFragment(currentTab)).commit();
            }
            currentTab = null;
        }
    }

    public Fragment getCurrentFragment() {
        return currentTab == null ? null : TabInfo.getFragment(currentTab);
    }

    /**
     * get current tab id
     */
    public String getCurrentTabId() {
        return currentTab == null ? null : TabInfo.getTag(currentTab);
    }

    /**
     * restore the tabs' fragments from the fragment manager
     */
    public void restoreTabs(String tabId) {

        // This local shadows the field, which is assigned once after the loop and ends up null if
        // no tag equals tabId; tabId must not be null.
        TabInfo currentTab = null;
        TabInfo tab;
        for (int i = 0; i < tabs.size(); i++) {
            // A tab with no fragment under its tag gets null and is created lazily on its next
            // selection.
            tab = tabs.get(i);
            // look up each fragment by its tag
            TabInfo.setFragment(tab, fragmentManager.findFragmentByTag(TabInfo.getTag(tab)));
            if (tabId.equals(TabInfo.getTag(tab))) {
                currentTab = tab;
            }
        }

        this.currentTab = currentTab;
    }

    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    /**
     * Holds one tab's tag, fragment class and args, plus its fragment once created or restored.
     */
    public static class TabInfo {
        private String tag;
        private Class<?> clazz;
        private Bundle args;
        private Fragment fragment;

        public TabInfo(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }

        public static Fragment getFragment(TabInfo info) {
            return info.fragment;
        }

        /**
         * Returns the fragment it stored, so a caller can assign it and use it in one expression.
         */
        public static Fragment setFragment(TabInfo info, Fragment fragment) {
            info.fragment = fragment;
            return fragment;
        }

        public static String getTag(TabInfo info) {
            return info.tag;
        }

        public static Class getClazz(TabInfo info) {
            return info.clazz;
        }

        public static Bundle getArgs(TabInfo info) {
            return info.args;
        }
    }

}
