// Stand-in for a click-tracking analytics SDK's ClickReporter: reports nothing.
package track.aspect.click.core.hook;

import android.view.View;

public final class ClickReporter {

    private ClickReporter() {
    }

    public static void reportClick(Object host, View view) {
    }
}
