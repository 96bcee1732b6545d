/*
 * Lets the application say whether ads are shown; LaunchActivity asks it before showing a pending
 * ad.
 */
package com.b.a.ads;

public abstract interface AdsEnabledCheck {
  public abstract boolean isAdsEnabled();
}
