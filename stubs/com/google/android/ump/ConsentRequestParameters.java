// Stand-in for Google's user-messaging-platform (consent), which no registry serves: the
// parameters of a consent information request. The stand-in asks nothing of them.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
