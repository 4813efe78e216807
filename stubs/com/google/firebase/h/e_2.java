// Stand-in for Firebase's library-version entry (Firebase isn't served here).
package com.google.firebase.h;

public final class e_2 {
  private final String name;
  private final String version;

  public e_2(String name, String version) {
    this.name = name;
    this.version = version;
  }

  /** @return the library's name. */
  public String a() {
    return name;
  }

  /** @return the library's version. */
  public String b() {
    return version;
  }
}
