/*
 * Carries the resume point, latest result and three extra fields for RetrofitStatisticClient's
 * sendTests. Each resume re-enters sendTests with null arguments and this object as its
 * continuation.
 */
package com.fenrorio.itheory.core.network.retrofit;

import coroutine2.ContinuationImpl;

import java.util.List;

// Suspension state for RetrofitStatisticClient.syncActions.
public final class RanksContinuation extends ContinuationImpl {
    /**
     * This class never reads or writes text, items or model itself.
     */
    public String text;
    public List items;
    public RetrofitStatisticClient model;
    public int label;
    public Object result;
    public final RetrofitStatisticClient service;
    public RanksContinuation(RetrofitStatisticClient service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resumption under Kotlin's coroutine
        // state-machine convention.
        this.label |= Integer.MIN_VALUE;
        return service.sendTests(null, null, this);
    }
}
