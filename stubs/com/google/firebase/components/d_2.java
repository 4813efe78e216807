// Stand-in for Firebase's component registration and its builder (Firebase isn't served here).
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2<T> {
  private final Class<T> type;
  private final List<n> dependencies;
  private final g_2<T> factory;

  private d_2(Class<T> type, List<n> dependencies, g_2<T> factory) {
    this.type = type;
    this.dependencies = dependencies;
    this.factory = factory;
  }

  /** @return a builder of the registration for the type. */
  public static <T> a<T> a(Class<T> type) {
    return new a<>(type);
  }

  /** @return the factory, for whoever runs the container. */
  public g_2<T> c() {
    return factory;
  }

  public static final class a<T> {
    private final Class<T> type;
    private final List<n> dependencies = new ArrayList<>();
    private g_2<T> factory;

    private a(Class<T> type) {
      this.type = type;
    }

    public a<T> a(n dependency) {
      dependencies.add(dependency);
      return this;
    }

    public a<T> a(g_2<T> factory) {
      this.factory = factory;
      return this;
    }

    public d_2<T> b() {
      if (factory == null) {
        throw new IllegalStateException("Missing component factory");
      }
      return new d_2<>(type, Collections.unmodifiableList(dependencies), factory);
    }
  }
}
