package app.reflect.access;

import java.lang.reflect.AccessibleObject;

/**
 * Selected by Accessor from Java 9 on, where the module system may refuse access.
 */
final class ModernAccessor extends Accessor {
  @Override public void makeAccessible(AccessibleObject ao) {
    if (!ao.trySetAccessible()) {
      throw new IllegalStateException("Failed making " + ao + " accessible");
    }
  }
}
