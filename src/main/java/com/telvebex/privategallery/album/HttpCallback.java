/*
 * OkHttp-style pair: onFailure receives the IOException, onResponse receives the response.
 */
package com.telvebex.privategallery.album;

import okhttp3.Call;
import okhttp3.Response;
import java.io.IOException;

public interface HttpCallback {
    void onFailure(Call httpRequest, IOException iOException);

    void onResponse(Call httpRequest, Response httpResponse2);
}
