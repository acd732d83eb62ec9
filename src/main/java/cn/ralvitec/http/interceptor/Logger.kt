/*
 * Formats one text block per request or response and logs it at the builder's level under its
 * request or response tag, splitting it at newlines and then into chunks of at most lineLength
 * characters. File variants always print a placeholder instead of the body. Text variants include
 * the body only when logBody is set: request bodies run through formatBody, and response bodies
 * print as given.
 */
package cn.ralvitec.http.interceptor

import android.util.Log
import okhttp3.HttpUrl
import okhttp3.Request
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes the requests and responses of LoggingInterceptor to logcat, with the builder's tags, level
 * and line length.
 */
object Logger {

    /**
     * This when is exhaustive over LogLevel, so adding a level without mapping it here fails to
     * compile.
     */
    private fun priority(builder: LoggingInterceptor.Builder): Int = when (builder.level) {
        LoggingInterceptor.LogLevel.ERROR -> Log.ERROR
        LoggingInterceptor.LogLevel.WARN -> Log.WARN
        LoggingInterceptor.LogLevel.INFO -> Log.INFO
        LoggingInterceptor.LogLevel.DEBUG -> Log.DEBUG
    }

    private fun print(builder: LoggingInterceptor.Builder, isRequest: Boolean, text: String) {
        val tag = builder.getTag(isRequest)
        // A lineLength of zero or less turns wrapping off by using the whole text length, kept at
        // least 1 so the chunk loop always advances.
        val length = if (builder.lineLength > 0) builder.lineLength else text.length.coerceAtLeast(1)
        for (line in text.split("\n")) {
            var start = 0
            // A do-while, so an empty line still logs one empty entry; with length 100, a
            // 250-character line logs characters 0–100, 100–200 and 200–250.
            do {
                val end = (start + length).coerceAtMost(line.length)
                Log.println(priority(builder), tag, line.substring(start, end))
                start = end
            } while (start < line.length)
        }
    }

    private fun url(builder: LoggingInterceptor.Builder, url: HttpUrl): String {
        val text = url.toString()
        // Shortens only when urlLength is positive and exceeded: urlLength 20 turns a 35-character
        // URL into its first 20 characters plus an ellipsis.
        return if (builder.urlLength > 0 && text.length > builder.urlLength) text.substring(0, builder.urlLength) + "…" else text
    }

    fun printTextRequest(builder: LoggingInterceptor.Builder, request: Request) {
        val text = StringBuilder()
            .append("URL: ").append(url(builder, request.url)).append('\n')
            .append("Method: @").append(request.method).append('\n')
            .append("Headers: ").append(request.headers.toString())
        if (builder.logBody) {
            val body = request.body
            if (body != null) {
                val buffer = Buffer()
                // The request body is written into a local Buffer and decoded as UTF-8, whatever
                // its content type.
                body.writeTo(buffer)
                text.append('\n').append("Body: ").append(formatBody(buffer.readUtf8()))
            }
        }
        print(builder, true, text.toString())
    }

    fun printFileRequest(builder: LoggingInterceptor.Builder, request: Request) {
        val text = StringBuilder()
            .append("URL: ").append(url(builder, request.url)).append('\n')
            .append("Method: @").append(request.method).append('\n')
            .append("Headers: ").append(request.headers.toString()).append('\n')
            .append("Body: (binary, omitted)")
        print(builder, true, text.toString())
    }

    fun printTextResponse(
        builder: LoggingInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, body: String, url: HttpUrl
    ) {
        val text = StringBuilder()
            .append("URL: ").append(url(builder, url)).append('\n')
            .append("Is success: ").append(isSuccessful).append(" - Received in: ").append(tookMs).append("ms\n")
            .append("Status Code: ").append(code).append('\n')
            .append("Headers: ").append(headers)
        if (builder.logBody) {
            text.append('\n').append("Body: ").append(body)
        }
        print(builder, false, text.toString())
    }

    fun printFileResponse(
        builder: LoggingInterceptor.Builder, tookMs: Long, isSuccessful: Boolean, code: Int,
        headers: String, url: HttpUrl
    ) {
        val text = StringBuilder()
            .append("URL: ").append(url(builder, url)).append('\n')
            .append("Is success: ").append(isSuccessful).append(" - Received in: ").append(tookMs).append("ms\n")
            .append("Status Code: ").append(code).append('\n')
            .append("Headers: ").append(headers).append('\n')
            .append("Body: (binary, omitted)")
        print(builder, false, text.toString())
    }

    /**
     * A JSON object or array indented by two spaces; any other text as it is.
     */
    fun formatBody(body: String): String {
        // JSON is detected on the trimmed text, but a parse failure or any other text returns the
        // original untrimmed body, so " {oops" comes back unchanged.
        val trimmed = body.trim()
        return try {
            when {
                trimmed.startsWith("{") -> JSONObject(trimmed).toString(2)
                trimmed.startsWith("[") -> JSONArray(trimmed).toString(2)
                else -> body
            }
        } catch (e: Exception) {
            body
        }
    }
}
