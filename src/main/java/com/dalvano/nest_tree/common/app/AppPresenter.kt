/*
 * Base presenter that runs RxJava observables on the IO scheduler, delivers results on the Android
 * main thread and tracks every subscription in one lazily created CompositeDisposable. The view is
 * held through a WeakReference set by attachView. detachView disposes all tracked subscriptions
 * and then drops that reference, so the expected order is attach, subscribe, detach. File
 * downloads add a map step that saves the response body on an IO thread before the resulting File
 * reaches the observer on the main thread.
 */
package com.dalvano.nest_tree.common.app

import android.content.Context

import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.parms.ParamsMap
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_net.impl.IBaseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.lang.ref.Reference
import java.lang.ref.WeakReference

import okhttp3.ResponseBody

abstract class AppPresenter<V : IBaseView> {

    /**
     * Created on the first add and reset to null on dispose; a disposed CompositeDisposable
     * disposes anything added to it afterwards at once, so nulling it lets later add calls
     * subscribe normally after detachView.
     */
    private var disposables: CompositeDisposable? = null

    @JvmField
    var viewRef: Reference<V>? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var params: Map<String?, *>? = ParamsMap.create()

    private fun disposeAll() {
        if (disposables != null) {
            disposables!!.dispose()
            disposables = null
        }
    }

    /**
     * Same chain as addDisposable; subscribeWith returns the observer itself, so that observer is
     * what the composite tracks and later disposes.
     */
    fun <T : Any> addObserverDisposable(
        observable: Observable<T>,
        observer: DisposableObserver<T>
    ) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(
            observable
                .subscribeOn(Schedulers.io())// 设置Subscribe执行在哪个线程
                .observeOn(AndroidSchedulers.mainThread()) // 设置Observer，处理结果的线程
                .subscribeWith(observer)
        )
    }

    fun <T : Any> addDisposable(
        observable: Observable<T>,
        observer: DisposableObserver<T>
    ) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(
            observable // 设置Subscribe执行在哪个线程
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 设置Observer，处理结果的线程
                .subscribeWith(observer)
        )
    }

    open fun addFileDisposable(
        observable: Observable<ResponseBody>,
        destDir: String,
        fileName: String,
        fileFileDownLoadObserver: FileDownLoadObserver<File>
    ) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // The map step runs saveFile on an IO thread, keeping disk writes off the main thread; the
        // value saveFile returns is what the observer receives, and an exception thrown inside it
        // arrives as onError.
        disposables!!.add(
            observable // 设置Subscribe执行在哪个线程
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { responseBody: ResponseBody ->
                    fileFileDownLoadObserver.saveFile(responseBody, destDir, fileName)
                }
                .observeOn(AndroidSchedulers.mainThread()) // 设置Observer，处理结果的线程
                .subscribeWith(fileFileDownLoadObserver)
        )
    }

    fun addFileDisposable(
        observable: Observable<ResponseBody>,
        destDir: String,
        fileName: String,
        currentLength: Long,
        fileFileDownLoadObserver: FileDownLoadObserver<File>
    ) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        // Differs from the overload above only in passing currentLength through to saveFile.
        disposables!!.add(
            observable
                .subscribeOn(Schedulers.io()) // 设置Subscribe执行在哪个线程
                .observeOn(Schedulers.io())
                .map { responseBody: ResponseBody ->
                    fileFileDownLoadObserver.saveFile(responseBody, destDir, fileName, currentLength)
                }
                .observeOn(AndroidSchedulers.mainThread()) // 设置Observer，处理结果的线程
                .subscribeWith(fileFileDownLoadObserver)
        )
    }

    fun attachView(view: V) {
        // A weak reference does not keep the view alive, so it can be garbage collected even if
        // detachView is never called.
        viewRef = WeakReference(view)
    }

    fun detachView() {
        // Disposing first stops pending subscriptions from delivering further events once the
        // reference is gone.
        disposeAll()
        if (viewRef != null) {
            viewRef!!.clear()
            viewRef = null
        }
    }

    // 获取View
    open val view: V
        get() = viewRef!!.get()!!

    /**
     * Check this before reading view, whose getter uses !! twice and throws if the view was never
     * attached, was detached or has been collected.
     */
    open val isViewAttached: Boolean
        get() = viewRef != null && viewRef!!.get() != null

    fun initContext(context: Context?) {
        this.context = ContextProvider.getInstance().context
    }

    companion object {
        private const val TAG = "AppPresenter"
    }
}
