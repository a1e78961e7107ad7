/*
 * Declares one form-encoded POST to index.php under the client's base address, sending
 * account_name and reading the reply as Admoreapp.
 */
package com.telvebex.privategallery.album.ad.Datagetformoreapp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InterfaceApi {
    @FormUrlEncoded
    @POST("index.php")
    Call<Admoreapp> getmore_list(@Field("account_name") String str);
}
