// Stand-in for a click-tracking analytics SDK's RightClickTracker: reports nothing.
package analytics.auto.track.view.click;

import android.view.View;

public final class RightClickTracker {

    private RightClickTracker() {
    }

    public static void trackClick(Object host, View view) {
    }
}
