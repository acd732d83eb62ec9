/*
 * Base observer for downloads: subclasses receive the stream's value, its failure and progress
 * through three abstract hooks. saveFile copies a ResponseBody to disk in 8 KB chunks on the
 * calling thread. It posts each percentage change to the main thread, so progress callbacks may
 * still arrive after saveFile returns.
 */
package com.dalvano.nest_tree.common.observer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.observers.DisposableObserver

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

/**
 * Writes a downloaded body to a file (on the thread the caller maps on) and reports progress and
 * the result on the main thread.
 */
abstract class FileDownLoadObserver<T : Any> : DisposableObserver<T>() {

    abstract fun onDownLoadSuccess(t: T)
    abstract fun onDownLoadFail(throwable: Throwable?)
    abstract fun onProgress(precent: Int, total: Long)

    override fun onNext(t: T) {
        onDownLoadSuccess(t)
    }

    override fun onError(e: Throwable) {
        onDownLoadFail(e)
    }

    /**
     * Success is reported only through onNext.
     */
    override fun onComplete() {}

    fun saveFile(responseBody: ResponseBody, destFileDir: String, destFileName: String): File {
        return saveFile(responseBody, destFileDir, destFileName, 0L)
    }

    /**
     * With currentLength > 0 the body is the rest of a partly downloaded file and is appended to
     * it.
     */
    fun saveFile(responseBody: ResponseBody, destFileDir: String, destFileName: String, currentLength: Long): File {
        val dir = File(destFileDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, destFileName)
        // Resuming with currentLength 400 and a 600-byte body gives total 1000, so progress
        // includes the earlier bytes.
        val total = currentLength + responseBody.contentLength()
        var sum = currentLength
        // Starting at -1 makes the first chunk always post a progress value.
        var lastProgress = -1
        responseBody.byteStream().use { input ->
            FileOutputStream(file, currentLength > 0).use { output ->
                val buffer = ByteArray(8192)
                var len = input.read(buffer)
                while (len != -1) {
                    output.write(buffer, 0, len)
                    sum += len
                    // Multiplying before dividing keeps Long precision: sum 250 of total 1000
                    // gives 25. An unknown length, where total ≤ 0, stays at 0.
                    val progress = if (total > 0) (sum * 100 / total).toInt() else 0
                    if (progress != lastProgress) {
                        lastProgress = progress
                        AndroidSchedulers.mainThread().scheduleDirect { onProgress(progress, total) }
                    }
                    len = input.read(buffer)
                }
            }
        }
        return file
    }
}
