// Stand-in for the mobile ads SDK's MobileAds: no network, no real ads. Only the members that
// the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
