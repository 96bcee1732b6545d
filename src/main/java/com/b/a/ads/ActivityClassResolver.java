/*
 * Looks up the alias class for a requested activity class through the shared ComponentResolver, or
 * returns null.
 */
package com.b.a.ads;

public class ActivityClassResolver {
		public static final Class resolveActivity(Class requestedActivity) {
			return ComponentResolver.getInstance().resolveClass(requestedActivity);
		}
}
