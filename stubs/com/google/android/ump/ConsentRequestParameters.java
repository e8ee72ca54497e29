package com.google.android.ump;

/** Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform, not
 *  served here): the parameters of a consent request, which the stand-in does not need. */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
