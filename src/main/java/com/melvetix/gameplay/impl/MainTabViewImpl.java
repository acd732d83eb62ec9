/*
 * Marker view contract that declares nothing beyond what IBaseView defines.
 */
package com.melvetix.gameplay.impl;

import com.dalvano.nest_tree.lib_net.impl.IBaseView;

public interface MainTabViewImpl extends IBaseView {
}
