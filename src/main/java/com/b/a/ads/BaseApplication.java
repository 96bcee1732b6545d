package com.b.a.ads;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.toolkit.common.config.RuntimeConfig;
import com.b.a.ads.bead.BeadHelper;
import com.toolkit.framework.flip.FlipConfig;
import com.toolkit.framework.flip.core.FlipRegistry;
import com.toolkit.framework.flip.core.FlipType;
import com.b.a.lifecycle.ExtendedLifecycleListener;
import com.b.a.lifecycle.LifecycleListener;
import com.b.a.lifecycle.NoOpLifecycleListener;
import com.toolkit.framework.services.apps.AdSettings;

import common.push.PushUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Application base that sets up component resolution, Flip configs, lifecycle listeners, ad
 * settings and push registration in onCreate; subclasses supply container and server settings.
 */
public abstract class BaseApplication extends Application
	implements AdsEnabledCheck {
  private PromptController adManager = new PromptController();
  private UrlBuilder urlBuilder;

  private String resolveString(String key, String defaultValue) {
    return ResourceStrings.lookupString(this, key, defaultValue);
  }

  /**
   * The Backflip config must be registered, since its identifier is read directly.
   */
  private void createUrls() {
    RuntimeConfig.setMode(1);

    // Backflip uses a copy of the Middleflip settings that keeps the Backflip identifier
    FlipRegistry adsRegistry = FlipRegistry.getInstance();
    FlipConfig backflip = adsRegistry.getConfig(FlipType.Backflip);
    FlipConfig middleflip = adsRegistry.getConfig(FlipType.Middleflip);
    FlipConfig modifiedMiddleflip = new FlipConfig(middleflip);
    modifiedMiddleflip.identifier = backflip.identifier;
    adsRegistry.setConfig(FlipType.Backflip, modifiedMiddleflip);
  }

  protected abstract ContainerConfig createContainerConfig();

  /**
   * Runs after the default components are loaded and gets the shared resolver; empty by default.
   */
  protected void onSetup(ComponentResolver resolver) {
  }

  /**
   * A missing package is only logged, so the resolver is left without loaded components.
   */
  protected final void initComponentResolver(Pattern[] patterns) {
    try {
      ComponentResolver.getInstance().init(getApplicationContext(), patterns);
    } catch (PackageManager.NameNotFoundException e) {
      Log.w(getClass().getSimpleName(), e);
    }
  }

  protected abstract ServerConfig createServerConfig();

  public void onForeground(Context context) {
    adManager.showInterstitial(context);
  }

  public void onBackground(Context context) {
    adManager.showPromptDialog(context);
  }

  protected final void initApp() {
    initDefaultComponents();
    onSetup(ComponentResolver.getInstance());
  }

  protected void initDefaultComponents() {
    // With no patterns, only components inside the app package are accepted.
    initComponentResolver(new Pattern[0]);
  }

  @Override
  public boolean isAdsEnabled() {
    return true;
  }

  /**
   * Uses the ad view container, or a no-op when there is none, and merges any extra listeners into
   * one dispatcher before installing it on the shared manager.
   */
  protected com.b.a.lifecycle.LifecycleDispatcher createManager() {
    LifecycleListener object = createAdViewContainer();
    if (object == null) {
      object = new NoOpLifecycleListener();
    }

    LifecycleListener listener;
    Collection containerListeners = getAdContainerListeners();
    if (containerListeners != null) {
      LifecycleDispatcher combinedListener = null;
      // An existing dispatcher is reused, so the extra listeners join it instead of being nested.
      if (!(object instanceof LifecycleDispatcher)) {
        combinedListener = new LifecycleDispatcher(new LifecycleListener[]{
          object
        });
      } else {
        combinedListener = (LifecycleDispatcher) object;
      }

      combinedListener.addListeners(containerListeners);
      listener = combinedListener;
    } else {
      listener = object;
    }

    com.b.a.lifecycle.LifecycleDispatcher manager = com.b.a.lifecycle.LifecycleDispatcher.getInstance();
    manager.setListener(listener);

    // The check uses the container itself, not the combined dispatcher.
    if (object instanceof ExtendedLifecycleListener) {
      manager.setExtraListener((ExtendedLifecycleListener) object);
    }
    return manager;
  }

  protected LifecycleListener createAdViewContainer() {
    return !isAdsEnabled() ? null : ViewContainerFactory
      .createViewContainer(createContainerConfig());
  }

  protected boolean shouldShowAds() {
    return isAdsEnabled() && BeadHelper.isBeadAvailable();
  }

  /**
   * Returns null when ads are off, after disabling the bead helper; null makes createManager skip
   * the dispatcher.
   */
  protected Collection getAdContainerListeners() {
    List result = null;
    if (!shouldShowAds()) {
      BeadHelper.setEnabled(false);
    } else {
      result = new ArrayList();
      result.add(BeadHelper.getExitAds());
      result.add(BeadHelper.getCancelableAds());
    }
    return result;
  }

  protected void disableAdsIfNeeded() {
    if (!isAdsEnabled()) {
      AdSettings.setAdvertisementEnabled(false);
    }
  }

  protected UrlBuilder getUrls() {
    // Built on first use, so createServerConfig is called only once.
    if (urlBuilder == null) {
      urlBuilder = new UrlBuilder(getApplicationContext(), createServerConfig());
    }
    return urlBuilder;
  }

  public Uri getBaseUri() {
    return getUrls().getBaseUri();
  }

  public Uri getHelpUri() {
    return getUrls().getHelpUri();
  }

  @Override
  public void onCreate() {
    // Components load and onSetup runs first, then Flip configs, the lifecycle manager and ad
    // settings; push registration comes last.
    super.onCreate();

    initApp();
    createUrls();
    createManager();
    disableAdsIfNeeded();

    initPushNotifications();
  }

	public Uri getAboutUri() {
		return getUrls().getAboutUri();
	}

  public Uri getMoreLinkUri() {
    return getUrls().getMoreUri();
  }

  /**
   * Starts registration only when both string resources exist and are non-empty; returns whether
   * it started.
   */
  protected boolean initPushNotifications() {
    String appCode = resolveString("mediator_app_code", null);
    String senderId = resolveString("push_notification_sender_id", null);
    boolean started = false;
    if (!TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(appCode)) {
      PushUtils.startRegistrationService(getApplicationContext(), appCode, senderId);
      started = true;
    }
    return started;
  }
}
