package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * Module that can apply {@link GlideBuilder} options; manifest parsing stays enabled.
 */
public abstract class GlideOptionsModule extends GlideModule {
  public void applyOptions(Context context, GlideBuilder builder) {
    // Do nothing.
  }

  /**
   * Always true, so subclasses keep manifest parsing unless they override this.
   */
  public boolean isManifestParsingEnabled() {
    return true;
  }
}
