package app.savedstate;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes the registry holding its saved state.
 */
public interface SavedStateOwner extends LifecycleOwner {

  @NonNull
  SavedStateRegistry getSavedStateRegistry();
}
