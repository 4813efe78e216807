// Stand-in for Firebase's component container (Firebase isn't served here).
package com.google.firebase.components;

import java.util.Set;

public interface e_2 {
  /** @return every instance of the given type that the container holds. */
  <T> Set<T> b(Class<T> type);
}
