package com.fenrorio.itheory.core.network.retrofit;

/**
 * Through this helper, callers cannot choose rows or validemail.
 */
public abstract class RankOfPlayerRequest {
    // Calls getRankOfPlayer with the default rows and validemail values.
    public static Object requestRankOfPlayer(RanksApi api, String country, String appId, String code, String email, RankContinuation continuation) {
        return api.getRankOfPlayer(country, appId, code, email, "100", "yes", continuation);
    }
}
