/*
 * Application subclass that gives the ad base class its configs: a container config, and a server
 * config filled from string resources, each built on first request and then reused. At creation it
 * starts push registration. It also offers a private preferences file, an ongoing notification
 * that reopens ReconnectActivity, and a tutorial URI built on the base URI.
 */
package com.app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.b.a.ads.ActivityClassResolver;
import com.b.a.ads.BaseApplication;
import com.b.a.ads.ContainerConfig;
import com.b.a.ads.ServerConfig;

import common.push.PushUtils;

public class MainApplication extends BaseApplication {

  private ContainerConfig appConfig;
  private ServerConfig mediatorConfig;

  /**
   * Private mode, so only this app can read the "AppStat" preferences file.
   */
  public SharedPreferences getStatPrefs(Context context) {
    return context.getSharedPreferences("AppStat", Context.MODE_PRIVATE);
  }

  @Override
  protected ContainerConfig createContainerConfig() {
    if (appConfig == null) {
      appConfig = new ContainerConfig();
    }
    return appConfig;
  }

  @Override
  protected ServerConfig createServerConfig() {
    // The strings are read only on the first call; later calls return the same object without
    // reading them again.
    if (mediatorConfig == null) {
      mediatorConfig = new ServerConfig();
      mediatorConfig.host = getString(StringResources.mediator_host);
      mediatorConfig.moreCode = getString(StringResources.mediator_more_apps_page_name);
      mediatorConfig.appCode = getString(StringResources.mediator_web_code);
    }
    return mediatorConfig;
  }
    public void showReconnectNotification(){
            NotificationManager nm = (NotificationManager) this
                    .getSystemService(NOTIFICATION_SERVICE);
            final Notification notification = new Notification(DrawableRes.icon, this.getString(StringResources.app_name),
                    System.currentTimeMillis());
            final Intent notificationIntent = new Intent(
                    this, ActivityClassResolver
                    .resolveActivity(ReconnectActivity.class));
            // This assignment replaces any earlier flags, and the ongoing flag stops the
            // notification from being cleared by clear-all.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            final PendingIntent contentIntent = PendingIntent.getActivity(
                    this, 0, notificationIntent, 0);
            notification.setLatestEventInfo(this.getApplicationContext(), this.getString(StringResources.app_name),
                    "", contentIntent);
            // The string resource id also serves as the notification id, so calling this again
            // replaces the same notification instead of adding another.
            nm.notify(StringResources.app_name, notification);
        }

  public Uri getTutorialUri()
  {
      // Appends page, tutorial and the app code as encoded path segments. For example, a base of
      // /x with code abc gives /x/page/tutorial/abc.
      Uri.Builder b=getBaseUri().buildUpon()
              .appendPath("page")
              .appendPath("tutorial")
              .appendPath(getUrls().getAppCode());
      return b.build();
  }

    @Override
    public void onCreate() {
        // Base setup runs first, then push registration, which reads two string resources for its
        // app code and sender id.
        super.onCreate();

        PushUtils.startRegistrationService(getApplicationContext(), getString(StringResources.mediator_app_code), getString(StringResources.mediator_push_sender_id));
    }
}
