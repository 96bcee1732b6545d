package com.b.a.ads;

import android.text.TextUtils;
import android.util.Log;

import com.b.a.lifecycle.LifecycleListener;
import com.b.a.lifecycle.banner.BannerAdLoader;

public class ViewContainerFactory {
  /**
   * Returns null when no container name is set or the id is 0 (logged);
   * setUpLifecycleDispatcher then uses a no-op listener.
   */
  public static LifecycleListener createViewContainer(AdContainerSettings settings) {
    BannerAdLoader loader = null;
    if (!TextUtils.isEmpty(settings.viewContainerName)) {
      if (settings.viewContainerId == 0) {
        Log.w("AbstractApplication", "adViewContainerId is 0!");
      } else {
        loader = new BannerAdLoader(settings.viewContainerName, settings.viewContainerId);
      }
    }
    return loader;
  }
}
