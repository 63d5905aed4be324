// Stand-in for Google's user-messaging-platform (consent), which no registry serves: the consent
// form; the stand-in never shows one.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
