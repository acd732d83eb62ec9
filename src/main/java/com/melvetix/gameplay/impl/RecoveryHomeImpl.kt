/*
 * View type used as RecoveryHomePresenter's view; it adds no members.
 */
package com.melvetix.gameplay.impl

import com.dalvano.nest_tree.lib_net.impl.IBaseView

class RecoveryHomeImpl : IBaseView {
}
