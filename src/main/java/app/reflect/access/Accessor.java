/*
 * Picks one reflection-access strategy per process, by Java major version, and shares it as a
 * singleton.
 */
package app.reflect.access;

import app.reflect.types.util.JavaVersion;

import java.lang.reflect.AccessibleObject;

/** 反射可访问性辅助 */
public abstract class Accessor {
  /**
   * Chosen once at class load; versions below 9 get the legacy strategy.
   */
  private static final Accessor instance =
    JavaVersion.getMajorVersion() < 9 ? new LegacyAccessor() : new ModernAccessor();

  public static Accessor getInstance() { return instance; }

  public abstract void makeAccessible(AccessibleObject ao);
}
