// Stand-in for AppsFlyer's tracker (not served here): records each event in the log.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class f_2 {
  private static final f_2 INSTANCE = new f_2();

  /** @return the tracker. */
  public static f_2 l() {
    return INSTANCE;
  }

  /** Tracks an event with its values. */
  public void a(Context context, String event, Map<String, Object> values) {
    Log.i("AppsFlyer", event + (values == null ? "" : " " + values));
  }
}
