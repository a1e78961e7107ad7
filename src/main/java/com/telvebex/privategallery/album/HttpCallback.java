package com.telvebex.privategallery.album;

import java.io.IOException;

/**
 * Receives the outcome of an HttpRequest: an IOException or a response.
 */
public interface HttpCallback {
    void onFailure(HttpRequest httpRequest, IOException iOException);

    void onResponse(HttpRequest httpRequest, HttpResponse2 httpResponse2);
}
