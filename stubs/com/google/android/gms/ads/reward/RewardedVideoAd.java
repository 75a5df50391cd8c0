// Stand-in for the mobile ads SDK's RewardedVideoAd: no network, no real ads. A load with a
// request makes the video ready at once; loadAd and show() log, show() uses the video up
// and, like the SDK, only warns when none is loaded.
package com.google.android.gms.ads.reward;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i("RewardedVideoAd", "loadAd " + adUnitId);
        loaded = request != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("RewardedVideoAd", "not loaded: show ignored");
            return;
        }
        loaded = false;
        Log.i("RewardedVideoAd", "show");
    }
}
