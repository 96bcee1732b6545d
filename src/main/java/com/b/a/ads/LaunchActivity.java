/*
 * Splash activity that first tries to hand off to another package. If the hand-off launches, the
 * activity finishes and defers its own launch steps to the next onStart; otherwise it runs them at
 * once. The launch steps broadcast a one-time shortcut intent, start an unlock log check that
 * holds a pending task until its callback, install a back ad when a unit id resource exists, and
 * then wait to proceed through the base class. The next screen is the subclass's activity class
 * when one is given. Pending ads are suppressed when the application reports ads as disabled.
 */
package com.b.a.ads;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.toolkit.framework.backad.provider.admob.AdMobBackAd;
import com.toolkit.framework.services.apps.AppLauncher;
import com.b.a.accesslog.AccessLogClient;
import com.studio.core.splash.MediatorSplashActivity;
import com.toolkit.resources.Anim;

public abstract class LaunchActivity extends MediatorSplashActivity {
	/**
	 * Set only when a hand-off started; onStart clears it before running it, so it fires once.
	 */
	private Runnable pendingStart;

	final void startLaunch() {
		runShortcutOnce();
		checkUnlockTask();
		String backAdUnitId = ResourceStrings.lookupString(this, "admob_interstitial_unit_id_back", null);
		if (!TextUtils.isEmpty(backAdUnitId)) {
			setController(new AdMobBackAd(backAdUnitId));
		}
		// Calls the base awaitProceed directly, since the override here would route back into
		// this method.
		super.awaitProceed();
	}

	@Override
	protected Intent createNextIntent() {
		Class<?> nextActivityClass = getNextActivityClass();
		if (nextActivityClass != null) {
			return new Intent(this, nextActivityClass);
		} else {
			return super.createNextIntent();
		}
	}

	@Override
	protected void onNavigated() {
		overridePendingTransition(Anim.splash_fadein, Anim.splash_fadeout);
	}

	@Override
	protected boolean showPendingAd() {
		boolean allowed = super.showPendingAd();
		if (allowed) {
			Application app = getApplication();
			if (app instanceof AdsEnabledCheck) {
				allowed = ((AdsEnabledCheck) app).isAdsEnabled();
			} else {
				// An application without AdsEnabledCheck keeps the base class's positive answer.
				allowed = true;
			}
		}
		return allowed;
	}

	protected boolean handOffIfReady() {
		String nextPackage = getHandOffPackage();
		boolean started = false;
		boolean canHandOff = (!TextUtils.isEmpty(nextPackage)) && AppLauncher.isAvailable(this);
		if (canHandOff) {
			try {
				AppLauncher.launch(this, nextPackage);
				finish();
				started = true;
			} catch (ActivityNotFoundException e) {
				// continue with the normal launch
			}
		}
		return started;
	}

	protected void runShortcutOnce() {
		Intent shortcutIntent = createShortcutIntent();
		if (shortcutIntent != null) {
			// The "shortcut" key in the "RunOnce" preferences limits the broadcast to the first
			// launch that has an intent.
			SharedPreferences prefs = getSharedPreferences("RunOnce", MODE_PRIVATE);
			RunOnce.runOnce(prefs, "shortcut", new ShortcutRunnable(this, this, shortcutIntent));
		}
	}

	protected Intent createShortcutIntent() {
		return null;
	}

	protected boolean isUnlockRequired() {
		return false;
	}

	protected void checkUnlockTask() {
		if (isUnlockRequired()) {
			LogFlagStore flagStore = new LogFlagStore(this);
			if (!flagStore.getFlag()) {
				AccessLogClient client = new AccessLogClient(this);
				client.setCallback(new UnlockCallback(this, flagStore));
				// The pending task is added only if the client started; UnlockCallback removes it
				// when the result arrives.
				if (client.start()) addPendingTask("task.unlock");
			}
		}
	}

	protected abstract Class<?> getNextActivityClass();

	@Override
	protected void awaitProceed() {
		if (handOffIfReady()) {
			pendingStart = new StartLaunchRunnable(this);
		} else {
			startLaunch();
		}
	}

	protected abstract String getHandOffPackage();

	@Override
	protected void onStart() {
		super.onStart();
		if (pendingStart != null) {
			Runnable runnable = pendingStart;
			pendingStart = null;
			runnable.run();
		}
	}
}
