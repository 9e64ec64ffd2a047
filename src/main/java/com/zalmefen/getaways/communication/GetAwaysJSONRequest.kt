/*
 * Sends a Volley request whose body is a JSONObject serialized as UTF-8 JSON, and maps success and
 * error bodies onto the Gson model type T. parseNetworkResponse and parseNetworkError turn raw
 * bytes into T, trying gzip first and then charset decoding. Their results reach the
 * VolleyCallListener through deliverResponse or deliverError. An HTTP 403 on the error path also
 * calls ConstantFunctions.logoutApp. Apart from the body and its content type, the flow matches
 * GetAwaysGSONRequest.
 */
package com.zalmefen.getaways.communication

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.utils.ConstantFunctions
import com.zalmefen.getaways.utils.ELog

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

import org.json.JSONObject

@Instrumented
class GetAwaysJSONRequest<T>(
    requestType: Int,
    url: String,
    private val clazz: Class<T>,
    private val requestParams: JSONObject?,
    private val requestHeader: Map<String, String>?,
    private val volleyCallListener: VolleyCallListener<T>
) : Request<T>(
    requestType,
    url,
    Response.ErrorListener { }) {

    init {
        // Each attempt waits up to 60000 ms (60 s), and the retry count and timeout growth use
        // Volley's default values.
        val mRetryPolicy =
            DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        this.retryPolicy = mRetryPolicy
    }

    override fun deliverError(error: VolleyError?) {
        // parseNetworkError below returns a VolleyErrorDataResponce, so its parsed model is
        // unwrapped here. A ParseError from parseNetworkResponse arrives directly and gives the
        // listener null.
        if (error is VolleyErrorDataResponce) {
            volleyCallListener.onError(error.errorResponceModel as T?)
        } else {
            volleyCallListener.onError(null)
        }
    }

    override fun deliverResponse(response: T) {
        volleyCallListener.onResponse(response)
    }

    override fun getBody(): ByteArray? {
        return try {
            // requestParams.toString() yields compact JSON text such as {"a":1}, encoded as UTF-8
            // to match getBodyContentType. A null object sends no body, and since getBody is
            // overridden, form parameters are not used.
            if (requestParams == null) null else requestParams.toString().toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }

    override fun getHeaders(): Map<String, String>? {
        return requestHeader
    }

    override fun getBodyContentType(): String {
        // Sent as the Content-Type of the outgoing body only. Responses are decoded using their
        // own headers.
        return "application/json; charset=utf-8"
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T>? {
        var mCacheEntry = response?.data ?: byteArrayOf()
        var decompressedData: String? = null
        // Try the body as gzip first; fall back to plain decoding below
        try {
            val gzipStream = GZIPInputStream(ByteArrayInputStream(mCacheEntry))
            val reader = InputStreamReader(gzipStream)
            // Bytes without a gzip header, including an empty body, make the stream throw before
            // this read. decompressedData then stays null and the charset path below runs.
            decompressedData = BufferedReader(reader).use { it.readText() }
            reader.close()
            gzipStream.close()
        }catch (ex:Exception){}
        // Non-gzip bodies are decoded with the Content-Type charset, falling back to UTF-8.
        var jsonString = decompressedData ?: String(
            response?.data ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response?.headers, "UTF-8"))
        )
        ELog.logError("c:", "$jsonString:")

        return try {
            // Parsed cache headers from the response become the cache entry. Gson errors are
            // returned as ParseError rather than thrown.
            Response.success(
                GsonInstrumentation.fromJson(Gson(), jsonString, clazz),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        } catch (e: Exception) {
            Response.error(ParseError(e))
        }
    }

    override fun parseNetworkError(volleyError: VolleyError?): VolleyErrorDataResponce? {
        if (volleyError != null && volleyError.networkResponse != null) {
            // A 403 triggers logout, but parsing and delivery of the error continue below.
            if (volleyError.networkResponse.statusCode == 403) {
                ConstantFunctions.logoutApp()
            }
        }
        var data: Any? = null
        var networkResponse = volleyError?.networkResponse?.data ?: byteArrayOf()
        var decompressedData: String? = null
        // Try the error body as gzip first; fall back to plain decoding below
        try {
            val gzipStream = GZIPInputStream(ByteArrayInputStream(networkResponse))
            val reader = InputStreamReader(gzipStream)
            decompressedData = BufferedReader(reader).use { it.readText() }
            reader.close()
            gzipStream.close()
        }catch (ex:Exception){}
        var response = decompressedData ?: ""
        // When gzip fails and headers exist, the charset comes from Content-Type, defaulting to
        // UTF-8. Without headers the text stays empty.
        if (decompressedData == null && volleyError?.networkResponse != null && volleyError.networkResponse.headers != null){
            response = String(
                volleyError.networkResponse.data
                    ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(volleyError.networkResponse.headers, "UTF-8"))
            )
        }

        ELog.logError("Err:", "Er:$response$volleyError")
        try {
            // Error bodies are read into the success type T. If they do not fit, data remains
            // null.
            data = GsonInstrumentation.fromJson(Gson(), response, clazz)
        } catch (jse: Exception) {
            jse.printStackTrace()
        }
        val error = VolleyErrorDataResponce()
        // Returned to Volley as the error that is later passed to deliverError, where
        // errorResponceModel is cast back to T.
        error.errorResponceModel = data
        return error
    }
}
