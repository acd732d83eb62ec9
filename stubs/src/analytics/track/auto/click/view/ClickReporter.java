// Stand-in for a click-tracking analytics SDK's ClickReporter: reports nothing.
package analytics.track.auto.click.view;

import android.view.View;

public final class ClickReporter {

    private ClickReporter() {
    }

    public static void report(Object host, View view) {
    }
}
