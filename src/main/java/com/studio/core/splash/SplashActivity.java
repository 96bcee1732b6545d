/*
 * Shows a splash screen and opens the next activity once the minimum delay has passed and no
 * pending task remains. startSplashFlow posts the delay task, registers one backflip task and
 * looks up a mediator token, whose outcome picks between an ad controller, a secondary
 * interstitial, or releasing the task at once. Ad callbacks and timeout tasks end by releasing
 * that task or finishing the splash, both leading into proceedWhenDone. A loaded ad is shown only
 * once it is ready and the secondary timeout has passed.
 */
package com.studio.core.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

public class SplashActivity extends Activity {

	protected static String logTag = "SplashActivity";

	// Splash layout
	private View rootView;

	// Advert
	com.studio.core.ads.InterstitialAd currentAd;
	/**
	 * Set by both ad listeners on load; the timeout tasks check it to decide whether to cancel.
	 */
	boolean adLoaded;

	// Ad Controller
	private AdController controller;
	/**
	 * showIfReady needs this and adReady both true, so whichever is set second triggers showing
	 * the ad.
	 */
	private boolean secondaryTimeoutPassed;
	private boolean adReady;

	// Callbacks
	private SplashAdCallback adCallbacks = new AdCallbackAdapter(this);

	// State
	private Handler handler;
	/**
	 * Set once navigation starts, so later proceedWhenDone calls from leftover callbacks cannot
	 * launch the next activity again.
	 */
	private boolean startingNext;
	private boolean delayPassed;
	/**
	 * As a set, a name added twice needs only one removal.
	 */
	private Set pendingTasks = new HashSet();

	// Config
	private SplashConfig config;

	private com.studio.services.mediator.MediatorClient mediatorClient;

	/**
	 * With a controller, the result is whether it started; without one, a held token starts a
	 * secondary interstitial and counts as success. False makes the caller release the backflip
	 * task.
	 */
	private boolean tryShowAd() {
		AdController controller;

		if ((controller = getController()) != null)
			return tryStartController(controller);
		else if (getMediatorClient().hasToken()) {
			requestSecondaryAd();
			return true;
		}

		return false;
	}

	protected boolean showPendingAd() {
		AdController controller = getController();

		if (controller != null)
			return controller.show();
		else if (currentAd != null) {
			com.studio.core.ads.network.AdPresenter.show(
					com.studio.core.ads.network.AdNetwork.Backflip, currentAd);
			return true;
		}

		return false;
	}

	protected final void markSecondaryTimeoutPassed() {
		secondaryTimeoutPassed = true;
		showIfReady();
	}

	protected final void markAdReady() {
		adReady = true;
		showIfReady();
	}

	/**
	 * Example: with no token and no controller the task is removed at once, yet navigation still
	 * waits for DelayPassedTask at 2000 ms.
	 */
	private void proceedWhenDone() {
		if (pendingTasks.size() == 0 && delayPassed && !startingNext)
			proceedToNext();
	}

	private void showIfReady() {
		if (secondaryTimeoutPassed && adReady)
			showPendingAd();
	}

	/**
	 * The timeout is armed only after a successful start; a refused start posts nothing.
	 */
	private boolean tryStartController(AdController controller) {
		if (!controller.start(adCallbacks, this))
			return false;
		runDelayed(getControllerTimeoutMs(), new ControllerTimeoutTask(this,
				controller));
		return true;
	}

	/**
	 * Forces completion: clears the background, marks the delay passed and drops the backflip
	 * task, so navigation follows immediately unless another task is pending.
	 */
	void finishSplash() {
		rootView.setBackgroundDrawable(null);
		markDelayPassed();
		removePendingTask("task.backflip");
	}

	/**
	 * With a controller only the controller is cancelled; currentAd is left untouched in that
	 * case.
	 */
	protected void cancelAd() {
		AdController controller = getController();
		if (controller != null)
			controller.cancel();
		else {
			if (currentAd != null)
				currentAd.cancel();
			currentAd = null;
		}
	}

	// Requests
	protected com.studio.services.request.RequestParams createRequest() {
		com.studio.services.request.RequestParams request = new com.studio.services.request.RequestParams(
				createBaseRequest());

		request.adKey = getConfig().primaryAdKey;

		return request;
	}

	protected void prepareAdRequest() {
		dispatchRequest(createRequest());
	}

	// Consent
	protected com.studio.services.consent.ConsentManager createConsentManager() {
		return new com.studio.services.consent.DefaultConsentManager(
				getApplicationContext());
	}

	protected void requestConsent() {
		com.studio.services.consent.ConsentManager manager = createConsentManager();
		manager.request(new NoOpConsentListener(this));
	}

	protected AdController getController() {
		return this.controller;
	}

	protected final void markDelayPassed() {
		delayPassed = true;
		proceedWhenDone();
	}

	protected Intent createNextIntent() {
		Intent intent = new Intent();
		intent.setClassName(this, getConfig().targetClassName);
		return intent;
	}

	protected void onNavigated() {
	}

	/**
	 * Runs in onCreate before the splash flow starts; empty by default.
	 */
	protected void onBeforeSplash() {
	}

	/**
	 * cancelAd runs first so no ad stays active; startingNext blocks later proceedWhenDone calls,
	 * and overridePendingTransition(0, 0) suppresses the transition animation.
	 */
	protected void proceedToNext() {
		cancelAd();
		this.startActivity(createNextIntent());
		startingNext = true;
		this.finish();
		this.overridePendingTransition(0, 0);
		onNavigated();
	}

	protected com.studio.core.ads.network.AdRequest buildBackflipAd(
			com.studio.services.request.RequestParams request) {
		com.studio.services.request.RequestEnvironment callbacks = new com.studio.services.request.RequestEnvironment(
				this);
		return com.studio.core.ads.network.AdRequest.create(
				com.studio.core.ads.network.AdNetwork.Backflip, callbacks,
				request);
	}

	protected void runDelayed(long ms, Runnable task) {
		getHandler().postDelayed(task, ms);
	}

	protected void setController(AdController controller) {
		this.controller = controller;
	}

	/**
	 * A held token succeeds at once; a missing token fails at once when consent is not required;
	 * otherwise a token is requested. The field is already set, since getMediatorClient ran first.
	 */
	protected void lookUpToken(ProceedCallback callback) {
		if (getMediatorClient().hasToken())
			callback.onProceed();
		else if (!getConfig().requireConsent)
			callback.onFailure();
		else
			mediatorClient.requestToken(new TokenLoadListener(this));
	}

	/**
	 * A null request releases the backflip task at once; otherwise the timeout is armed before
	 * loading, so a load that never finishes still releases the task.
	 */
	protected void loadAd(com.studio.core.ads.network.AdRequest adRequest) {
		if (adRequest == null) {
			Log.w(logTag, "cannot request an advertisement");
			removePendingTask("task.backflip");
		} else {
			com.studio.core.ads.InterstitialAd ad;
			ad = new com.studio.core.ads.InterstitialAd(this);
			ad.setListener(new AdEventListener(this));

			runDelayed(getControllerTimeoutMs(),
					new AdTimeoutTask(this, ad));

			this.currentAd = ad;
			ad.load(adRequest);
		}
	}

	protected void setCurrentAd(com.studio.core.ads.InterstitialAd ad) {
		this.currentAd = ad;
		markAdReady();
	}

	protected final void addPendingTask(String name) {
		pendingTasks.add(name);
	}

	protected void startSplash() {
		startSplashFlow();
	}

	/**
	 * Removing an absent name is harmless and still re-checks proceedWhenDone, so finishSplash and
	 * a timeout task may both release the same task.
	 */
	public final void removePendingTask(String name) {
		pendingTasks.remove(name);
		proceedWhenDone();
	}

	protected void requestAd(com.studio.services.request.RequestParams request) {
		com.studio.core.ads.network.AdRequest adRequest = buildBackflipAd(request);
		loadAd(adRequest);
	}

	protected void dispatchRequest(com.studio.services.request.RequestParams request) {
		com.studio.core.ads.network.AdRequest.preload(request);
	}

	// Config
	protected final SplashConfig ensureConfig() {
		if (config == null)
			config = new SplashConfig();
		return config;
	}

	protected SplashConfig getConfig() {
		return ensureConfig();
	}

	protected long getTimeoutMs() {
		return 2000;
	}

	protected long getSecondaryTimeoutMs() {
		return 1000;
	}

	/**
	 * Defaults post the delay at 2000 ms and the secondary gate at 1000 ms. The backflip task is
	 * added before awaitProceed because the token lookup can answer synchronously and remove it;
	 * added afterwards, it would stay pending.
	 */
	protected final void startSplashFlow() {
		installCloseImage();
		applyBackground();

		runDelayed(getTimeoutMs(), new DelayPassedTask(this));
		addPendingTask("task.backflip");

		if (getConfig().useAdController)
			runDelayed(getSecondaryTimeoutMs(), new SecondaryTimeoutTask(this));

		if (getConfig().useConsent)
			requestConsent();

		awaitProceed();
	}

	// Root layout
	protected View createRootLayout() {
		LinearLayout layout;

		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 0));

		return layout;
	}

	protected Handler getHandler() {
		if (handler == null)
			handler = new Handler();

		return handler;
	}

	// Background
	protected final void applyBackground() {
		Drawable background = loadBackgroundDrawable();
		if (background != null)
			rootView.setBackgroundDrawable(background);
	}

	protected int getBackgroundImageRes() {
		return getConfig().backgroundImage;
	}

	/**
	 * Resource id 0 means no image, so null is returned and applyBackground keeps the default
	 * background.
	 */
	protected Drawable loadBackgroundDrawable() {
		int imageRes = getBackgroundImageRes();
		if (imageRes == 0)
			return null;

		return getResources().getDrawable(imageRes);
	}

	protected com.studio.services.mediator.MediatorClient getMediatorClient() {
		if (mediatorClient == null)
			mediatorClient = new com.studio.services.mediator.MediatorClient(
					getApplicationContext());

		return mediatorClient;
	}

	protected void awaitProceed() {
		lookUpToken(new ProceedAdapter(this));
	}

	/**
	 * rootView is set before startSplash because applyBackground and finishSplash use it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View contentView = createRootLayout();
		this.rootView = contentView;
		setContentView(contentView);

		onBeforeSplash();
		startSplash();
	}

	/**
	 * Delayed tasks still posted are dropped, so none runs for a splash that is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
	}

	/**
	 * onBeforeAdShow runs when either ad path is on; the default path only preloads the primary
	 * request here. Example: useAdController false and useDefaultAd true preload, then release the
	 * task at once.
	 */
	protected void onProceedSuccess() {
		if (getConfig().useAdController || getConfig().useDefaultAd) {
			onBeforeAdShow();
			if (getConfig().useDefaultAd)
				prepareAdRequest();
		}

		if (!getConfig().useAdController || !tryShowAd())
			removePendingTask("task.backflip");
	}

	/**
	 * Without a token no primary request is preloaded, but a controller may still start.
	 */
	protected void onProceedFailure() {
		if (!getConfig().useAdController || !tryShowAd())
			removePendingTask("task.backflip");
	}

	// Close
	protected int getCloseImageRes() {
		return getConfig().closeImage;
	}

	protected void installCloseImage() {
		com.studio.core.ads.CloseDrawableProvider supplier;
		int imageRes = getCloseImageRes();
		Context appContext = getApplicationContext();
		supplier = new CloseImageSupplier(this, appContext, imageRes);
		com.studio.core.ads.InterstitialAd.setCloseDrawableProvider(supplier);
	}

	protected void onBeforeAdShow() {
	}

	// Request
	protected com.studio.services.request.RequestParams createBaseRequest() {
		com.studio.services.request.RequestParams request = new com.studio.services.request.RequestParams();
		request.token = getMediatorClient().getToken();
		request.platform = "android";
		return request;
	}

	protected com.studio.services.request.RequestParams createSecondaryRequest() {
		com.studio.services.request.RequestParams request = new com.studio.services.request.RequestParams(
				createBaseRequest());
		request.adKey = getConfig().secondaryAdKey;

		return request;
	}

	protected void requestSecondaryAd() {
		requestAd(createSecondaryRequest());
	}

	protected long getControllerTimeoutMs() {
		return 5000;
	}
}
