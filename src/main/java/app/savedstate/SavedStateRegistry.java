/*
 * performRestore keeps the nested bundle found under SAVED_COMPONENTS_KEY, and performSave copies
 * it into a fresh bundle under the same key. Restored entries therefore pass through to the next
 * save unchanged.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

/**
 * The registry SavedStateController drives: it keeps the restored components bundle and writes it
 * back on save, under the same key as androidx.savedstate.
 */
public final class SavedStateRegistry {
  private static final String SAVED_COMPONENTS_KEY =
      "androidx.lifecycle.BundlableSavedStateRegistry.key";

  private Bundle restoredState;

  void performRestore(@NonNull Lifecycle lifecycle, @Nullable Bundle savedState) {
    if (savedState != null) {
      restoredState = savedState.getBundle(SAVED_COMPONENTS_KEY);
    }
  }

  void performSave(@NonNull Bundle outBundle) {
    // A new bundle is always written, so the key is present, possibly empty, even when nothing was
    // restored.
    Bundle components = new Bundle();
    if (restoredState != null) {
      components.putAll(restoredState);
    }
    outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
  }
}
