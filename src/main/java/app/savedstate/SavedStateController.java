/*
 * Owns one SavedStateRegistry for a SavedStateOwner and passes save and restore calls on to it.
 * Restore has to run while the owner's lifecycle is still INITIALIZED, because it also attaches a
 * Recreator observer to that lifecycle. A later call throws IllegalStateException before anything
 * is attached.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

public final class SavedStateController {
  public final SavedStateOwner owner;
  public final SavedStateRegistry savedStateRegistry;

  public SavedStateController(SavedStateOwner owner) {
    this.owner = owner;
    savedStateRegistry = new SavedStateRegistry();
  }

  @NonNull
  public SavedStateRegistry getSavedStateRegistry() {
    return savedStateRegistry;
  }

  @MainThread
  public void performSave(@NonNull Bundle outBundle) {
    savedStateRegistry.performSave(outBundle);
  }

  @MainThread
  public void performRestore(@Nullable Bundle savedState) {
    Lifecycle lifecycle = owner.getLifecycle();
    if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
      throw new IllegalStateException("Restarter must be created only during "
          + "owner's initialization stage");
    }

    // The observer is registered before the registry reads the bundle, so both are in place before
    // the lifecycle moves past INITIALIZED.
    lifecycle.addObserver(new Recreator(owner));
    savedStateRegistry.performRestore(lifecycle, savedState);
  }

  @NonNull
  public static SavedStateController create(@NonNull SavedStateOwner owner) {
    return new SavedStateController(owner);
  }
}
