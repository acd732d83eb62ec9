// Stand-in for hjq Toast's toast style interface (com.hjq.toast.config).
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle {

    View createView(Context context);
}
