// Stand-in for the mobile ads SDK's InterstitialAd: no network, no real ads. A load makes the ad
// ready at once; show() uses it up and only logs,
// and, like the SDK, only warns when none is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = request != null && adUnitId != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("InterstitialAd", "not loaded: show ignored");
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "show " + adUnitId);
    }
}
