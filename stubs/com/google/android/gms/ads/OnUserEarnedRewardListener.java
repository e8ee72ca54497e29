package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (not served here): told when a rewarded ad grants its reward. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
