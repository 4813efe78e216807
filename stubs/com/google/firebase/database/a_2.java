// Stand-in for Firebase's database snapshot (Firebase isn't served here).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class a_2 {
  private final Object value;

  /** A snapshot of a value; a Map's values or a List's elements are its children. */
  public a_2(Object value) {
    this.value = value;
  }

  /** @return the children. */
  public Iterable<a_2> a() {
    List<a_2> children = new ArrayList<>();
    Iterable<?> values = value instanceof Map ? ((Map<?, ?>) value).values()
        : value instanceof List ? (List<?>) value : new ArrayList<>();
    for (Object child : values) {
      children.add(new a_2(child));
    }
    return children;
  }

  /** @return the value. */
  public Object d() {
    return value;
  }
}
