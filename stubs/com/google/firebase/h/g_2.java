// Stand-in for Firebase's user-agent publisher type (Firebase isn't served here).
package com.google.firebase.h;

public interface g_2 {
  /** @return the user-agent string. */
  String a();
}
