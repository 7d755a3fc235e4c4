/*
 * Supplies one shared Action1 whose invoke ignores its argument and does nothing.
 */
package app.functional;

import com.smaato.sdk.flow.Action1;

public final class NoOpAction1 implements Action1 {
  public void invoke(Object v) {
  }

  public static final NoOpAction1 INSTANCE = new NoOpAction1();
}
