/*
 * When run, reads the AtomicReference at that moment and hands its value to onNotNull along with a
 * ViewContextConsumer that wraps the stored callback.
 */
package app.image.presenters;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewRunnable implements Runnable {
  public final AtomicReference reference;
  public final Consumer callback;

  public void run() {
    // A new ViewContextConsumer is made on every run call.
    Objects.onNotNull(reference.get(), new ViewContextConsumer(callback));
  }

  public ViewRunnable(AtomicReference reference, Consumer callback) {
    this.reference = reference;
    this.callback = callback;
  }
}
