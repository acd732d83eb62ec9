/*
 * Wraps one BaseEntity request. Constructing the object subscribes at once, running the request on
 * the io scheduler and delivering its outcome to the callback on the main thread.
 */
package com.dalvano.nest_tree.common.utils.http

import android.content.Context

import com.dalvano.nest_tree.common.impl.RequestCallbakImpl
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs one request outside a presenter and hands its result to the callback on the main thread.
 */
class RequestInvokUtil(context: Context, observable: Observable<BaseEntity<Any>>, callback: RequestCallbakImpl) {

    /**
     * Dispose this to cancel the request and stop further callbacks.
     */
    val disposable: Disposable = observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : BaseObserver<Any>(null) {
            override fun onSuccess(respond: Any) {
                callback.onSuccess(respond)
            }

            override fun showMessage(msg: String?) {
                // A null message reaches onError as an empty string.
                callback.onError(msg ?: "")
            }
        })
}
