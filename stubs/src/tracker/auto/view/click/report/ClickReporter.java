// Stand-in for a click-tracking analytics SDK's ClickReporter: reports nothing.
package tracker.auto.view.click.report;

import android.view.View;

public final class ClickReporter {

    private ClickReporter() {
    }

    public static void trackViewClick(Object host, View view) {
    }
}
