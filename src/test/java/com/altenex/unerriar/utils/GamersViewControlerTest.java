/*
 * Drives the offer screen under Robolectric: the WebView URL it builds from the launch offer or
 * the stored one, the events it logs, its deposit checks against a loopback DepositServer, and its
 * handling of load errors, file choosers, permissions and the back key. The server's address
 * reaches the screen only through the deposit.url system property, which is set before each
 * launch. Events are read back from the log, where the analytics stubs write them, so each check
 * sees all logging done so far in the test.
 */
package com.altenex.unerriar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.altenex.unerriar.ViewIds;
import com.altenex.utils.PreferenceStore;
import com.altenex.utils.RemoteKeys;

import deposit.DepositServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamersViewControlerTest {
    // One server for the whole run: the screen's deposit timers outlive their tests.
    private static DepositServer server;
    private static final String OFFER = "https://offers.example/landing?id=7";

    @Before
    public void setUp() throws Exception {
        // Built by the first test and reused after that; the property is still set every time
        // because one test points it at a stopped server.
        if (server == null) {
            server = new DepositServer();
        }
        System.setProperty("deposit.url", server.url());
    }

    /**
     * The offer extra is added only when the offer is non-null, so a null launch has no offer
     * extra; the controller is returned so a test can recreate or destroy the screen.
     */
    private static ActivityController<GamersViewControler> start(String offer) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GamersViewControler.class);
        if (offer != null) {
            intent.putExtra(RemoteKeys.accessor.getKey(), offer);
        }
        return Robolectric.buildActivity(GamersViewControler.class, intent).setup();
    }

    private static GamersViewControler launch(String offer) {
        return start(offer).get();
    }

    private static WebView webView(Activity screen) {
        return screen.findViewById(ViewIds.webView);
    }

    /**
     * Takes the first space-separated word of each message under the two analytics tags, which is
     * the event name, since the stubs log the name before any values.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("AppsFlyer") || item.tag.equals("FirebaseAnalytics")) {
                events.add(item.msg.split(" ")[0]);
            }
        }
        return events;
    }

    /**
     * Polls at most 100 times with 100 ms sleeps, about ten seconds, idling the main looper on
     * each pass so posted callbacks run; on timeout it returns quietly, so callers assert again
     * afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void opensTheLaunchOfferThenTheStoredOneWithVisitEvents() {
        GamersViewControler screen = launch(OFFER);
        String hash = new PreferenceStore(screen).getUserHashed();
        String expected = OFFER + "&hash=" + hash + "&package_name=" + screen.getPackageName();
        assertEquals(expected, shadowOf(webView(screen)).getLastLoadedUrl());
        assertEquals(OFFER, new PreferenceStore(screen).getOffer());
        assertTrue(events().contains("offer_show_first_time"));

        // A launch without the extra must rebuild the same URL from the stored offer and log the
        // repeat-visit event.
        GamersViewControler again = launch(null);
        assertEquals(expected, shadowOf(webView(again)).getLastLoadedUrl());
        assertTrue(events().contains("offer_show_all_time"));
    }

    @Test
    public void depositCheckLogsTheFirstDepositOnce() throws Exception {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // One recorded deposit makes the server answer 1 for this hash; the test then waits for
        // the flag that the background check sets.
        server.record(store.getUserHashed());
        launch(OFFER);
        await(store::isFirstDeposit);
        assertTrue(store.isFirstDeposit());
        assertTrue(events().contains("first_deposit"));
        assertTrue(events().contains("ecommerce_purchase"));
    }

    @Test
    public void depositCheckWithoutDepositLogsNothingAndStopsWithTheScreen() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<GamersViewControler> screen = start(OFFER);
        // Gives background deposit checks a second to run, then idles the looper so their results
        // reach the screen.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new PreferenceStore(RuntimeEnvironment.getApplication()).isFirstDeposit());
        assertFalse(events().contains("first_deposit"));
        assertFalse(events().contains("check_dep_exception_rx"));

        // Recreate tears down the first instance and destroy tears down the second; after that,
        // any thread named Timer-, the default name for java.util.Timer threads, must have existed
        // before the test.
        screen.recreate().destroy();
        BooleanSupplier timersStopped = () -> Thread.getAllStackTraces().keySet().stream()
                .allMatch(t -> before.contains(t) || !t.getName().startsWith("Timer-"));
        await(timersStopped);
        assertTrue(timersStopped.getAsBoolean());
    }

    @Test
    public void unreachableDepositServerLogsTheFailure() throws Exception {
        // A server that was started and then stopped leaves a loopback address that nothing
        // listens on, so the screen's request fails.
        DepositServer stopped = new DepositServer();
        stopped.stop();
        System.setProperty("deposit.url", stopped.url());
        launch(OFFER);
        await(() -> events().contains("check_dep_exception_rx"));
        assertTrue(events().contains("check_dep_exception_rx"));
        assertFalse(new PreferenceStore(RuntimeEnvironment.getApplication()).isFirstDeposit());
    }

    @Test
    public void loadErrorOfThePageReloadsAndLogsOnce() {
        GamersViewControler screen = launch(OFFER);
        WebView web = webView(screen);
        String loaded = shadowOf(web).getLastLoadedUrl();
        boolean[] page = {false};
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(OFFER); }
            public boolean isForMainFrame() { return page[0]; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "host lookup"; }
        };
        // While page[0] is false the error is for a subresource and must leave the URL and the
        // events alone; once flipped to the main frame, it must reload through a javascript: URL
        // and log WEBVIEW_ERROR once.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, error);
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());
        assertFalse(events().contains("WEBVIEW_ERROR"));
        page[0] = true;
        shadowOf(web).getWebViewClient().onReceivedError(web, request, error);
        assertEquals("javascript:window.location.reload( true )", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, events().stream().filter("WEBVIEW_ERROR"::equals).count());
    }

    /** Robolectric has no WebView provider, which parses a chooser's result on a device. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        /**
         * Gives null for any result other than RESULT_OK or when there is no intent, and otherwise
         * a one-element array holding the intent's data URI.
         */
        @Implementation
        public static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode != Activity.RESULT_OK || data == null ? null : new Uri[] {data.getData()};
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void fileChooserAndPermissionRequest() {
        GamersViewControler screen = launch(OFFER);
        WebView web = webView(screen);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        List<Uri[]> picked = new ArrayList<>();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // The chooser must be accepted and started for result with request code 100, which
        // receiveResult then answers.
        assertTrue(chrome.onShowFileChooser(web, picked::add, params));
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        Uri file = Uri.parse("content://files/photo.png");
        // A RESULT_OK file URI must reach the callback, and the screen must then drop its stored
        // callback.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked.get(0)[0]);
        assertNull(screen.getFilePathCallback());

        // A page asking for video capture must make the screen request storage writing and camera,
        // in that order.
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(OFFER); }
            public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { }
            public void deny() { }
        });
        assertEquals(List.of("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"),
                List.of(shadowOf(screen).getLastRequestedPermission().requestedPermissions));

        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the chooser must return false and show a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(chrome.onShowFileChooser(web, picked::add, params));
        assertEquals("Cannot Open File Chooser", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyGoesBackInTheWebHistory() {
        GamersViewControler screen = launch(OFFER);
        shadowOf(webView(screen)).setCanGoBack(true);
        assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView(screen)).getGoBackInvocations());
    }
}
