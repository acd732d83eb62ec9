/*
 * Drives the shell home screen: each public method builds a request, subscribes through the base
 * presenter's disposable helpers, and hands the parsed result to the attached view. Signed
 * requests use a key-sorted parameter map stamped with the current time in seconds, sent alongside
 * a signature built from that same map. The APK download resumes from the bytes already on disk,
 * or reuses the file when it is already complete. The parsed advert is kept in a field so it can
 * be read after its callback.
 */
package com.melvetix.gameplay.present

import com.dalvano.nest_tree.common.api.shell.ShellApiUtil
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.observer.BaseObserver
import com.dalvano.nest_tree.common.observer.FileDownLoadObserver
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common_entiy.slipcase.home.AdvertEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BannerEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookTagEntiy
import com.dalvano.nest_tree.lib_base.action.HandlerAction
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.JsonUtils
import com.blankj.utilcode.util.FileUtils
import com.orhanobut.logger.Logger
import com.melvetix.gameplay.impl.ShellHomeImpl
import com.xuexiang.xaop.annotation.DebugLog

import java.io.File
import java.util.SortedMap

class ShellHomePresenter<T> : AppPresenter<ShellHomeImpl>(), HandlerAction {
    var bookTag: BookTagEntiy? = null
    var advert: AdvertEntiy? = null

    /**
     * Compares the local file's length with size to decide between reuse, restart and resume. For
     * example, with size 1000: a local length of 400 starts the request at 400; 1000 calls
     * showFile at once with no request; 1200 deletes the file and starts at 0. A missing file
     * counts as length 0.
     */
    fun downloadFile(downUrl: String, size: Long) {
        val appFile = File(AppGlobal.getDownloadDir(), AppGlobal.getApkFileName())
        // 获取本地文件长度
        var downloadSize = 0L
        if (appFile.exists()) {
            downloadSize = appFile.length()
        }
        // 本地文件比目标大则删除，大小一致则直接使用
        if (downloadSize > size) {
            FileUtils.delete(appFile)
            downloadSize = 0L
        } else if (downloadSize == size) {
            view!!.showFile(appFile)
            return
        }
        // Passes the same directory and file name that appFile was built from, together with
        // downloadSize as the offset already held locally.
        addFileDisposable(
            SlipcaseApiUtil.slipcaseHomeApi().downloadFile(downUrl),
            AppGlobal.getDownloadDir(), AppGlobal.getApkFileName(),
            downloadSize,
            object : FileDownLoadObserver<File>() {
                override fun onDownLoadFail(throwable: Throwable?) {}
                override fun onProgress(precent: Int, total: Long) {}
                override fun onDownLoadSuccess(t: File) {
                    view!!.showFile(t!!)
                }
            })
    }

    // 发送首页广告配置请求
    fun getAdvertList() {
        // Because the map is a SortedMap, its keys iterate alphabetically, and the same instance
        // goes to both buildSignature and the request, so the signature covers exactly the
        // parameters sent. page_size is sent as the string "10", while page is the number 1.
        val map: SortedMap<String, Any> = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "page" to 1,
            "page_size" to "10"
        )
        addDisposable(
            ShellApiUtil.homeApi
                .fetchHotSearchKeywords(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                @DebugLog
                override fun onSuccess(respond: Any) {
                    // The parsed advert is stored in the field before it is shown, so it stays
                    // readable after the callback returns.
                    advert = JsonUtils.parseObject(respond.toString(), AdvertEntiy::class.java)
                    view!!.showAdvert(advert!!)
                }

                // On failure the exception is only printed as a stack trace, and the view receives
                // no call.
                override fun showMessage(msg: String?) {
                    try {
                        throw IllegalArgumentException("The AdvertEntiy cannot be null")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    // 获取应用版本信息并输出日志
    fun getAppVersion() {
        // Uses the same signing scheme as the other requests, but with a type parameter instead of
        // paging.
        val map: SortedMap<String, Any> = sortedMapOf(
            "time" to DataTimeUtils.currentSeconds(),
            "type" to 2
        )
        addDisposable(
            SlipcaseApiUtil.slipcaseHomeApi()
                .getAppVersion(map, EncryptionUtil.buildSignature(map)),
            object : BaseObserver<Any>(view) {
                @DebugLog
                override fun onSuccess(respond: Any) {
                    // The raw response is only logged; nothing is stored or passed to the view.
                    Logger.e(respond.toString())
                }

                override fun showMessage(msg: String?) {
                    try {
                        throw IllegalArgumentException("The AdvertEntiy cannot be null")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun loadBanners() {
        val map: SortedMap<String, Any> = sortedMapOf(
                "time" to DataTimeUtils.currentSeconds(),
                "page" to 1,
                "page_size" to "10"
        )
        addDisposable(ShellApiUtil.homeApi
                .fetchSpecialRecommend(map, EncryptionUtil.buildSignature(map)),
                object : BaseObserver<Any>(view) {
                    // When respond equals the string "null", the view is not updated, so
                    // showBanners only ever receives a parsed list.
                    override fun onSuccess(respond: Any) {
                        // 接口无数据时返回字符串 "null"
                        if (respond != "null") {
                            val entiyList: List<BannerEntiy>? = JsonUtils.parseList(respond.toString(),
                                    BannerEntiy::class.java)

                            for (item in entiyList!!) {
                                val url = item.image
                                println()
                            }
                            view!!.showBanners(entiyList)
                        }
                    }

                    // Failures are ignored, and the view receives no call.
                    override fun showMessage(msg: String?) {

                    }
                })
    }
}
