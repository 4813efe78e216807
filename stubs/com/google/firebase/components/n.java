// Stand-in for Firebase's component dependency (Firebase isn't served here).
package com.google.firebase.components;

public final class n {
  private final Class<?> type;
  private final boolean set;

  private n(Class<?> type, boolean set) {
    this.type = type;
    this.set = set;
  }

  /** @return a dependency on the set of all instances of the type. */
  public static n c(Class<?> type) {
    return new n(type, true);
  }
}
