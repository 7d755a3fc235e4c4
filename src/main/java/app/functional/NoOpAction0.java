/*
 * Supplies one shared Action0 whose invoke does nothing when called.
 */
package app.functional;

import com.smaato.sdk.flow.Action0;

public final class NoOpAction0 implements Action0 {
  public void invoke() {
  }

  public static final NoOpAction0 INSTANCE = new NoOpAction0();
}
