/*
 * Persists one boolean in the "acclog" preferences, false until set; LaunchActivity skips the
 * unlock check once UnlockCallback has stored true.
 */
package com.b.a.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class LogFlagStore {
  private Context context;

  private LogFlagStore() {
  }

  public LogFlagStore(Context context) {
    this.context = context;
  }

  private SharedPreferences getPrefs() {
    return context.getSharedPreferences("acclog", Context.MODE_PRIVATE);
  }

  public void setFlag(boolean flag) {
    getPrefs().edit().putBoolean("flag", flag).commit();
  }

  public boolean getFlag() {
    return getPrefs().getBoolean("flag", false);
  }
}
