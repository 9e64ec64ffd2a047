/*
 * Trust manager that accepts a server chain only when the platform's default X509 trust managers
 * accept it and the first certificate's public key, written as hex, matches one of the pins from
 * CLibController, ignoring case. Client chains are never checked.
 */
package com.zalmefen.connect.utils;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PubKeyManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String string) {
        // do nothing as of now
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (chain.length > 0) {
            // continue here

        } else
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");

        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(
                    "X509");

            // A null KeyStore makes the factory use the system's default set of trusted
            // certificates.
            factory.init((KeyStore) null);

            for (final TrustManager manager : factory.getTrustManagers()) {
                ((X509TrustManager) manager).checkServerTrusted(chain, authType);
            }


        } catch (final Exception e) {

            // Any failure from the default managers, including their own CertificateException, is
            // rethrown as a new CertificateException that carries only the original's text.
            throw new CertificateException(e.toString());

        }

        PublicKey publicKey = chain[0].getPublicKey();
        // Signum 1 reads the encoded key bytes as a positive number. toString(16) gives lowercase
        // hex with no leading zeros, so each pin must be stored in that same form.
        String encoded = new BigInteger(1 /* positive */, publicKey.getEncoded()).toString(16);
        String[] certPins = CLibController.getInstance().getCP();

        boolean isMatch = false;

        // An empty pin array leaves isMatch false, so every chain is then rejected.
        for (int i = 0; i < certPins.length; i++) {

            isMatch = certPins[i].equalsIgnoreCase(encoded);
            if (isMatch)
                break;
        }

        if (!isMatch) {

            throw new CertificateException("Not trusted");
        }


    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
