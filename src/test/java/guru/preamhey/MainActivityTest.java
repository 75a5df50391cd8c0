/*
 * Robolectric tests that drive MainActivity through its drawer, list, floating button, back key,
 * ad timer and text parser. They check results through views, started intents, the static
 * ApplicationContext fields and log lines written by the ad classes. launch builds a fully set-up
 * activity before each test. The list, choose and settle helpers run the main looper so fragment
 * transactions and the drawer close finish before any assertion. Ad activity is measured with
 * logs, which counts entries by tag and message prefix.
 */
package guru.preamhey;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() runs the activity through create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private ListView list() {
        // Runs pending main-looper work so the fragment in R.id.frame has built its view, which is
        // the ListView itself.
        shadowOf(getMainLooper()).idle();
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.frame).getView();
    }

    /**
     * Counts entries under tag whose message starts with prefix. For example,
     * logs("RewardedVideoAd", "show") counts only shows that went through, because an unloaded
     * show logs "not loaded: ..." instead.
     */
    private static int logs(String tag, String prefix) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    private Intent sharedIntent() {
        // The share must arrive wrapped in a chooser whose EXTRA_INTENT is a plain-text
        // ACTION_SEND.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        return share;
    }

    private void choose(int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Runs the same handler as tapping the drawer item with that id.
        nav.getMenu().performIdentifierAction(id, 0);
        settle();
    }

    // The drawer slides shut on draw calls, which Robolectric does not make: ends the slide.
    private void settle() {
        // One second of looper time runs the posted close work, computeScroll advances the slide,
        // and the last idle delivers the close callbacks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.drawer_layout).computeScroll();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsToolbarDrawerAdsAndDefaultList() {
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.findViewById(R.id.fab));
        assertTrue(activity.findViewById(R.id.adView2) instanceof NativeExpressAdView);
        assertEquals(1, logs("MobileAds", "initialize"));
        assertTrue(activity.mRewardedVideoAd.isLoaded());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ItemFragment);
        ListView list = list();
        // The default list has two messages, and each begins with a newline added by the parser
        // (see messagesSplitOnlyAtExactSeparatorLines).
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("\nA friend is the one who knows\nall about you and stays anyway.", list.getAdapter().getItem(0));
        // After recreation the frame must again hold an ItemFragment, with no back-stack entry
        // added.
        activity = controller.recreate().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof ItemFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void eachCategoryListsItsOwnFileUnderItsTitle() throws Exception {
        // ids and raws are parallel arrays: the n-th drawer item must load the n-th raw file, and
        // R.id.a pairs with R.raw.aprilfool.
        int[] ids = {R.id.a, R.id.b, R.id.c, R.id.d, R.id.ea, R.id.fa, R.id.g, R.id.h, R.id.i, R.id.j, R.id.k, R.id.l, R.id.m, R.id.n, R.id.o};
        int[] raws = {R.raw.aprilfool, R.raw.b, R.raw.c, R.raw.d, R.raw.ea, R.raw.fa, R.raw.g, R.raw.h, R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o};
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int n = 0; n < ids.length; n++) {
            // The drawer is opened without animation, so each choice can be checked for closing
            // it.
            drawer.openDrawer(GravityCompat.START, false);
            choose(ids[n]);
            // Only the file's first line is read; the first message must be a newline followed by
            // that line.
            String firstLine = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(raws[n]))).readLine();
            assertTrue(list().getAdapter().getItem(0).toString().startsWith("\n" + firstLine));
            assertEquals(menu.findItem(ids[n]).getTitle(), activity.getSupportActionBar().getTitle());
            // ApplicationContext.title must match the action bar title because Main2Activity uses
            // it as its own title.
            assertEquals(activity.getSupportActionBar().getTitle(), ApplicationContext.title);
            assertEquals(ItemFragment.TAG, activity.getSupportFragmentManager().findFragmentById(R.id.frame).getTag());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void drawerChoiceShowsTheInterstitialOnlyWhenLoaded() {
        // Main2Activity.onCreate reads single.get(pos), so pos is set to a valid index first;
        // building the activity loads the static interstitial that drawer choices show.
        ApplicationContext.pos = 0;
        Robolectric.buildActivity(Main2Activity.class).setup();
        choose(R.id.b);
        choose(R.id.c);
        // Two choices give one show: the first show uses the ad up, and the second choice finds it
        // unloaded and skips it, so no warning is logged.
        assertEquals(1, logs("InterstitialAd", "show"));
        assertEquals(0, logs("InterstitialAd", "not loaded"));
    }

    @Test
    public void shareAppItemOpensChooserWithStoreLink() {
        choose(R.id.e);
        // This item shares the http link, while the floating button shares the https one; both are
        // checked exactly.
        assertEquals("http://play.google.com/store/apps/details?id=guru.preamhey", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fabThanksShowsLoadedVideoOnlyAndShares() {
        activity.findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Thankx For Using My App & Reply With Good Reviews", snackbar.getText().toString());
        assertEquals("https://play.google.com/store/apps/details?id=guru.preamhey", sharedIntent().getStringExtra(Intent.EXTRA_TEXT));
        // After both clicks, exactly one rewarded show and no warning are expected, so the
        // activity may show the video only when it is loaded.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(1, logs("RewardedVideoAd", "show"));
        assertEquals(0, logs("RewardedVideoAd", "not loaded"));
    }

    @Test
    public void tapOnRowOpensThatMessage() {
        ListView list = list();
        // Taps the second row, which must set ApplicationContext.pos to 1, show the rewarded video
        // and start Main2Activity.
        list.performItemClick(null, 1, 1);
        assertEquals(1, logs("RewardedVideoAd", "show"));
        assertEquals(1, ApplicationContext.pos);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        // The started intent is replayed into a Main2Activity so its text can be compared with row
        // 1.
        Main2Activity message = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) message.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(list.getAdapter().getItem(1), ((TextView) scroll.getChildAt(0)).getText().toString());
        assertEquals(ApplicationContext.title, message.getTitle());
    }

    @Test
    public void backClosesAnOpenDrawerAndKeepsTheList() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // With the drawer open, back must only close it and must not pop the list or finish.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame));
        assertEquals(1, logs("RewardedVideoAd", "show"));
    }

    @Test
    public void backWithDrawerClosedPopsTheListThenLeaves() {
        // The test expects the choice to add a back-stack entry: the first back pops it and a list
        // remains, and the second back has nothing to pop and finishes.
        choose(R.id.b);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame));
        assertFalse(activity.isFinishing());
        assertEquals(1, logs("RewardedVideoAd", "show"));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownShowsTheVideoEvery35SecondsAndReloads() {
        assertEquals(1, logs("RewardedVideoAd", "loadAd"));
        // The checks sit on either side of 35 s: at 34.9 s nothing has shown, and by 35.1 s the
        // first show ran and a second loadAd readied the next video.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(34_900));
        assertEquals(0, logs("RewardedVideoAd", "show"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, logs("RewardedVideoAd", "show"));
        assertEquals(2, logs("RewardedVideoAd", "loadAd"));
        assertTrue(activity.mRewardedVideoAd.isLoaded());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(35));
        assertEquals(2, logs("RewardedVideoAd", "show"));
        // At 90.1 s about 15 s remain before the show due at 105 s. Pausing and stopping must
        // freeze the timer, and after resuming 16 s brings the third show, so the countdown
        // continues from what was left instead of restarting at 35 s.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(20));
        controller.pause().stop();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(2, logs("RewardedVideoAd", "show"));
        controller.start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(3, logs("RewardedVideoAd", "show"));
    }

    @Test
    public void optionsMenuIsInflatedAndEveryItemIsHandled() {
        shadowOf(getMainLooper()).idle();
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings);
        // action_settings must be reported as handled and must start nothing.
        assertTrue(activity.onOptionsItemSelected(item));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void messagesSplitOnlyAtExactSeparatorLines() throws Exception {
        Method read = MainActivity.class.getDeclaredMethod("readTextFile", InputStream.class);
        read.setAccessible(true);
        // Each line gets a leading newline, and only a line equal to @@@ ends a message, so " @@@"
        // stays as text. "a" and "b" give "\na\nb", " @@@" and "c" give "\n @@@\nc", and the
        // back-to-back @@@ gives an empty message. "tail" has no closing @@@, so it is only logged
        // under MSG.
        read.invoke(activity, new ByteArrayInputStream("a\nb\n@@@\n @@@\nc\n@@@\n@@@\ntail".getBytes("UTF-8")));
        assertEquals(Arrays.asList("\na\nb", "\n @@@\nc", ""), ApplicationContext.single);
        assertEquals(1, logs("MSG", "\ntail"));
    }
}
