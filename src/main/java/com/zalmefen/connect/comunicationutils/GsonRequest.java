/*
 * Each request of the app's own API passes through one of these. getHeaders adds the API's basic
 * credentials and gzip, and getParams supplies the form fields. bodyText turns the possibly
 * gzipped body into text, and Gson maps it onto tClass. deliverResponse routes a result by whether
 * the request was tagged. deliverError hands the listener the method, tag, URL, class, params and
 * all three listeners, so it can build the identical request again. apiHeaders and bodyText are
 * package-level so that JSONRequest, GsonNormalRequest and StringGsonRequest share them.
 */
package com.zalmefen.connect.comunicationutils;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Request to the app's API whose body is parsed into tClass with Gson. It sends the API's basic
 * credentials and asks for gzip; results and errors go to the Ent listeners with everything the
 * request was built from.
 */
@Instrumented
public class GsonRequest<T> extends Request<T> {

    private final Class tClass;
    private final Map<String, String> params;
    private final VolleyRequestListener reqeustListener;
    private final EntVolleySuccessListener<T> successListener;
    private final EntVolleyErrorListener errorListener;

    public GsonRequest(int method, String url, Class tClass, Map<String, String> params, VolleyRequestListener reqeustListener,
                       EntVolleySuccessListener<T> successListener, EntVolleyErrorListener errorListener) {
        super(method, url, errorListener);
        this.tClass = tClass;
        this.params = params;
        this.reqeustListener = reqeustListener;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    /**
     * Basic authentication with the API user, and gzip; the shared header set of the app's API.
     */
    static Map<String, String> apiHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        // The credentials string comes from ApisRequestManager on every call. NO_WRAP keeps the
        // Base64 on one line, because a line break would split the header value.
        headers.put("Authorization", "Basic " + Base64.encodeToString(ApisRequestManager.getApiUserBasicCred().getBytes(), Base64.NO_WRAP));
        headers.put("Accept-Encoding", "gzip");
        return headers;
    }

    /**
     * The body as text: gzip when it is gzip, else plain in the charset of the headers.
     */
    static String bodyText(NetworkResponse response) {
        StringBuilder text = new StringBuilder();
        try {
            // GZIPInputStream reads the gzip header in its constructor and throws when the bytes
            // are not gzip, which sends a plain body to the catch. readLine drops line breaks, so
            // a multi-line body comes back joined into one line. The decompressed text is read
            // with the platform's default charset.
            BufferedReader in = new BufferedReader(new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(response.data))));
            for (String line; (line = in.readLine()) != null; ) {
                text.append(line);
            }
            in.close();
            return text.toString();
        } catch (Exception notGzip) {
            try {
                // The charset comes from the Content-Type header, with UTF-8 when none is given.
                // An unknown charset name throws, and the last fallback then uses the platform
                // default.
                return new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            } catch (Exception e) {
                return new String(response.data);
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return apiHeaders();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes these into the body of a POST or PUT. A null or empty map sends no
        // body.
        return params;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Both malformed JSON and JSON that does not fit tClass end up as a ParseError, which
            // deliverError passes on like a network error.
            T model = (T) GsonInstrumentation.fromJson(new Gson(), bodyText(response), tClass);
            return Response.success(model, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // A tagged request uses the three-argument onResponse. Unless the listener overrides it,
        // that call drops the tag and lands in the two-argument form anyway.
        if (getTag() != null) {
            successListener.onResponse(response, reqeustListener, getTag());
        } else {
            successListener.onResponse(response, reqeustListener);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // Because this overrides deliverError, Volley's own call to the plain
        // onErrorResponse(VolleyError) never happens for this request. Only this full form is
        // called.
        errorListener.onErrorResponse(error, getMethod(), getTag(), getUrl(), tClass, params, successListener, reqeustListener, errorListener);
    }
}
