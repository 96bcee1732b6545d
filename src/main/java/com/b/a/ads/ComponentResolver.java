/*
 * Singleton that reads the app's declared activities and services once, at init, and keeps the
 * names inside the app package or matching a given pattern. It also maps requested activity class
 * names to alias names. A lookup returns the registered alias first, else the name itself if it
 * was declared, else null. loadClass then loads that class and turns any load failure into null.
 * init must run before declared names can resolve; until then only aliases resolve.
 */
package com.b.a.ads;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ComponentResolver {
  private static ComponentResolver instance = new ComponentResolver();
  private Pattern[] patterns;
  private Context context;

  /**
   * Accepted manifest names, filled by init and never cleared here.
   */
  private Set activities = new HashSet();
  private Set services = new HashSet();

  private Map activityAliases = new HashMap();
  private Map serviceAliases = new HashMap();

  public static ComponentResolver getInstance() {
    return instance;
  }

  private String resolveName(Set registry, Map aliases, String name) {
		// An alias wins even when the name itself is declared: a declared A that is aliased to B
		// resolves to B.
		String result = (String)aliases.get(name);
		if (result == null) {
			result = registry.contains(name) ? name : null;
		}
    return result;
  }

	private void collectNames(ComponentInfo[] infos, Set set) {
		if (infos != null) {
			for (ComponentInfo info : infos) {
				if (isAllowed(info)) {
					set.add(info.name);
				}
			}
		}
	}

  // Components inside the app package are always accepted, others only when a pattern matches
  private boolean isAllowed(ComponentInfo component) {
    boolean accepted = true;
    // The trailing dot keeps a sibling package out: for package com.x.app, the name
    // com.x.appextra.Foo does not count as inside.
    if (!component.name.startsWith(component.packageName + ".")) {
      accepted = false;
      if (patterns != null) {
        for (Pattern pattern : patterns) {
          // matches requires the whole class name to fit the pattern, not just a substring.
          if (pattern.matcher(component.name).matches()) {
            accepted = true;
            break;
          }
        }
      }
    }
    return accepted;
  }

  private void loadComponents() throws PackageManager.NameNotFoundException {
		int flags = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES;
    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
    collectNames(info.activities, activities);
    collectNames(info.services, services);
  }

  public Class resolveClass(Class clazz) {
    return loadClass(clazz.getName());
  }

	public Class loadClass(String className) {
		Class<?> result = null;
	  String alias = findAlias(className);
		if (alias != null) {
	    try {
	      // Both failures leave result null, so callers get null for unknown names and for
	      // unloadable names alike.
	      result = Class.forName(alias);
	    } catch (ClassNotFoundException e) {
	    } catch (ClassCastException e) {
			}
		}
		return result;
	}

  public void init(Context context, Pattern[] patterns) throws PackageManager.NameNotFoundException {
    this.context = context;
    this.patterns = patterns;
    loadComponents();
  }

  public void registerClasses(Class activityClass, Class aliasedClass) {
    putAlias(activityClass.getName(), aliasedClass.getName());
  }

  public void putAlias(String className, String aliasName) {
    // A later alias for the same class name replaces the earlier one.
    activityAliases.put(className, aliasName);
  }

  public String findAlias(String className) {
    return resolveName(activities, activityAliases, className);
  }
}
