/*
 * Static helper that fixes the rows and validemail query values, so callers pass only country,
 * appId, code and email to getRankOfPlayer.
 */
package com.fenrorio.itheory.core.network.retrofit;

import com.fenrorio.itheory.core.network.model.Ranks;

import kotlin.coroutines.Continuation;

public abstract class RankOfPlayerRequest {
    // Calls getRankOfPlayer with the default rows and validemail values.
    public static Object requestRankOfPlayer(RanksApi api, String country, String appId, String code, String email, Continuation<? super Ranks> continuation) {
        // Both fixed values are strings because getRankOfPlayer declares those parameters as
        // String.
        return api.getRankOfPlayer(country, appId, code, email, "100", "yes", continuation);
    }
}
