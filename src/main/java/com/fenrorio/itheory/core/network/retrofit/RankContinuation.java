/*
 * Carries the resume point and latest result for fetchRanking, and each resume re-enters
 * fetchRanking with null arguments and this object as its continuation.
 */
package com.fenrorio.itheory.core.network.retrofit;

import coroutine2.ContinuationImpl;

// Suspension state for RetrofitStatisticClient.fetchRanking.
public final class RankContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RetrofitStatisticClient service;
    public RankContinuation(RetrofitStatisticClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption under Kotlin's coroutine state-machine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return service.fetchRanking(null, null, this);
    }
}
