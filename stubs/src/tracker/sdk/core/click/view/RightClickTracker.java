// Stand-in for a click-tracking analytics SDK's RightClickTracker: reports nothing.
package tracker.sdk.core.click.view;

import android.view.View;

public final class RightClickTracker {

    private RightClickTracker() {
    }

    public static void trackRightClick(Object host, View view) {
    }
}
