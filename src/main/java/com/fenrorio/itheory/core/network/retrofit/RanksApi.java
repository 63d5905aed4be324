/*
 * Declares two calls to the ranking service. Both send an XML Accept header and are Kotlin suspend
 * functions whose Continuation receives Ranks. addHighscore submits a score as a form, and
 * getRankOfPlayer looks up a rank through query parameters.
 */
package com.fenrorio.itheory.core.network.retrofit;

import com.fenrorio.itheory.core.network.model.Ranks;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RanksApi {
    /**
     * The fields travel as a form-urlencoded body under the bracketed names shown. The score is a
     * String, so callers must convert numbers before calling.
     */
    @FormUrlEncoded
    @Headers("Accept: application/xml")
    @POST("add")
    Object addHighscore(
        @Field("highscore[token]") String token,
        @Field("highscore[player]") String player,
        @Field("highscore[score]") String score,
        @Field("highscore[udid]") String udid,
        @Field("highscore[email]") String email,
        @Field("highscore[country]") String country,
        @Field("highscore[appid]") String appId,
        Continuation<? super Ranks> continuation
    );

    /**
     * rows and validemail are Strings too, and RankOfPlayerRequest supplies fixed values for them.
     */
    @GET("RankOfPlayer")
    @Headers("Accept: application/xml")
    Object getRankOfPlayer(
        @Query("country") String country,
        @Query("appid") String appId,
        @Query("code") String code,
        @Query("email") String email,
        @Query("rows") String rows,
        @Query("validemail") String validEmail,
        Continuation<? super Ranks> continuation
    );
}
