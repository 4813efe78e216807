// Stand-in for the obfuscated reactive main-thread scheduler; hands on to RxJava 2.
package c.b.n.b;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
  private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

  private a_2() {}

  /** @return the scheduler that runs on the main thread. */
  public static Scheduler a() {
    return MAIN;
  }
}
