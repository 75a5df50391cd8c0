/*
 * Runs the main screen: each drawer entry loads a raw text resource, splits it into messages in
 * ApplicationContext.single, and swaps in a new ItemFragment list. Tapping a list row stores its
 * position in ApplicationContext.pos and opens Main2Activity. Ads run alongside the content. A
 * rewarded video is loaded at start and shown by a 35-second countdown that restarts itself; it is
 * also tried on back presses, on the share button and on row taps. The countdown is cancelled in
 * onPause and rebuilt in onResume from the seconds left. readTextFile runs before each new
 * ItemFragment is committed, so the shared list already holds the chosen file's messages when the
 * fragment is created.
 */
package guru.preamhey;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Registered as the drawer's item listener in onCreate; as OnListFragmentInteractionListener it
 * receives row positions through onListFragmentInteraction.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ItemFragment.OnListFragmentInteractionListener {

    /**
     * Whole seconds left on the countdown, rounded up on each tick; onResume builds the next timer
     * from it, and it stays 0 until the first tick.
     */
    private long mTimeRemaining;

    /**
     * Ad unit id used by every rewarded video request in loadRewardedVideoAd.
     */
    public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    /**
     * The one running countdown. createTimer cancels any previous one before replacing it, and
     * onPause sets it to null so onResume can tell a new one is needed.
     */
    private CountDownTimer mCountDownTimer;

    // Counter time, in seconds
    private static final long COUNTER_TIME = 35;
    /**
     * App id handed to MobileAds.initialize once in onCreate, before any ad is requested.
     */
    public static final String APP_ID = "YOUR_APP_ID";
    /**
     * Set in onCreate before startGame runs. loadRewardedVideoAd, showRewardedVideo and the
     * timer's onFinish all dereference it, so it must exist before the first countdown starts.
     */
    public RewardedVideoAd mRewardedVideoAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initializes the mobile ads SDK first, so the rewarded video instance and the ad loads
        // below run against an initialized SDK.
        MobileAds.initialize(this, APP_ID);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // Requests the first rewarded video; startGame calls loadRewardedVideoAd again, which
        // sends another request only while isLoaded still reports false.
        loadRewardedVideoAd();

        // The countdown starts before the layout wiring below; it depends only on
        // mRewardedVideoAd, which is already assigned.
        startGame();

        // The native ad in adView2 gets a default AdRequest with nothing added to the builder.
        NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The assert only fires when assertions are enabled; in normal runs the if below simply
        // skips wiring the button when R.id.fab is absent.
        assert findViewById(R.id.fab)!= null;
        if(findViewById(R.id.fab)!= null){
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap shows a thank-you snackbar, then tries the rewarded video, then opens a
                // share chooser; the chooser opens whether or not a video was ready.
                Snackbar.make(view, "Thankx For Using My App & Reply With Good Reviews", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
               // A NullPointerException from the ad call is swallowed so the share step below
               // still runs.
               try {
                   showRewardedVideo();
               }catch (NullPointerException ne){

               }
                // A text/plain ACTION_SEND carrying the store link, wrapped in a chooser so the
                // user picks the target app on each tap.
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("text/plain");

                Email.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=guru.preamhey");
                startActivity(Intent.createChooser(Email, "Share"));
            }
        });}

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation button; syncState then sets the
        // button's indicator to match the drawer's open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The starting list comes from R.raw.mfriend and is read before the first ItemFragment is
        // created below; the title stored next is the action bar's default one.
        readTextFile(this.getResources().openRawResource(R.raw.mfriend));
        ApplicationContext.title = getSupportActionBar().getTitle();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
        // A new ItemFragment is added on a first start only; a recreated activity keeps the one
        // restored. Here it is added without a tag; the drawer choices tag theirs with ItemFragment.TAG.
        fragment = new ItemFragment();
        if (fragment != null && savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragment);
            // This first list is not on the back stack, so back from it leaves the activity.
            transaction.commit();
        }
    }public void loadRewardedVideoAd() {
        // Only requests an ad when none is loaded, so an already loaded video is not replaced by a
        // new request.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID,
                    new AdRequest.Builder().build());
        }

    }
    public void startGame() {
        // Start the countdown that shows a rewarded video when it runs out.
        createTimer(COUNTER_TIME);
        // Requests the next video right after the countdown starts; the request is skipped if one
        // is still loaded.
        loadRewardedVideoAd();
    }
    public void showRewardedVideo() {
        // Does nothing when no video is loaded, so callers need no check of their own before
        // calling it.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();

        }
    }
    /**
     * Takes a length in seconds. The cancel below keeps at most one countdown running; a second
     * timer would fire its own onFinish and start yet another cycle.
     */
    private void createTimer(long seconds) {
        // Cancel previous countdown timer if it exists.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        // The length is converted to milliseconds and ticks come every 40 ms: for COUNTER_TIME 35
        // the timer runs 35000 ms with about 875 ticks.
        mCountDownTimer = new CountDownTimer(seconds * 1000, 40) {
            public void onTick(long millisUnitFinished) {
                // Rounds the remaining time up to whole seconds: 34960 ms left gives 34 + 1 = 35,
                // and 999 ms gives 0 + 1 = 1, so a value set by a tick is never zero.
                mTimeRemaining = ((millisUnitFinished / 1000) + 1);

            }

            public void onFinish() {
                // The isLoaded check is repeated inside showRewardedVideo; with no video ready the
                // cycle just restarts.
                if (mRewardedVideoAd.isLoaded()) {

                    showRewardedVideo();
                }
                // Restarting here makes the cycle repeat every 35 seconds. The timer is cancelled
                // when createTimer replaces it and while the activity is paused.
                startGame();

            }
        };

        mCountDownTimer.start();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // The countdown stops while the screen is away, and goes on from mTimeRemaining on resume.
        mCountDownTimer.cancel();
        // Clearing the field is the signal onResume checks; a cancelled timer left here would make
        // onResume skip building a new one.
        mCountDownTimer = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the resume right after onCreate the timer already exists, so none is built. Only the
        // resumed countdown is shortened, because its onFinish calls startGame with the full
        // COUNTER_TIME.
        if (mCountDownTimer == null) {
            createTimer(mTimeRemaining);
        }
    }
    @Override
    public void onBackPressed() {
        // An open drawer is closed instead of leaving the screen; otherwise the default back
        // handling runs. In both cases showRewardedVideo is called afterwards, so a loaded video
        // appears on every back press.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }showRewardedVideo();
    }

    /**
     * Returning true makes the inflated main menu appear in the toolbar.
     */
    @Override    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is reported as handled, and none triggers an action.
        return true;
    }

    /**
     * Fifteen drawer ids (a to d, ea, fa, g to o) each load a different raw text list, while id e
     * shares the app instead. Whatever the item, the drawer is closed and true is returned so the
     * tapped entry shows as selected.
     */
    @Override    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each list branch runs the same steps in this order: try an interstitial, reload
        // ApplicationContext.single from its raw file, set and store the title, then commit a new
        // ItemFragment. Only the raw resource differs between branches.
        if (id == R.id.a) {
            try {
                // Main2Activity.showInterstitial is static; a NullPointerException from it is
                // ignored so the list still changes.
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.aprilfool);
            // readTextFile replaces the shared list before the new fragment exists, so the
            // fragment is created after ApplicationContext.single holds this file's messages.
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            // The title is copied into ApplicationContext.title after setTitle, so it matches the
            // tapped item's label.
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            // A fresh ItemFragment is made on each pick rather than reusing the one found by tag
            // above.
            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                // Tagging with ItemFragment.TAG and adding to the back stack lets back return to
                // the fragment shown before this pick; each pick adds one more entry.
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.b) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.b);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.c) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.c);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.d) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.d);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.ea) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.ea);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.fa) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.fa);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.g) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.g);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.h) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.h);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.i) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.i);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.j) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.j);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.k) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.k);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.l) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.l);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.m) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.m);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.n) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.n);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        } else if (id == R.id.o) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            InputStream inputStream = this.getResources().openRawResource(R.raw.o);
            readTextFile(inputStream);
            getSupportActionBar().setTitle(item.getTitle());
            ApplicationContext.title = getSupportActionBar().getTitle();
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(ItemFragment.TAG);
            String tag_String = ItemFragment.TAG;

            fragment = new ItemFragment();
            if (fragment != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, fragment, tag_String);
                transaction.addToBackStack(tag_String);
                transaction.commit();
            }
        }else if (id == R.id.e) {
            try {
                Main2Activity.showInterstitial();
            }catch (NullPointerException ne){

            }
            // Sends the store link as plain text through a chooser; the interstitial is tried once
            // before the chooser starts and once more after.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "http://play.google.com/store/apps/details?id=guru.preamhey";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "share"));
            Main2Activity.showInterstitial();

        }
        // Reached after any branch, including ids matched by none, so the drawer closes once an
        // item is tapped.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Splits the raw text into messages separated by "@@@" lines.
    private void readTextFile(InputStream inputStream) {
        // A new list replaces the shared one before reading, so messages from the previously read
        // file are dropped; any reference still held to the old list keeps its old contents.
        ApplicationContext.single=new ArrayList<>();
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader, 8192);
        String line;
        // Accumulates the lines of the current message until a marker line ends it.
        String singlemessage = "";
        try {
            while ((line = buffreader.readLine()) != null) {

                // Only a line exactly equal to "@@@" ends a message; one with spaces around it is
                // kept as text.
                if (!line.equals("@@@")) {
                    // Each line is prefixed with a newline, so the lines "Hi", "there", "@@@" give
                    // the message "\nHi\nthere" with a leading newline.
                    singlemessage += "\n" + line;
                } else {
                    // Two marker lines in a row add an empty string, since singlemessage was reset
                    // after the first.
                    ApplicationContext.single.add(singlemessage);
                    singlemessage = "";
                }
            }
            // A message is kept only if an "@@@" line follows it: the lines "A", "@@@", "B" leave
            // the list as ["\nA"], and "\nB" is only logged.
            Log.e("MSG",singlemessage);
            Log.e("MsgAL", "MessageAL: "+ApplicationContext.single.size());
            // The streams are closed here only after a complete read.
            inputStream.close();
            inputreader.close();
            buffreader.close();
        } catch (IOException ex) {
            // On an IOException the stack trace is printed, and the list keeps the messages added
            // before the failure.
            ex.printStackTrace();
        }
    }

    /**
     * Called with a row position. It is stored in ApplicationContext.pos because the Intent below
     * carries no extras, so it must be set before startActivity.
     */
    @Override
    public void onListFragmentInteraction(int item) {
        try {
            // Tries a rewarded video first; a NullPointerException is ignored so the next screen
            // still opens.
            showRewardedVideo();
        }catch (NullPointerException ne){

        }

        ApplicationContext.pos = item;
        Intent i = new Intent(this, Main2Activity.class);
        startActivity(i);
    }
}
