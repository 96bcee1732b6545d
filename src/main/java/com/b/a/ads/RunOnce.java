/*
 * Runs a runnable once per preference key; the flag is written only after run returns.
 */
package com.b.a.ads;

import android.content.SharedPreferences;

public class RunOnce {
  public static void runOnce(SharedPreferences prefs, String key, Runnable runnable) {
    if (!prefs.getBoolean(key, false)) {
      runnable.run();
      prefs.edit().putBoolean(key, true).commit();
    }
  }
}
