/*
 * Supplies one shared Function1 whose apply returns its argument unchanged, null included.
 */
package app.functional;

import com.smaato.sdk.flow.Function1;

public final class IdentityFunction implements Function1 {
  public Object apply(Object v) {
    return v;
  }

  public static final IdentityFunction INSTANCE = new IdentityFunction();
}
