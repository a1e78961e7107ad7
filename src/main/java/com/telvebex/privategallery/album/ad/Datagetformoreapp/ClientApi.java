package com.telvebex.privategallery.album.ad.Datagetformoreapp;

import com.telvebex.privategallery.album.ByteSource;
import com.telvebex.privategallery.album.DataBuffer;
import com.telvebex.privategallery.album.HttpChain;
import com.telvebex.privategallery.album.HttpClient;
import com.telvebex.privategallery.album.HttpClientBuilder;
import com.telvebex.privategallery.album.HttpInterceptor;
import com.telvebex.privategallery.album.HttpRequest;
import com.telvebex.privategallery.album.HttpResponse;
import com.telvebex.privategallery.album.HttpResponseBody;
import com.telvebex.privategallery.album.InterceptorChain;
import com.telvebex.privategallery.album.MimeType;

import java.io.IOException;
import java.nio.charset.Charset;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientApi {
    /**
     * Each call builds a new client and Retrofit instance; the url must be a valid base URL for
     * Retrofit.
     */
    public static Retrofit getClient(String url) {
        HttpClientBuilder okHttpClient = new HttpClientBuilder();
        HttpInterceptor interceptor = new HttpInterceptor() {
            @Override
            public HttpResponse intercept(InterceptorChain chain) throws IOException {
                HttpRequest request = ((HttpChain) chain).request;
                HttpResponse response = ((HttpChain) chain).proceed(request);
                // Reads the body into a copy of the buffer; the response itself is passed on unchanged
                ClientApi.getstringResponse(response);
                return response;
            }
        };
        okHttpClient.interceptors.add(interceptor);
        HttpClient build = new HttpClient(okHttpClient);
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(build).build();
    }

    public static String getstringResponse(HttpResponse response) {
        HttpResponseBody body = response.body;
        ByteSource source = body.source();
        try {
            // Asks the source to buffer the whole body. An IOException is only printed, and
            // whatever was buffered so far is still read below.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        DataBuffer buffer = source.buffer();
        Charset UTF8 = Charset.forName("UTF-8");
        MimeType contentType = body.contentType();
        if (contentType != null) {
            // A declared charset takes precedence over the UTF-8 default.
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }
        if (UTF8 == null) {
            // Returns a single space rather than null when no charset can be resolved.
            return " ";
        }
        // Reads from a clone so the original buffer stays unconsumed for the Gson converter.
        return buffer.clone().readString(UTF8);
    }
}
