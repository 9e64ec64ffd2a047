/*
 * Builds Volley's HurlStack with both a URL rewriter and a TLS socket factory in one constructor
 * call. It adds no behaviour of its own.
 */
package com.zalmefen.connect.comunicationutils;

import com.android.volley.toolbox.HurlStack;

import javax.net.ssl.SSLSocketFactory;

/**
 * The app's HTTP stack: Volley's HurlStack with the given URL rewriter and the pinned TLS socket
 * factory, which HurlStack sets on every https connection.
 */
public class CustomHurlStack extends HurlStack {

    public CustomHurlStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
    }
}
