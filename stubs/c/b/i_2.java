// Stand-in for the obfuscated reactive single-value source that GetDataClient hands back; a thin adapter of RxJava 2.
package c.b;

import c.b.q.d_2;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public final class i_2<T> {
  private final Single<T> source;

  public i_2(Single<T> source) {
    this.source = source;
  }

  /** Subscribes on the given scheduler. */
  public i_2<T> b(Scheduler scheduler) {
    return new i_2<>(source.subscribeOn(scheduler));
  }

  /** Observes on the given scheduler. */
  public i_2<T> a(Scheduler scheduler) {
    return new i_2<>(source.observeOn(scheduler));
  }

  /** Subscribes with a result and an error callback. */
  public Disposable a(d_2<? super T> onResult, d_2<? super Throwable> onError) {
    return source.subscribe(onResult::a, onError::a);
  }
}
