/*
 * AppUrls subclass returned by createServerConfig for UrlBuilder; it adds no fields.
 */
package com.b.a.ads;

public class ServerConfig extends AppUrls {
}
