/*
 * An OkHttp interceptor that can skip chosen paths, inject fixed headers and log requests and
 * responses, all set up through the nested Builder. In intercept the steps run in a fixed order. A
 * request whose encoded path contains any ignored substring is passed on untouched. Otherwise the
 * configured headers are merged in, and when debug is off the request is then forwarded with no
 * logging. When debug is on, the request is logged if asked, forwarded and timed, and the response
 * is logged if asked. A text response body is peeked from a cloned buffer, so it can still be read
 * afterwards.
 */
package cn.ralvitec.http.interceptor

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * @FileName: cn.ralvitec.http/interceptor/LoggingInterceptor.kt
 * @Description: 日志拦截器
 */
@Suppress("unused")
class LoggingInterceptor private constructor(builder: Builder) : Interceptor {

    enum class LogLevel { ERROR, WARN, INFO, DEBUG }

    /**
     * Mutable configuration that build() hands over as itself, so the interceptor keeps reading
     * this object on every call; flags changed after build() still take effect, except debug,
     * which is copied once.
     */
    class Builder {
        var level: LogLevel = LogLevel.INFO
        var logBody: Boolean = false
        var debug: Boolean = false
        var enabled: Boolean = true
        val paths: MutableList<String> = mutableListOf()

        // logRequest and logResponse represent the logging request and logging response.
        var logRequest: Boolean = false
        var logResponse: Boolean = false

        // Configurable Request/Response Tags
        private var requestTag: String? = null
        private var responseTag: String? = null

        var urlLength: Int = 128
        var logFormatted: Boolean = false

        var lineLength: Int = 128

        private val headersBuilder: Headers.Builder = Headers.Builder()

        /**
         * Builds a fresh Headers snapshot on each read, and intercept reads it twice per request.
         */
        val headers: Headers
            get() = headersBuilder.build()

        var tag: String = "Logging_Interceptor"

        /**
         * 请求或响应使用的tag，未单独设置时使用默认tag
         */
        fun getTag(isRequest: Boolean): String {
            // Falls back to tag when the side-specific tag is null or blank, e.g. requestTag "  "
            // yields "Logging_Interceptor".
            return if (isRequest) {
                if (requestTag.isNullOrBlank()) tag else requestTag!!
            } else {
                if (responseTag.isNullOrBlank()) tag else responseTag!!
            }
        }

        /**
         * @param name   请求头name
         * @param value  请求头value
         */
        fun header(name: String, value: String) = apply {
            // Uses Headers.Builder.set, so calling header twice with the same name keeps only the
            // last value.
            headersBuilder[name] = value
        }

        /**
         * @param path 添加指定路径不拦截，用于某些特殊请求或不关心的请求
         */
        fun addPath(path: String) = apply {
            paths.add(path)
        }

        /**
         * @param enable 是否启用
         */
        fun enabled(enable: Boolean) = apply {
            enabled = enable
        }

        /**
         * @param isDebug 控制是否输出请求日志,
         */
        fun debug(isDebug: Boolean) = apply {
            debug = isDebug
        }

        /**
         * 日志tag
         */
        fun tag(tag: String) = apply {
            this.tag = tag
        }

        /**
         * Control the log for the Request with the given tag.
         */
        fun requestTag(tag: String) = apply {
            this.requestTag = tag
        }

        /**
         * Control the log for the Response with the given tag.
         */
        fun responseTag(tag: String) = apply {
            this.responseTag = tag
        }

        /**
         * 是否输出日志body
         */
        fun logBody() = apply {
            logBody = true
        }

        fun logLevel(logLevel: LogLevel) = apply {
            this.level = logLevel
        }

        fun urlLength(urlLength: Int) = apply {
            this.urlLength = urlLength
        }

        fun lineLength(lineLength: Int) = apply {
            this.lineLength = lineLength
        }

        fun logFormatted() = apply {
            logFormatted = true
        }

        fun logRequest() = apply {
            logRequest = true
        }

        fun logResponse() = apply {
            logResponse = true
        }

        fun build(): LoggingInterceptor = LoggingInterceptor(this)
    }

    private val builder: Builder = builder
    /**
     * Same list object as builder.paths, so paths added after build() are also ignored; debug
     * below is copied and does not change later.
     */
    private val ignoredPaths: List<String> = builder.paths
    private val debug: Boolean = builder.debug
    private val charset = Charset.forName("UTF-8")

    /**
     * Matches by substring, so "vnd.api+json" and "xhtml+xml" count as text; a null subtype (no
     * body or no content type) counts as non-text.
     */
    private fun isTextSubtype(subtype: String?): Boolean {
        if (subtype != null && (subtype.contains("json")
                        || subtype.contains("xml")
                        || subtype.contains("plain")
                        || subtype.contains("html"))) {
            return true
        }
        return false
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        var request = chain.request()

        // 过滤无需过滤的path
        if (ignoredPaths.size > 0) {
            // Substring test on the encoded path, e.g. ignored "/upload" also skips
            // "/api/upload/img"; matched requests get neither the injected headers nor logging.
            var ignore = false
            for (ignoredPath in ignoredPaths) {
                if (request.url.encodedPath.contains(ignoredPath)) {
                    ignore = true
                }
            }
            if (ignore) {
                return chain.proceed(request)
            }
        }

        // 重构 request 添加header
        if (builder.headers.size > 0) {
            // Replaces every header with the configured set, then re-adds each original name with
            // request.headers[name], which yields a single value per name; a name present in both
            // ends up with the configured value followed by the original one.
            val iterator: Iterator<String> = request.headers.names().iterator()
            val requestBuilder: Request.Builder = request.newBuilder()
            requestBuilder.headers(builder.headers)
            while (iterator.hasNext()) {
                val name = iterator.next()
                val header = request.headers[name]
                if (header != null) {
                    requestBuilder.addHeader(name, header)
                }
            }
            request = requestBuilder.build()
        }

        // With debug off, only path filtering and header injection apply.
        if (!debug) {
            return chain.proceed(request)
        }

        // ==================
        // Processing request
        // ==================
        val requestBody = request.body
        val subtype = requestBody?.contentType()?.subtype


        if (builder.logRequest) {
            // A GET is always logged as text; other methods pick the format by body subtype, so a
            // POST with no body is printed with printFileRequest.
            if (request.method == "GET") {
                Logger.printTextRequest(builder, request)
            } else {
                if (isTextSubtype(subtype)) {
                    Logger.printTextRequest(builder, request)
                } else {
                    Logger.printFileRequest(builder, request)
                }
            }
        }
        // ===================
        // Processing response
        // ===================

        val startNs = System.nanoTime()
        // Timing starts after the request has been logged, so tookMs covers only the downstream
        // chain.
        val response = chain.proceed(request)

        if (builder.logResponse) {
            val url = request.url
            val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
            val headers = response.headers.toString()
            val httpCode = response.code
            val ok = response.isSuccessful
            val responseBody = response.body
            val subtype1 = responseBody?.contentType()?.subtype
            if (isTextSubtype(subtype1)) {
                responseBody?.source()?.apply {
                    // Buffers the whole body, then reads a clone so the original buffer, and the
                    // response returned to the caller, still hold the unread bytes; the text is
                    // always decoded as UTF-8, whatever charset the content type gives.
                    request(Long.MAX_VALUE)
                    buffer.clone().readString(charset)?.let {
                        Logger.formatBody(it).apply {
                            Logger.printTextResponse(builder, tookMs, ok, httpCode, headers, this, url)
                        }
                    }
                }
            } else {
                // Non-text bodies are never read here; only status, headers, timing and URL are
                // passed on.
                Logger.printFileResponse(builder, tookMs, ok, httpCode, headers, url)
            }
        }

        return response
    }
}
