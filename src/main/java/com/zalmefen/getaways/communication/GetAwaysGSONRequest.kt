/*
 * Sends a Volley request with caller-supplied form parameters and headers, and turns both success
 * and error bodies into the same Gson model type T. Volley calls parseNetworkResponse or
 * parseNetworkError with the raw bytes, and their results reach the VolleyCallListener through
 * deliverResponse or deliverError as a model or null. Each body is first read as gzip and
 * otherwise decoded as text with the charset from its headers. An HTTP 403 on the error path also
 * calls ConstantFunctions.logoutApp before the body is parsed.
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
import java.nio.charset.Charset
import java.util.zip.GZIPInputStream

@Instrumented
class GetAwaysGSONRequest<T>(
    requestType: Int,
    url: String,
    private val clazz: Class<T>,
    private val requestParams: Map<String, String>?,
    private val requestHeader: Map<String, String>?,
    private val volleyCallListener: VolleyCallListener<T>
) : Request<T>(
    requestType,
    url,
    Response.ErrorListener { }) {

    init {
        // The first attempt times out after 60000 ms. On each retry, DefaultRetryPolicy adds the
        // timeout times the backoff multiplier, up to Volley's default retry count.
        val mRetryPolicy =
            DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        this.retryPolicy = mRetryPolicy
    }


    override fun deliverError(error: VolleyError?) {
        // Only errors built by parseNetworkError below are VolleyErrorDataResponce. A ParseError
        // from parseNetworkResponse comes here directly, so the listener receives null.
        if (error is VolleyErrorDataResponce) {
            volleyCallListener.onError(error.errorResponceModel as T?)
        } else {
            volleyCallListener.onError(null)
        }
    }

    override fun deliverResponse(response: T) {
        volleyCallListener.onResponse(response)
    }

    override fun getHeaders(): Map<String, String>? {
        return requestHeader
    }

    // Volley's default getBody form-encodes this map as the request body, and a null or empty map
    // sends no body.
    override fun getParams(): Map<String, String>? {
        return requestParams
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<T>? {
        var mCacheEntry = response?.data ?: byteArrayOf()
        var decompressedData: String? = null
        // Try the body as gzip first; fall back to plain decoding below
        try {
            val gzipStream = GZIPInputStream(ByteArrayInputStream(mCacheEntry))
            val reader = InputStreamReader(gzipStream)
            // If the body has no gzip header, creating the stream throws, decompressedData stays
            // null, and the text decoding below is used. An empty body takes the same path.
            decompressedData = BufferedReader(reader).use { it.readText() }
            reader.close()
            gzipStream.close()
        }catch (ex:Exception){}
        // When gzip fails, bytes are decoded with the charset from Content-Type, or UTF-8 when
        // none is given.
        var jsonString = decompressedData ?: String(
            response?.data
                ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(response?.headers, "UTF-8"))
        )
        ELog.logError("c:", "$jsonString:")

        return try {
            // The cache entry is built from the same response's headers. Any Gson failure, such as
            // text that is not JSON matching clazz, is returned as a ParseError.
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
            // A 403 logs the app out first, and the error is still parsed and delivered
            // afterwards.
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
        // Only non-gzip bodies that come with headers are decoded here; otherwise the text stays
        // empty. For example, Content-Type "application/json; charset=ISO-8859-1" decodes with
        // ISO-8859-1.
        if (decompressedData == null && volleyError?.networkResponse != null && volleyError.networkResponse.headers != null){
            response = String(
                volleyError.networkResponse.data
                    ?: ByteArray(0), Charset.forName(HttpHeaderParser.parseCharset(volleyError.networkResponse.headers, "UTF-8"))
            )
        }

        ELog.logError("Err:", "Er:$response$volleyError")
        try {
            // The error body is parsed with the same clazz as a success, so error JSON is read
            // into T. On failure data stays null and the listener gets null.
            data = GsonInstrumentation.fromJson(Gson(), response, clazz)
        } catch (jse: Exception) {
            jse.printStackTrace()
        }
        val error = VolleyErrorDataResponce()
        error.errorResponceModel = data
        return error
    }
}
