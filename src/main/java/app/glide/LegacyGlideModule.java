/*
 * Declares both Glide hooks in one interface: applying GlideBuilder options and registering
 * components in the Registry.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

@Deprecated
public interface LegacyGlideModule {
  void applyOptions(Context context, GlideBuilder builder);

  void registerComponents(
      Context context, Glide glide, Registry registry);
}
