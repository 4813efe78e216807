package com.google.firebase.h;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

/** Publishes a user-agent string built from the registered name/version entries. */
public class c_2 implements g_2 {

  private final String a;
  private final d_2 b;

  c_2(
      Set<e_2> entries, d_2 registry) {
    this.a = a(entries);
    this.b = registry;
  }

  static g_2 access$000(com.google.firebase.components.e_2 container) {
    return new c_2(container.b(e_2.class), d_2.b());
  }

  private static String a(Set<e_2> entries) {
    StringBuilder sb = new StringBuilder();
    for(Iterator<e_2> it = entries.iterator(); it.hasNext(); ) {
      e_2 entry = it.next();
      sb.append(entry.a()).append('/').append(entry.b());
      if(it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  /** @return The component registration for {@link g_2}. */
  public static com.google.firebase.components.d_2<g_2> b() {
    return com.google.firebase.components.d_2.a(g_2.class)
            .a(n.c(e_2.class))
            .a(b_2.a())
            .b();
  }

  /** @return The user-agent string, followed by the currently registered entries when there are any. */
  @Override
  public String a() {
    if (b.a().isEmpty()) {
      return this.a;
    } else {
      return this.a + ' ' + a(b.a());
    }

  }
}
