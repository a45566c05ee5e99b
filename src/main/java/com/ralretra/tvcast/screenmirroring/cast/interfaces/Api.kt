/*
 * Retrofit endpoints that make a receiver play an image, video or audio URL, or press a remote
 * key. Each method returns an unexecuted Call with a raw ResponseBody, which the caller must
 * execute or enqueue.
 */
package com.ralretra.tvcast.screenmirroring.cast.interfaces

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {

    @POST("input/15985?t=p&h=a")
    fun sendImage(@Query("u") url: String): Call<ResponseBody>

    @POST("input/15985?t=v&h=a&k=a")
    fun sendVideo(
        @Query("u") url: String,
        @Query("videoName") videoName: String,
        @Query("videoFormat") videoFormat: String
    ): Call<ResponseBody>

    @POST("input/15985?t=a&h=a&k=a")
    fun sendAudio(
        @Query("u") url: String,
        @Query("songName") songName: String,
        @Query("songFormat") songFormat: String,
        @Query("artistName") artistName: String
    ): Call<ResponseBody>

    /**
     * Retrofit substitutes key into the path segment and URL-encodes it by default.
     */
    @POST("keypress/{key}")
    fun sendKey(@Path("key") key: String): Call<ResponseBody>

    /**
     * Differs from sendVideo only in the fixed k query value baked into the path.
     */
    @POST("input/15985?t=v&h=a&k=(null)")
    fun sendVideoOnline(
        @Query("u") url: String,
        @Query("videoName") videoName: String,
        @Query("videoFormat") videoFormat: String
    ): Call<ResponseBody>

}
