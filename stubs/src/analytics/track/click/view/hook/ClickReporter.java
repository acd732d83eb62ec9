// Stand-in for a click-tracking analytics SDK's ClickReporter: reports nothing.
package analytics.track.click.view.hook;

import android.view.View;

public final class ClickReporter {

    private ClickReporter() {
    }

    public static void trackClick(Object host, View view) {
    }
}
