// Stand-in for Firebase's component factory type (Firebase isn't served here).
package com.google.firebase.components;

public interface g_2<T> {
  /** Builds the component from what the container holds. */
  T a(e_2 container);
}
