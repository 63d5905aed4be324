/*
 * Retrofit API that POSTs a JSON SubscriptionRequest to subscribers/{dynamicPath}, with the first
 * argument filling that path segment; as a suspend call it yields the raw Response with a Unit
 * body.
 */
package app.campaign;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.network.model.SubscriptionRequest;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface CampaignApi {
    @Headers({"Content-Type: application/json"})
    @POST("subscribers/{dynamicPath}")
    Object postSubscriberAttributes(@Path("dynamicPath") String str, @Body SubscriptionRequest subscriptionRequest, Continuation<? super Response<Unit>> continuation);
}
