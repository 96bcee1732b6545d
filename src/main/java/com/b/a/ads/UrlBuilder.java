/*
 * Builds http URIs from the AppUrls host and codes. Pages take the form /page/name/appCode, and
 * the more link takes the form /page/moreCode/morelink. The help URI adds a token query parameter
 * when the mediator client returns one.
 */
package com.b.a.ads;

import android.content.Context;
import android.net.Uri;

import com.studio.services.mediator.MediatorClient;

public class UrlBuilder {
  private Context context;
  private AppUrls urls;

  private UrlBuilder() {
  }

  public UrlBuilder(Context context, AppUrls urls) {
    this.context = context;
    this.urls = urls;
  }

  private Uri buildPageUri(String path) {
    return getBaseUri().buildUpon().appendPath("page").appendPath(path).appendPath(getAppCode()).build();
  }

	private AppUrls getUrlConfig() {
		return urls;
	}

  public String getHost() {
    return getUrlConfig().host;
  }

  public String getAppCode() {
    return getUrlConfig().appCode;
  }

  public String getMoreCode() {
    return getUrlConfig().moreCode;
  }

  public Uri getBaseUri() {
    return Uri.parse("http://" + getHost());
  }

  public Uri getHelpUri() {
		Uri.Builder builder = buildPageUri("help").buildUpon();
		String token = new MediatorClient(context).getToken();
    // A null token leaves the help URI without a query.
    if (token != null) builder.appendQueryParameter("token", token);

    return builder.build();
  }

  public Uri getAboutUri() {
    return buildPageUri("about");
  }

  public Uri getMoreUri() {
    return getBaseUri().buildUpon().appendPath("page").appendPath(getMoreCode()).appendPath("morelink").build();
  }
}
