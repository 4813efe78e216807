package app.reflect.types.util;

public final class JavaVersion {
  private JavaVersion() {}

  /** The running Java's major version, e.g. 8 for "1.8.0_292" and 17 for "17.0.2". */
  public static int getMajorVersion() {
    return com.google.gson.internal.JavaVersion.getMajorJavaVersion();
  }
}
