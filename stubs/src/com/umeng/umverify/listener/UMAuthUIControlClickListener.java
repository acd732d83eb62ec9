// Stand-in for Umeng UMVerify's auth page control click listener.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
