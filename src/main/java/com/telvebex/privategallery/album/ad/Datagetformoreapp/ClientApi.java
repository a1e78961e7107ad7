package com.telvebex.privategallery.album.ad.Datagetformoreapp;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClientApi {
    /**
     * Each call builds a new client and Retrofit instance; the url must be a valid base URL for
     * Retrofit.
     */
    public static Retrofit getClient(String url) {
        // The server's address is a setting: where "moreapps.url" is set (a run sets it to its own server on
        // this machine, stubs/moreapps), it takes the place of the address the app was given.
        url = System.getProperty("moreapps.url", url);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Reads the body into a copy of the buffer; the response itself is passed on unchanged
                ClientApi.getstringResponse(response);
                return response;
            }
        };
        okHttpClient.interceptors().add(interceptor);
        OkHttpClient build = okHttpClient.build();
        return new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(build).build();
    }

    public static String getstringResponse(Response response) {
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            // Asks the source to buffer the whole body. An IOException is only printed, and
            // whatever was buffered so far is still read below.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.getBuffer();
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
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
