// Stand-in for Umeng UMVerify's UMCustomInterface: click callback of a view added to the auth page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
