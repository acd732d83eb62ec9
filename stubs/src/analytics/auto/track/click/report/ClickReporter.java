// Stand-in for a click-tracking analytics SDK's ClickReporter: reports nothing.
package analytics.auto.track.click.report;

import android.view.View;

public final class ClickReporter {

    private ClickReporter() {
    }

    public static void onClick(Object host, View view) {
    }
}
