package com.google.android.ads.nativetemplates;

/** Stand-in for Google's native-ads templates (not served here): a template's style. */
public final class NativeTemplateStyle {
    private NativeTemplateStyle() {
    }

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
