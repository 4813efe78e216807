// Stand-in for the obfuscated reactive background scheduler; hands on to RxJava 2.
package c.b.u;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
  private b_2() {}

  /** @return the scheduler for blocking work. */
  public static Scheduler a() {
    return Schedulers.io();
  }
}
