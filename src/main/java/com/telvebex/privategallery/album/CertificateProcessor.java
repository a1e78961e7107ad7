/*
 * Declares a single hook that takes an X.509 certificate and returns one.
 */
package com.telvebex.privategallery.album;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate process(X509Certificate x509Certificate);
}
