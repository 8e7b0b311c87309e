/*
 * Checks that the first lifecycle event after registration is ON_CREATE and fails at once with an
 * AssertionError otherwise.
 */
package app.savedstate;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observer SavedStateController adds while the owner is initializing; it only watches for
 * ON_CREATE and then removes itself.
 */
final class Recreator implements LifecycleEventObserver {
  private final SavedStateOwner owner;

  Recreator(SavedStateOwner owner) {
    this.owner = owner;
  }

  @Override
  public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
    if (event != Lifecycle.Event.ON_CREATE) {
      throw new AssertionError("Next event must be ON_CREATE");
    }
    // Removing itself inside the callback means later events such as ON_START never reach it, so
    // it judges exactly one event.
    source.getLifecycle().removeObserver(this);
  }
}
