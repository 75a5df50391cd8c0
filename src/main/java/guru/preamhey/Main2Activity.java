package guru.preamhey;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Message screen: shows ApplicationContext.single.get(ApplicationContext.pos) under the chosen
 * category's title. It holds the app's interstitial ad, created and loaded with the screen.
 */
public class Main2Activity extends AppCompatActivity {

    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(ApplicationContext.title);
        TextView message = new TextView(this);
        message.setText(ApplicationContext.single.get(ApplicationContext.pos));
        message.setTextSize(20);
        message.setPadding(32, 0, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(message);
        setContentView(scroll);

        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows the interstitial when one is loaded; does nothing otherwise, also before any
    // Main2Activity was created.
    public static void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
