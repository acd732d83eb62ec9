/*
 * Callback that receives the PairEntity of a highlighted word when that word is tapped.
 */
package com.ixbenex.auxiliaryjar.NoUnderLine

interface I_ClickableSpan {
    /**
     * 点击了高亮后的词
     */
    fun onPairClicked(pairEntity: PairEntity)
}
