/*
 * Resumes or cancels the storage request for a SplashActivity held only through a weak reference,
 * so each action does nothing once that activity has been collected.
 */
package com.dalvano.nest_tree.splash

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

class SplashActivityRedirectToPermissionRequest(
    target: SplashActivity
): PermissionRequest {
    private val targetRef = WeakReference<SplashActivity>(target)
    override fun proceed() {
        val target = targetRef.get()?: return
        // Code 0 matches REQUEST_STORAGE, so the result reaches the dispatcher's storage branch.
        ActivityCompat.requestPermissions(target, getPermissionStorage(), 0)
    }

    override fun cancel() {
        val target = targetRef.get()?:return
        target.onStoragePermissionDenied()
    }

}
