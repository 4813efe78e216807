/*
 * Grants reflective access by calling setAccessible(true) directly.
 */
package app.reflect.access;

import java.lang.reflect.AccessibleObject;

final class LegacyAccessor extends Accessor {
  @Override public void makeAccessible(AccessibleObject ao) {
    ao.setAccessible(true);
  } 
}
