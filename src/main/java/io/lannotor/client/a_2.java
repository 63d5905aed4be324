/*
 * A call interceptor that hands each chain to one of two static LannotorClient handlers, chosen by
 * the kind fixed at construction.
 */
package io.lannotor.client;

import http.CallInterceptor;
import http.HttpResponse;

import interception.InterceptorChain;

public final class a_2 implements CallInterceptor {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        a = kind;
        b = target;
    }

    // Kind 0 intercepts through the builder, any other kind through the client.
    @Override
    public final HttpResponse a(InterceptorChain chain) {
        // The target is cast to match the chosen handler, so a mismatched target throws
        // ClassCastException.
        switch (a) {
            case 0:
                return LannotorClient.b((LannotorClient.Builder) b, chain);
            default:
                return LannotorClient.a((LannotorClient) b, chain);
        }
    }
}
