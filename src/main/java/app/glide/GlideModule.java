package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Lets subclasses register components in the {@link Registry}.
 */
public abstract class GlideModule {
  /**
   * Registers nothing by default; subclasses override this to add components.
   */
  @SuppressWarnings("unused")
  public void registerComponents(
      Context context, Glide glide, Registry registry) {
    // Default empty impl.
  }
}
