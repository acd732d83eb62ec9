// Stand-in for NewbieGuide's FragmentLifecycle (com.app.hubert.guide.lifecycle): fragment lifecycle callbacks.
package com.app.hubert.guide.lifecycle;

public interface FragmentLifecycle {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
