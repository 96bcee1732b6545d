/*
 * Holds the banner container name and id that ViewContainerFactory reads; an id of 0 gives no
 * container.
 */
package com.b.a.ads;

public class AdContainerSettings {
  public String viewContainerName;
  public int viewContainerId;
}
