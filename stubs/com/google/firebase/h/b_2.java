// Stand-in for Firebase's generated factory of the user-agent publisher (Firebase isn't served here).
package com.google.firebase.h;

import com.google.firebase.components.e_2;
import com.google.firebase.components.g_2;

final class b_2 implements g_2<com.google.firebase.h.g_2> {
  private static final b_2 INSTANCE = new b_2();

  /** @return the factory that builds c_2 from a container. */
  static g_2<com.google.firebase.h.g_2> a() {
    return INSTANCE;
  }

  @Override public com.google.firebase.h.g_2 a(e_2 container) {
    return c_2.access$000(container);
  }
}
