/*
 * Opens a plain GET connection to the given URL and wraps it in a DefaultLottieFetchResult. A
 * malformed URL or a failed connect surfaces as IOException, and the result is given the open
 * connection.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.network.DefaultLottieFetchResult;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {
    public final DefaultLottieFetchResult openGetConnection(String str) throws IOException {
        URL url = new URL(str);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new DefaultLottieFetchResult(httpURLConnection);
    }
}
