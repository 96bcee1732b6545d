/*
 * Runs the reconnect screen. A click on the reconnect button goes through runAfterPrompt, which
 * may hold a ReconnectRunnable in pendingAction until the rating prompt's EvaluationCallback
 * releases it; a RECONNECT_ACTION intent calls reconnect directly. reconnect toggles airplane
 * mode, then restarts Wi-Fi or mobile data, whichever network is active. The restart is a chain of
 * runnables posted on one Handler 400 ms apart, and it ends by re-enabling the button it disabled.
 * Menu icons and share links open in WebPageActivity through openUri.
 */
package com.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.app.ui.base.LifecycleActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.b.a.ads.ActivityClassResolver;
import com.b.a.ads.RatingPrompt;
import com.b.a.ads.bead.BeadHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReconnectActivity extends LifecycleActivity implements
        View.OnClickListener {

    /**
     * onReconnectIntent compares an intent's action against this string, and only an exact match
     * starts a reconnect.
     */
    public static String        RECONNECT_ACTION = "com.example.app.android.RECONNECT";
    protected Button            reconnectButton;
    private WifiManager         wifiManager;
    /**
     * Created in onCreate. runDelayed needs it, so no delayed step may be scheduled before then.
     */
    private Handler             handler;
    private ConnectivityManager connectivityManager;
    private WifiStateReceiver   wifiStateReceiver;

    /**
     * Built when the activity object is constructed, before onCreate, with a callback bound to
     * this activity so that release can reach pendingAction.
     */
    private RatingPrompt        ratingPrompt     = new RatingPrompt("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",new EvaluationCallback(this));
    /**
     * Set by runAfterPrompt; EvaluationCallback.release clears it and runs it, so it must stay
     * package-visible.
     */
    Runnable                    pendingAction;

    /**
     * Posts on the handler made in onCreate, so each step of the reconnect chain runs on the main
     * thread after timeout milliseconds.
     */
    final void runDelayed(long timeout, Runnable runnable) {
        handler.postDelayed(runnable, timeout);
    }

    /**
     * A null intent or any other action is ignored, so an ordinary launch shows the screen without
     * reconnecting.
     */
    private void onReconnectIntent(Intent intent) {
        if (intent != null && RECONNECT_ACTION.equals(intent.getAction()))
            reconnect();
    }

    /**
     * Called when the supplicant state changes.
     */
    void logSupplicantState(Intent intent) {
        // The receiver exists only after the first getWifiManager call, so the getWifiManager call
        // below returns the cached manager and does not register again.
        SupplicantState state = (SupplicantState) intent
                .getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
        Log.d("Disconn",
                "onWifiStateChanged: " + getWifiManager().getWifiState());
    }

    // Runs the action now, or keeps it until the prompt is released.
    private void runAfterPrompt(Runnable action) {
        // Stored before tryShow so a prompt that is released while showing can find and run the
        // action.
        pendingAction = action;
        boolean runNow = false;
        // If tryShow returns false, no prompt is up to release the action, so it is cleared and
        // run at once. If it returns true, the action is left for EvaluationCallback.release.
        if (!getRatingPrompt().tryShow()) {
            pendingAction = null;
            runNow = true;
        }
        if (runNow && action != null) {
            action.run();
        }
    }

    /**
     * Read once when the class loads and reused by every switchMobileData call.
     */
    static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * Returns true only when the reflective call throws nothing; any exception is logged and gives
     * false. For example, on API 8 (FROYO) the telephony path runs, and on API 9 the connectivity
     * service path runs.
     */
    boolean switchMobileData(boolean turnOn) {
        try {
            if (sdkVersion <= android.os.Build.VERSION_CODES.FROYO) {
                setMobileDataViaTelephony(turnOn);
            } else {
                setMobileDataViaService(turnOn);
            }
            return true;

        } catch (Exception e) {
            Log.w("Disconn", e);
        }
        return false;
    }

    // Calls the hidden setMobileDataEnabled of the connectivity service.
    private void setMobileDataViaService(boolean turnOn)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchFieldException, NoSuchMethodException,
            InvocationTargetException {
        ConnectivityManager cm = getConnectivityManager();
        // The runtime class is used because getDeclaredField and getDeclaredMethod search only the
        // exact class they are called on, not its superclasses.
        Class<?> conmanClass = Class.forName(cm.getClass().getName());
        Field iConnectivityManagerField = conmanClass
                .getDeclaredField("mService");
        // Needed because the field is not public. Without it, get throws IllegalAccessException,
        // which switchMobileData catches.
        iConnectivityManagerField.setAccessible(true);
        Object iConnectivityManager = iConnectivityManagerField.get(cm);
        Class<?> iConnectivityManagerClass = Class
                .forName(iConnectivityManager.getClass().getName());
        Method setMobileDataEnabledMethod = iConnectivityManagerClass
                .getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
        setMobileDataEnabledMethod.setAccessible(true);

        // turnOn is boxed to Boolean for invoke, and it matches the boolean parameter that was
        // looked up with Boolean.TYPE.
        setMobileDataEnabledMethod.invoke(iConnectivityManager, turnOn);
    }

    // Calls the hidden ITelephony data connectivity methods.
    private boolean setMobileDataViaTelephony(boolean turnOn)
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        Class<?> telephonyManagerClass = Class.forName(telephonyManager
                .getClass().getName());
        Method getITelephonyMethod = telephonyManagerClass
                .getDeclaredMethod("getITelephony");
        getITelephonyMethod.setAccessible(true);
        // getITelephony returns the telephony interface object, and its concrete class is searched
        // next for the enable or disable method.
        Object ITelephonyStub = getITelephonyMethod.invoke(telephonyManager);
        Class<?> ITelephonyClass = Class.forName(ITelephonyStub.getClass()
                .getName());
        Method method;
        if (turnOn) {
            method = ITelephonyClass.getDeclaredMethod("enableDataConnectivity");
        } else {
            method = ITelephonyClass
                    .getDeclaredMethod("disableDataConnectivity");
        }
        method.setAccessible(true);
        method.invoke(ITelephonyStub);
        // Reached only on success, because every failure leaves by exception instead.
        return true;
    }

    /**
     * Switches airplane mode on and then straight off with no delay between, so the setting ends
     * at 0 and two change broadcasts go out in that order.
     */
    private void toggleAirplaneMode() {
        enableAirplaneMode();
        disableAirplaneMode();
    }

    private void enableAirplaneMode() {
        // Set Airplane Mode on
        Settings.System.putInt(getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 1);

        // The state extra matches the value just written to the setting: true here, false in
        // disableAirplaneMode.
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", true);
        sendBroadcast(intent);
    }

    private void disableAirplaneMode() {
        // Set Airplane Mode off
        Settings.System.putInt(getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0);

        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", false);
        sendBroadcast(intent);
    }

    /**
     * Called by WifiReadyRunnable and MobileReadyRunnable as the last step of each chain.
     */
    final void enableReconnectButton() {
        reconnectButton.setEnabled(true);
    }

    /**
     * When Wi-Fi is on, it goes off at 0 ms, back on at 400 ms, and the button is enabled at 800
     * ms. When Wi-Fi is already off, it is switched on at once and the button returns at 400 ms.
     */
    private void reconnectWifi() {
        final WifiManager wifi = getWifiManager();
        Runnable enable = new WifiEnableRunnable(this);
        if (wifi.isWifiEnabled()) {
            getWifiManager().setWifiEnabled(false);
            runDelayed(400, enable);
        } else {
            enable.run();
        }
    }

    /**
     * Mobile data goes off now, comes back on after 400 ms through MobileDataRunnable, and the
     * button is enabled after another 400 ms.
     */
    private void reconnectMobile() {
        switchMobileData(false);
        runDelayed(400, new MobileDataRunnable(this));
    }

    /**
     * The first call also registers the supplicant receiver; the cached manager keeps that to once
     * per activity instance, and onDestroy unregisters it.
     */
    final WifiManager getWifiManager() {
        if (wifiManager == null) {
            /*
             * Cached. Only returns the instance, not guaranteed to be
             * already enabled.
             */
            wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            wifiStateReceiver = new WifiStateReceiver(this);
            registerReceiver(wifiStateReceiver, new IntentFilter(
                    WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
        }
        return wifiManager;
    }

    /**
     * Looked up once and cached; both the network check and setMobileDataViaService use it.
     */
    private ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) this
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    private void setupMenuListeners() {
        findViewById(IdResources.menu_icon_about).setOnClickListener(new AboutClickListener(this));
        findViewById(IdResources.menu_icon_help).setOnClickListener(new HelpClickListener(this));
        findViewById(IdResources.menu_icon_moreapps).setOnClickListener(new MoreAppsClickListener(this));
        findViewById(IdResources.menu_icon_twitter).setOnClickListener(new TwitterClickListener(this));
        findViewById(IdResources.menu_icon_facebook).setOnClickListener(new FacebookClickListener(this));
    }

    final void openMoreAppsPage() {
        // This cast and the ones below need the application class to be MainApplication, or a
        // ClassCastException is thrown; the URIs come from its base class.
        openUri(((MainApplication) getApplication()).getMoreLinkUri());
    }

    final void openAboutPage() {
        openUri(((MainApplication) getApplication()).getAboutUri());
    }

    final void openHelpPage() {
        openUri(((MainApplication) getApplication()).getHelpUri());
    }

    /**
     * Airplane mode is toggled first, so the active network is read only after both airplane
     * broadcasts have gone out.
     */
    protected void reconnect() {
        toggleAirplaneMode();
        reconnectByNetworkType();
    }

    /**
     * The view intent is sent explicitly to the resolved WebPageActivity in this package,
     * not to a chooser.
     */
    protected void openUri(Uri uri) {
        Intent u = new Intent();
        u.setAction(Intent.ACTION_VIEW);
        u.setData(uri);
        u.setClassName(this.getPackageName(), ActivityClassResolver
                .resolveActivity(WebPageActivity.class).getName());
        startActivity(u);
    }

    protected void reconnectByNetworkType() {
        // Disabled before the network check so that a second click cannot start another chain
        // while one is running.
        reconnectButton.setEnabled(false);
        boolean startedTask = false;

        NetworkInfo activeNetwork = getConnectivityManager()
                .getActiveNetworkInfo();
        // No active network, or a type other than Wi-Fi or mobile, starts nothing; the button is
        // then re-enabled below and no toast appears.
        if (activeNetwork != null) {
            int type = activeNetwork.getType();
            Log.e("net type", "===" + type);
            if (type == ConnectivityManager.TYPE_WIFI) {
                reconnectWifi();
                startedTask = true;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                reconnectMobile();
                startedTask = true;
            }
        }
        if (startedTask) {
            Toast.makeText(this, StringResources.reconnecting, Toast.LENGTH_SHORT)
                    .show();
        } else {
            reconnectButton.setEnabled(true);
        }

    }

    protected void openTwitterShare() {
        // The status text is appended as it is, and the URL opens in WebPageActivity through
        // openUri, not in an outside browser.
        String twitter_url = "https://twitter.com/intent/tweet?text="
                + getString(StringResources.twitter_status);
        openUri(Uri.parse(twitter_url));
    }

    protected void openFacebookPage() {
        openUri(Uri.parse(getString(StringResources.facebook_u)));
    }

    public RatingPrompt getRatingPrompt() {
        return ratingPrompt;
    }

    @Override
    public void onBackPressed() {
        // If an exit ad is shown, the activity is not finished here; back closes it only when
        // showCurrentAd returns false.
        if (!BeadHelper.getExitAds().showCurrentAd(this)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == reconnectButton) {
            runAfterPrompt(new ReconnectRunnable(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The handler and reconnectButton must be ready before onReconnectIntent, because it may
        // call reconnect, which disables the button and posts delayed steps.
        handler = new Handler();
        setContentView(LayoutResources.main);
        reconnectButton = (Button) this.findViewById(IdResources.button_reconnect);
        reconnectButton.setOnClickListener(this);
        setupMenuListeners();
        onReconnectIntent(getIntent());
        ((MainApplication) getApplication()).onForeground(this);
        ((MainApplication) getApplication()).onBackground(this);
        BeadHelper.getExitAds().loadExitAd(this, getString(StringResources.bead_exit_id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ratingPrompt != null) {
            ratingPrompt.dismiss();
        }
        // The receiver exists only if getWifiManager was called, so unregistering depends on the
        // null check.
        if (wifiStateReceiver != null) {
            unregisterReceiver(wifiStateReceiver);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is handled directly, and getIntent keeps returning the intent that
        // started the activity.
        onReconnectIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume; the prompt decides whether to show itself.
        getRatingPrompt().maybeShow();
    }

    @Override
    public void onStart() {
        super.onStart();
        EasyTracker.getInstance().activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker.getInstance().activityStop(this);
    }
}
