package com.google.android.ump;

/** Stand-in for the User Messaging Platform (not served here): the consent form's listener. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
