/*
 * Posts whether one question was answered correctly, as a Kotlin suspend call whose trailing
 * Continuation receives the StatisticResponse.
 */
package com.fenrorio.itheory.core.network.retrofit;

import kotlin.coroutines.Continuation;

import app.network.model.StatisticResponse;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuestionService {
    /**
     * Retrofit binds path values by name, so appId fills the first segment even though questionId
     * is passed first.
     */
    @POST("question/{appId}/{questionId}")
    Object postQuestionAnswer(
        @Path("questionId") String questionId,
        @Path("appId") String appId,
        @Query("correct") boolean correct,
        @Query("os") String os,
        @Query("hl") String hl,
        Continuation<? super StatisticResponse> continuation
    );
}
