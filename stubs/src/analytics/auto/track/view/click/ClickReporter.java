// Stand-in for a click-tracking analytics SDK's ClickReporter: reports nothing.
package analytics.auto.track.view.click;

import android.view.View;

public final class ClickReporter {

    private ClickReporter() {
    }

    public static void reportClick(Object host, View view) {
    }
}
