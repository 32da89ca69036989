/*
 * Robolectric tests that walk the app's screens in virtual time, from the launcher splash to the
 * loading screen to the main screen, and check the ad and contact-mail behaviour. open records the
 * uptime at which a screen was set up, at advances the main looper to a point measured from that
 * moment, and the assert helpers read which activity the screen started. Interstitial displays are
 * counted through the log line the InterstitialAd stub writes.
 */
package wii.dev.yasstohm.maingeneral;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import wii.dev.yasstohm.R;
import wii.dev.yasstohm.SplachScrienaaaa;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Uptime when open last ran; every offset passed to at counts from here, so opening another
     * screen restarts the clock.
     */
    private long start;

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        start = SystemClock.uptimeMillis();
        // setup runs the activity through create, start, resume and visible, so the timers it
        // queues on the main looper are pending when the test advances time.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs the main looper until the given time after the last screen opened. */
    private void at(long millis) {
        // Runs only the gap still left, e.g. start 1000, now 1400 and at(6000) idles 5600 ms,
        // reaching uptime 7000 and firing everything due by then.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(start + millis - SystemClock.uptimeMillis()));
    }

    private static void assertOpened(Activity from, Class<?> next) {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once and a later call gives the next one or null.
        assertEquals(next.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** Checks that the screen opens the next one by itself at the given time, and not before. */
    private void assertOpensAt(long millis, Activity from, Class<?> next) {
        // The 100 ms margin on either side lets the transition fire anywhere within that window of
        // the expected time.
        at(millis - 100);
        assertNull(shadowOf(from).getNextStartedActivity());
        at(millis + 100);
        assertOpened(from, next);
    }

    private static int shown() {
        // One entry per interstitial shown within the current test, so the count only grows.
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void splashRevealsLogoThenOpensLoadingScreen() {
        // Checks that the manifest's launcher entry points at the splash screen before opening it
        // with that same intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("wii.dev.yasstohm");
        assertEquals(SplachScrienaaaa.class.getName(), launch.getComponent().getClassName());
        SplachScrienaaaa splash = open(SplachScrienaaaa.class, launch).get();
        View logo = splash.findViewById(R.id.imgLogo);
        // Logo hidden at 400 ms and shown by 600 ms: it appears in between.
        at(400);
        assertFalse(logo.isShown());
        at(600);
        assertTrue(logo.isShown());
        assertOpensAt(6000, splash, Main_loding.class);

        // A second splash closed with back and destroyed before the 6 s mark must not open the
        // loading screen afterwards.
        ActivityController<SplachScrienaaaa> left = open(SplachScrienaaaa.class, launch);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        at(6100);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void loadingScreenShowsContinueAt10sAndIgnoresBack() {
        Main_loding loading = open(Main_loding.class, null).get();
        View text = loading.findViewById(R.id.textloding);
        // The text is animating from the start, and the animation must be cleared once the
        // continue controls appear at 10 s.
        assertNotNull(text.getAnimation());
        at(9900);
        assertFalse(loading.findViewById(R.id.intkal).isShown());
        at(10100);
        assertTrue(loading.findViewById(R.id.intkal).isShown());
        assertTrue(loading.findViewById(R.id.tam).isShown());
        assertFalse(loading.findViewById(R.id.parloding).isShown());
        assertFalse(text.isShown());
        assertNull(text.getAnimation());
        // Back on the loading screen must not finish it.
        loading.onBackPressed();
        assertFalse(loading.isFinishing());
    }

    @Test
    public void loadingScreenGoesOnOnTapOnceOrByItselfAt22s() {
        ActivityController<Main_loding> tapped = open(Main_loding.class, null);
        at(10100);
        // A tap opens the main screen; after destroying that screen the 22 s automatic step must
        // not start it a second time.
        tapped.get().findViewById(R.id.intkal).performClick();
        assertOpened(tapped.get(), Main2Activity.class);
        tapped.pause().stop().destroy();
        at(22100);
        assertNull(shadowOf(tapped.get()).getNextStartedActivity());

        Main_loding waited = open(Main_loding.class, null).get();
        assertOpensAt(22000, waited, Main2Activity.class);
    }

    @Test
    public void mainScreenShowsInterstitialAt6sAndLoadsTheNext() {
        Main2Activity main = open(Main2Activity.class, null).get();
        at(5900);
        assertEquals(0, shown());
        at(6100);
        assertEquals(1, shown());
        // The stub clears loaded on show, so true here means the app requested a fresh ad after
        // the first one closed.
        assertTrue(main.mInterstitialAd.isLoaded());
    }

    @Test
    public void contactButtonOpensMailChooserOrToastsWithoutMailApp() {
        Main2Activity main = open(Main2Activity.class, null).get();
        // The contact button is found as the second child of the banner's parent, so this depends
        // on the layout's child order.
        View button = ((ViewGroup) main.findViewById(R.id.adViewbanner).getParent()).getChildAt(1);
        button.performClick();
        // The tap also shows the interstitial loaded at startup, once.
        assertEquals(1, shown());
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.oksend), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[] {"contact@mail.example"},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(main.getString(R.string.anwan_fnan),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.text_send_email),
                mail.getStringExtra(Intent.EXTRA_TEXT));

        // With checkActivities on, starting an intent that no activity resolves throws, which
        // stands for a device without a mail app; the app must then show the noemail toast.
        shadowOf(main.getApplication()).checkActivities(true);
        button.performClick();
        assertEquals(main.getString(R.string.noemail), ShadowToast.getTextOfLatestToast());
    }
}
