/*
 * LauncherActivity subclass with no added behaviour; ActivityRegistrar pairs the two.
 */
package com.quasara.netconrecov.android;

import com.app.ui.LauncherActivity;

public class SplashActivity extends LauncherActivity {
}
