package com.google.android.ump;

/** Stand-in for the User Messaging Platform (not served here): why a consent step failed. The
 *  stand-in's steps never fail, so none is made. */
public abstract class FormError {
    public abstract int getErrorCode();

    public abstract String getMessage();
}
