/*
 * Application base whose onCreate loads the allowed component names, lets subclasses register
 * aliases, rewires the Backflip configuration, installs the ad lifecycle listener, and registers
 * for push when both resource strings exist. Subclasses supply the container and server
 * configuration. isAdsEnabled gates the banner container, the bead ad listeners and the global
 * advertisement switch. The URL builder is created lazily from createServerConfig and reused by
 * every URI getter. The foreground and background callbacks pass the context to one
 * PromptController, which shows a landscape view or a notice dialog.
 */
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
import com.b.a.lifecycle.LifecycleDispatcher;
import com.b.a.lifecycle.LifecycleListener;
import com.b.a.lifecycle.NoOpLifecycleListener;
import com.toolkit.framework.services.apps.AdSettings;

import common.push.PushUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public abstract class BaseApplication extends Application
	implements AdsEnabledCheck {
  /**
   * One controller is shared by both callbacks, so their queued prompts run one at a time.
   */
  private PromptController promptController = new PromptController();
  /**
   * Stays null until getUrls first builds it.
   */
  private UrlBuilder urlBuilder;

  private String resolveString(String key, String defaultValue) {
    return ResourceStrings.lookupString(this, key, defaultValue);
  }

  private void configureFlips() {
    RuntimeConfig.setMode(1);

    // Backflip uses a copy of the Middleflip settings that keeps the Backflip identifier
    FlipRegistry adsRegistry = FlipRegistry.getInstance();
    FlipConfig backflip = adsRegistry.getConfig(FlipType.Backflip);
    FlipConfig middleflip = adsRegistry.getConfig(FlipType.Middleflip);
    // The copy gets the Backflip identifier, so the registered Middleflip entry keeps its own.
    FlipConfig modifiedMiddleflip = new FlipConfig(middleflip);
    modifiedMiddleflip.identifier = backflip.identifier;
    adsRegistry.setConfig(FlipType.Backflip, modifiedMiddleflip);
  }

  /**
   * Called only when ads are enabled, from createAdViewContainer.
   */
  protected abstract ContainerConfig createContainerConfig();

  /**
   * Hook that runs after the default components load; subclasses can register aliases on the given
   * resolver here, for example through registerClasses.
   */
  protected void onSetup(ComponentResolver resolver) {
  }

  /**
   * A missing package info is only logged, and the name sets stay unfilled, so only explicit
   * aliases resolve.
   */
  protected final void initComponentResolver(Pattern[] patterns) {
    try {
      ComponentResolver.getInstance().init(getApplicationContext(), patterns);
    } catch (PackageManager.NameNotFoundException e) {
      Log.w(getClass().getSimpleName(), e);
    }
  }

  /**
   * Read once, on the first URI request, by getUrls.
   */
  protected abstract ServerConfig createServerConfig();

  public void onForeground(Context context) {
    promptController.showInterstitial(context);
  }

  public void onBackground(Context context) {
    promptController.showPromptDialog(context);
  }

  /**
   * The order matters: onSetup sees a resolver that already holds the manifest components.
   */
  protected final void initApp() {
    initDefaultComponents();
    onSetup(ComponentResolver.getInstance());
  }

  protected void initDefaultComponents() {
    // An empty pattern array accepts only components inside the app package.
    initComponentResolver(new Pattern[0]);
  }

  @Override
  public boolean isAdsEnabled() {
    return true;
  }

  /**
   * Uses the ad view container, or a no-op when there is none, and merges any extra listeners into
   * one listener group before installing it on the shared dispatcher.
   */
  protected LifecycleDispatcher setUpLifecycleDispatcher() {
    LifecycleListener container = createAdViewContainer();
    if (container == null) {
      container = new NoOpLifecycleListener();
    }

    LifecycleListener listener;
    Collection containerListeners = getAdContainerListeners();
    if (containerListeners != null) {
      LifecycleListenerGroup combinedListener = null;
      // An existing group is reused, so the extra listeners join it instead of being nested.
      if (!(container instanceof LifecycleListenerGroup)) {
        combinedListener = new LifecycleListenerGroup(new LifecycleListener[]{
          container
        });
      } else {
        combinedListener = (LifecycleListenerGroup) container;
      }

      combinedListener.addListeners(containerListeners);
      listener = combinedListener;
    } else {
      listener = container;
    }

    LifecycleDispatcher dispatcher = LifecycleDispatcher.getInstance();
    dispatcher.setListener(listener);

    // The check uses the container itself, not the combined group.
    if (container instanceof ExtendedLifecycleListener) {
      dispatcher.setExtraListener((ExtendedLifecycleListener) container);
    }
    return dispatcher;
  }

  protected LifecycleListener createAdViewContainer() {
    // Returns null when ads are off, so setUpLifecycleDispatcher falls back to the no-op listener.
    return !isAdsEnabled() ? null : ViewContainerFactory
      .createViewContainer(createContainerConfig());
  }

  protected boolean shouldShowAds() {
    // Ads need both the app switch and an available bead helper.
    return isAdsEnabled() && BeadHelper.isBeadAvailable();
  }

  /**
   * Returns null when ads are off, after disabling the bead helper; null makes
   * setUpLifecycleDispatcher skip the listener group.
   */
  protected Collection getAdContainerListeners() {
    List result = null;
    if (!shouldShowAds()) {
      BeadHelper.setEnabled(false);
    } else {
      // The exit ads listener goes in before the cancelable one, and the group receives them in
      // that order.
      result = new ArrayList();
      result.add(BeadHelper.getExitAds());
      result.add(BeadHelper.getCancelableAds());
    }
    return result;
  }

  protected void disableAdsIfNeeded() {
    // This only ever turns advertising off and never turns it back on.
    if (!isAdsEnabled()) {
      AdSettings.setAdvertisementEnabled(false);
    }
  }

  protected UrlBuilder getUrls() {
    // createServerConfig runs only on the first call; later calls reuse the same builder.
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
    // Components load and onSetup runs first, then Flip configs, the lifecycle dispatcher and ad
    // settings; push registration comes last.
    super.onCreate();

    initApp();
    configureFlips();
    setUpLifecycleDispatcher();
    disableAdsIfNeeded();

    initPushNotifications();
  }

	public Uri getAboutUri() {
		return getUrls().getAboutUri();
	}

  public Uri getMoreLinkUri() {
    return getUrls().getMoreUri();
  }

  protected boolean initPushNotifications() {
    // Both values come from string resources; a missing resource gives null, which
    // TextUtils.isEmpty treats as empty.
    String appCode = resolveString("mediator_app_code", null);
    String senderId = resolveString("push_notification_sender_id", null);
    boolean started = false;
    // Registration starts only when both values are non-empty, and the return value reports
    // whether it started.
    if (!TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(appCode)) {
      PushUtils.startRegistrationService(getApplicationContext(), appCode, senderId);
      started = true;
    }
    return started;
  }
}
