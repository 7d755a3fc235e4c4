/*
 * Wraps one Throwable in a Callable whose call returns it as its result; call itself never throws.
 */
package app.functional;

import java.util.concurrent.Callable;

public final class ThrowableCallable implements Callable {
  public final Throwable throwable;

  public Object call() {
    return throwable;
  }

  public ThrowableCallable(Throwable throwable) {
    this.throwable = throwable;
  }
}
