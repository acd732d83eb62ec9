// Stand-in for a click-tracking analytics SDK's RightClickTracker: reports nothing.
package track.aspect.click.core.hook;

import android.view.View;

public final class RightClickTracker {

    private RightClickTracker() {
    }

    public static void trackRightClick(Object host, View view) {
    }
}
