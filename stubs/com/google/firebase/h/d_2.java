// Stand-in for Firebase's global library-version registrar (Firebase isn't served here).
package com.google.firebase.h;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class d_2 {
  private static final d_2 INSTANCE = new d_2();
  private final Set<e_2> entries = new LinkedHashSet<>();

  /** @return the one global registrar. */
  public static d_2 b() {
    return INSTANCE;
  }

  /** Registers a library version. */
  public synchronized void a(String name, String version) {
    entries.add(new e_2(name, version));
  }

  /** @return the registered entries. */
  public synchronized Set<e_2> a() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(entries));
  }
}
