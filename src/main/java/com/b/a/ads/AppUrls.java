/*
 * Plain holder for the host and codes that UrlBuilder turns into page URIs.
 */
package com.b.a.ads;

public class AppUrls {
  public String host;
  public String appCode;
  public String moreCode;
}
