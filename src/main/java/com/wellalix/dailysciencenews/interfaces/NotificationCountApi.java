/*
 * Retrofit interface that posts the form field "id" to the increment_count endpoint and delivers
 * the raw Response asynchronously through the callback.
 */
package com.wellalix.dailysciencenews.interfaces;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface NotificationCountApi {

    @FormUrlEncoded
    @POST("/apis/sendingnotify/increment_count.php")
    void insertUser(@Field("id") String id, Callback<Response> callback);

}
