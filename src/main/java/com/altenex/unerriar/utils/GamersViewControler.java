/*
 * Hosts one WebView that opens an offer URL carrying the stored user hash and the package name,
 * and polls a server for a first deposit. onCreate sets the layout, configures the WebView,
 * records a first or repeat opening through a SharedPreferences flag, and picks the offer from
 * PreferenceStore or else from the launch extras. It then loads the page, starts the 15-second
 * deposit timer and installs a WebChromeClient that opens a file chooser. The chooser's callback
 * is kept in a field until onActivityResult answers it, and onDestroy cancels the timer. Every
 * lookup of the WebView goes through findCachedView.
 */
package com.altenex.unerriar.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.appsflyer.f_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.altenex.unerriar.ViewIds;
import com.altenex.utils.PreferenceStore;
import com.altenex.utils.RemoteKeys;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kreatiffchik.tvoibatia.batlookiv.R;

public final class GamersViewControler extends AppCompatActivity {
    /**
     * Most overrides only defer to super; only the error handlers add behaviour.
     */
    private final class GamersWebViewClient extends WebViewClient {
    	public GamersWebViewClient() {
    		super();
    	}
    	

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Returning the default result keeps link navigation inside this WebView.
         */
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
            return super.shouldOverrideUrlLoading(view, req);
        }

        // A load error of the page itself, not of an image or script on it, reloads the page once.
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            ((WebView)GamersViewControler.this.findCachedView(ViewIds.webView)).loadUrl("javascript:window.location.reload( true )");
            // After asking for the reload, the event name "WEBVIEW_ERROR" is passed to f_2.l().a.
            f_2.l().a(GamersViewControler.this.getApplicationContext(), "WEBVIEW_ERROR", null);

        }

        /**
         * Errors of subresources return early, so only main-frame failures reach the four-argument
         * handler and trigger the reload.
         */
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            if(!req.isForMainFrame()) {
                return;
            }
            this.onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
        }
    }
    
	/**
	 * The stored callback waits here until onActivityResult delivers the chosen files, or until a
	 * newer chooser replaces it.
	 */
	public final void setFilePathCallback(ValueCallback<Uri[]> callback) {
		this.filePathCallback = callback;
	}


    /**
     * Request code matched for file picks on versions before Lollipop.
     */
    private final int legacyRequestCode = 1;
    /**
     * Key of the SharedPreferences flag that tells a first opening from later ones.
     */
    private final String firstRunKey = "holly_horses";
    /**
     * Created lazily on the first lookup.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Passed to startActivityForResult by the chooser and matched again in onActivityResult.
     */
    private final int fileChooserRequestCode = 100;
    /**
     * Set by scheduleDepositCheck, which onCreate calls, and cancelled in onDestroy.
     */
    private Timer depositTimer;
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> filePathCallbackLegacy;
    
   
    /**
     * Results are cached by id. A stored null reads back as null, so an id that is not found is
     * searched again on the next call.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Every 15 seconds, until a first deposit has been recorded, asks the server whether one was made.
    public final void scheduleDepositCheck() {
        Timer timer = new Timer();
        this.depositTimer = timer;
        // The delay is 0, so the first check runs at once and then every 15000 ms on the Timer's
        // own thread, not the main thread.
        timer.schedule((new TimerTask() {
            @SuppressLint("CheckResult")
            public void run() {
                // The flag is read on every tick. Once it is set, later ticks do nothing, but the
                // timer keeps running until onDestroy.
                if(!(new PreferenceStore(GamersViewControler.this)).isFirstDeposit()) {
                    GetDataClient client = GetDataClient.factory.create();
                    PreferenceStore store = new PreferenceStore(GamersViewControler.this);
                    String userHash = store.getUserHashed();
                    if(userHash == null) {
                        // An exception thrown here is uncaught in the TimerTask, which ends the
                        // Timer thread and stops all later checks.
                        throw new NullPointerException();
                    }

                    String packageName = GamersViewControler.this.getPackageName();
                    // The request runs on the io scheduler, and its reply is handled on the main
                    // thread.
                    client.fetchApis(userHash, packageName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        public final void accept(String result) {
                            // Any reply other than exactly "0", such as "1", counts as a deposit.
                            boolean noDeposit = "0".equals(result);
                            if(!noDeposit) {
                                // The event name is passed to f_2.l().a, a Firebase
                                // "ecommerce_purchase" event is logged, and then the flag is set
                                // so the event fires at most once per stored flag.
                                f_2.l().a(GamersViewControler.this.getApplicationContext(), "first_deposit", null);
                                Bundle params = new Bundle();
                                params.putString("item_name", "firstDepos");
                                FirebaseAnalytics.getInstance(GamersViewControler.this).logEvent("ecommerce_purchase", params);
                                PreferenceStore depositStore = new PreferenceStore(GamersViewControler.this);
                                depositStore.setFirstDeposit(true);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        // A failure only reports "check_dep_exception_rx"; the next tick tries
                        // again.
                        public final void accept(Throwable er) {
                            f_2.l().a(GamersViewControler.this.getApplicationContext(), "check_dep_exception_rx", null);
                        }
                    });
                }

            }
        }), 0L, 15000L);
    }

    /**
     * From Lollipop on, only code 100 is handled, and any other code passes straight to super.
     * Before Lollipop, code 1 is handled and any other code shows the failure toast.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(requestCode == this.fileChooserRequestCode) {
                if(this.filePathCallback == null) {
                    return;
                }

                String message = "result code = " + resultCode;
                System.out.print(message);
                // parseResult gives null when the chooser was cancelled, and that reaches the page
                // as no files.
                results = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                ValueCallback<Uri[]> callback = this.filePathCallback;
                if(callback != null) {
                    callback.onReceiveValue(results);
                }
                // Cleared so that the next chooser does not answer a callback that is already
                // used.
                this.filePathCallback = null;
            }
        } else if(requestCode == this.legacyRequestCode) {
            if(this.filePathCallbackLegacy == null) {
                return;
            }

            Uri result = null;
            // The legacy result is read from this activity's own launch intent, not from data.
            if(this.getIntent() != null && resultCode == RESULT_OK) {
                Intent launchIntent = this.getIntent();
                result = launchIntent.getData();
            }

            ValueCallback<Uri> legacyCallback = this.filePathCallbackLegacy;
            if(legacyCallback != null) {
                legacyCallback.onReceiveValue(result);
            }
            this.filePathCallbackLegacy = null;
        } else {
            Toast.makeText(this.getApplicationContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
        }
        super.onActivityResult(requestCode, resultCode, data);


    }


    protected void onDestroy() {
        // Stops the deposit polling.
        this.depositTimer.cancel();
        super.onDestroy();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findCachedView, or findViewById finds no WebView.
        this.setContentView(R.layout.item_view_app);
        CookieManager cookieManager = CookieManager.getInstance();
        // On older Android versions CookieSyncManager must exist before CookieManager is used.
        CookieSyncManager.createInstance(this);
        cookieManager.setAcceptCookie(true);



        
        WebView webView = (WebView)this.findCachedView(ViewIds.webView);
        Context webContext = webView.getContext();
        Context appContext = webContext.getApplicationContext();
        // One private "database" directory serves as both the database path and the app-cache
        // path.
        File databaseDir = appContext.getDir("database", Context.MODE_PRIVATE);
        String databasePath = databaseDir.getPath();
        WebSettings settings = webView.getSettings();
        // LOAD_NO_CACHE sends every page load to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(databasePath);
        // 5242880 bytes is 5 * 1024 * 1024, that is 5 MiB.
        settings.setAppCacheMaxSize(5242880);
        settings.setAppCachePath(databasePath);
        settings.setAppCacheEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebViewClient(new GamersWebViewClient());
        SharedPreferences prefs = this.getSharedPreferences(this.getString(R.string.app_name), Context.MODE_PRIVATE);
        // The flag defaults to false, so the first launch writes true and passes
        // "offer_show_first_time" to f_2.l().a. Each later launch passes "offer_show_all_time".
        boolean isFirstRun = prefs.getBoolean(firstRunKey, false);
        SharedPreferences.Editor editor;
        if(!isFirstRun) {
            editor = prefs.edit();
            editor.putBoolean(firstRunKey, true);
            f_2.l().a(this.getApplicationContext(), "offer_show_first_time", null);
            editor.apply();
        } else {
            f_2.l().a(this.getApplicationContext(), "offer_show_all_time", null);
        }

        // The offer URL is taken from the launch extras when none is stored yet.
        PreferenceStore store = new PreferenceStore(this);
        String offer = store.getOffer();
        // A null or empty stored offer both count as missing.
        boolean offerMissing = offer == null || offer.length() == 0;

        if(offerMissing) {
            store = new PreferenceStore(this);
            Intent intent = this.getIntent();
            Bundle extras = intent.getExtras();
            String offerFromExtras;
            if(extras != null) {
            	String offerKey = RemoteKeys.accessor.getKey();
            	offerFromExtras = extras.getString(offerKey);
            } else {
                offerFromExtras = null;
            }

            // The extras value is stored even when it is null. A launch without it therefore finds
            // the offer missing again next time.
            store.setOffer(offerFromExtras);
            StringBuilder urlBuilder = new StringBuilder();
            Intent launchIntent = this.getIntent();
            Bundle launchExtras = launchIntent.getExtras();
            String offerUrl;
            if(launchExtras != null) {
            	String urlKey = RemoteKeys.accessor.getKey();
            	offerUrl = launchExtras.getString(urlKey);
            } else {
                offerUrl = null;
            }
            // The URL is the offer followed by "&hash=", the user hash, "&package_name=" and the
            // package name, so the offer is expected to hold a query string already. An offer
            // ending in "?id=7" gives "?id=7&hash=<hash>&package_name=<package>". A null offer is
            // appended as the text "null".
            webView.loadUrl(urlBuilder.append(offerUrl).append("&hash=").toString() + (new PreferenceStore(this)).getUserHashed() + "&package_name=" + this.getPackageName());
        } else {
            StringBuilder urlBuilder = new StringBuilder();
            PreferenceStore offerStore = new PreferenceStore(this);
            String storedOffer = offerStore.getOffer();
            webView.loadUrl(urlBuilder.append(storedOffer).append("&hash=").toString() + (new PreferenceStore(this)).getUserHashed() + "&package_name=" + this.getPackageName());
        }

        // Polling starts whether the offer came from storage or from the extras.
        this.scheduleDepositCheck();

        webView.setWebChromeClient(new WebChromeClient() {
            public void onPermissionRequest(PermissionRequest request) {
                // Asks for the Android storage and camera permissions with request code 1.
                ActivityCompat.requestPermissions(GamersViewControler.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A callback left over from an earlier chooser is answered with null first, so
                // that one is not left pending.
                ValueCallback<Uri[]> previousCallback = GamersViewControler.this.getFilePathCallback();
                if(previousCallback != null) {
                    previousCallback.onReceiveValue(null);
                }

                GamersViewControler.this.setFilePathCallback(null);
                GamersViewControler.this.setFilePathCallback(filePathCallback);
                if(fileChooserParams == null) {
                    throw new NullPointerException();
                }

                Intent chooserIntent = fileChooserParams.createIntent();

                try {
                    // Returning true tells the WebView that the callback will be answered through
                    // onActivityResult.
                    GamersViewControler.this.startActivityForResult(chooserIntent, GamersViewControler.this.getFileChooserRequestCode());
                    return true;
                } catch (ActivityNotFoundException e) {
                    // With no app able to choose files, the callback is dropped and false is
                    // returned.
                    GamersViewControler.this.setFilePathCallback(null);
                    Toast toast = Toast.makeText(GamersViewControler.this.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG);
                    toast.show();
                    return false;
                }
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
	 
        // The back key navigates back in the web view and is never passed on.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // When there is no history, the key is still consumed, so Back never leaves the
            // activity this way.
            if(((WebView)this.findCachedView(ViewIds.webView)).canGoBack()) {
                ((WebView)this.findCachedView(ViewIds.webView)).goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restores the WebView's history together with the activity state saved in
     * onSaveInstanceState.
     */
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ((WebView)this.findCachedView(ViewIds.webView)).restoreState(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((WebView)this.findCachedView(ViewIds.webView)).saveState(outState);
    }

    /**
     * Exposed for the anonymous WebChromeClient, which must start the chooser with the same code
     * that onActivityResult checks.
     */
    public final int getFileChooserRequestCode() {
        return this.fileChooserRequestCode;
    }
    
    public final ValueCallback<Uri[]> getFilePathCallback() {
        return this.filePathCallback;
    }


}
