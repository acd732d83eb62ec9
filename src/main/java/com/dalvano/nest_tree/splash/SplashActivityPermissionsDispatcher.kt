/*
 * Routes storage-permission checks and results for SplashActivity to its annotated handlers. A
 * check calls the granted handler when both permissions are already held, calls the rationale
 * handler when one should be explained, and otherwise requests both permissions under request code
 * 0. A result with that code goes to the granted, denied or never-ask-again handler.
 */
@file:JvmName("SplashActivityPermissionsDispatcher")

package com.dalvano.nest_tree.splash

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/*
 * 启动屏页面内的权限适配类
 * 没有别的权限了 暂时只写个存储的权限
 */

private const val REQUEST_STORAGE = 0

private val PERMISSION_STORAGE = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

//存储权限具体调度
fun SplashActivity.withStoragePermissionCheck() {
    // hasSelfPermissions is true only when every permission listed is granted.
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_STORAGE)){
        onStoragePermissionGranted()
    }else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STORAGE)){
        onStorageRationaleShown()
    }else{
        ActivityCompat.requestPermissions(this,PERMISSION_STORAGE, REQUEST_STORAGE)
    }
}

fun SplashActivity.requestStoragePermissions() {
    ActivityCompat.requestPermissions(
        this,
        PERMISSION_STORAGE,
        REQUEST_STORAGE
    )
}

fun SplashActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results carrying any other request code are ignored.
    when (requestCode) {
        REQUEST_STORAGE -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                onStoragePermissionGranted()
            } else {
                // After a refusal, a rationale still being due means a plain denial; no rationale
                // means the user chose never to be asked again.
                if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_STORAGE)) {
                    onStoragePermissionDenied()
                } else {
                    onStorageNeverAskAgain()
                }
            }
        }
    }
}

fun SplashActivity.cancelStoragePermissionRequest() {
    onStoragePermissionDenied()
}

fun getPermissionStorage(): Array<String> {
    return PERMISSION_STORAGE
}
