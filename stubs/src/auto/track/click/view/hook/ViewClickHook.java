// Stand-in for a click-tracking analytics SDK's ViewClickHook: reports nothing.
package auto.track.click.view.hook;

import android.view.View;

public final class ViewClickHook {

    private ViewClickHook() {
    }

    public static void trackClick(Object host, View view) {
    }
}
