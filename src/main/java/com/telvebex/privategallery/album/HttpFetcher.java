package com.telvebex.privategallery.album;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher {
    /**
     * A malformed URL or a failed connect throws IOException to the caller. The open connection is
     * handed to HttpResponse, not closed here.
     */
    public final HttpResponse openGetConnection(String str) throws IOException {
        URL url = new URL(str);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.connect();
        return new HttpResponse(httpURLConnection);
    }
}
