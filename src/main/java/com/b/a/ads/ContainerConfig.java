/*
 * AdContainerSettings subclass returned by createContainerConfig; it adds no fields.
 */
package com.b.a.ads;

public class ContainerConfig extends AdContainerSettings {
}
