// Small replacement for the toolkit's app launcher: starts another installed app.
package com.toolkit.framework.services.apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class AppLauncher {
    public static boolean isAvailable(Context context) {
        return context.getPackageManager() != null;
    }

    /**
     * Throws ActivityNotFoundException when the package is not installed or has no launcher.
     */
    public static void launch(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) throw new ActivityNotFoundException(packageName);
        context.startActivity(intent);
    }
}
