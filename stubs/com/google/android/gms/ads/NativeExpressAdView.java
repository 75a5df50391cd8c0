// Stand-in for the mobile ads SDK's NativeExpressAdView: a grey box where the ad would be drawn.
// No network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest request) {
        Log.i("NativeExpressAdView", "loadAd");
    }
}
