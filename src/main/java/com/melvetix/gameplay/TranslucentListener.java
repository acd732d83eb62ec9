package com.melvetix.gameplay;

/**
 * Told by {@link MyScrollView} how opaque the title bar over it should be as it scrolls.
 */
public interface TranslucentListener {

    /**
     * @param alpha 0 at the top of the content, rising to 1 once it has scrolled the fade distance
     */
    void onTranslucentChanged(float alpha);
}
