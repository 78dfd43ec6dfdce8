/*
 * Computes surface colors tinted for elevation from theme attributes. An overlay color is layered
 * onto a surface color with an alpha that grows logarithmically with elevation in dp, optionally
 * with a faint accent layer on top. Inputs other than the theme surface color are returned
 * unchanged, and so is every input when the feature is disabled.
 */
package app.ui.elevation;

import android.content.Context;
import android.graphics.Color;

import app.theme.AttrIds;

import app.font.ThemeAttributes;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;

public class ElevationOverlayProvider {
  private final boolean enabled;
  private final int overlayColor;
  
  private final int accentColor;
  private final int surfaceColor;
  private final float density;
  
  /**
   * Rounds to 5, which is used as the alpha of the accent layer.
   */
  private static final int OVERLAY_SHIFT = (int)Math.round(5.1000000000000005);
  
  public ElevationOverlayProvider(Context context) {
    this(ThemeAttributes.getBoolean(context, AttrIds.elevationOverlayEnabled, false), 
        MaterialColors.getColor(context, AttrIds.elevationOverlayColor, 0), 
        MaterialColors.getColor(context, AttrIds.elevationOverlayAccentColor, 0), 
        MaterialColors.getColor(context, AttrIds.colorSurface, 0), context.getResources()
        .getDisplayMetrics().density);
  }
  
  public ElevationOverlayProvider(boolean enabled, int overlayColor, int accentColor,
      int surfaceColor, float density) {
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }
  
  private boolean isSurfaceColor(int color) {
    // Alpha is forced to 255 first, so a translucent surface color still matches.
    color = ColorUtils.setAlphaComponent(color, 255);
    return color == surfaceColor;
  }
  
  public float calculateOverlayAlpha(float elevation) {
    if(density <= 0.0F || elevation <= 0.0F) {
      return 0.0F;
    }
    // Elevation is converted to dp by dividing by density. For 8 px at density 2, ln(1+4)=1.61,
    // times 4.5 plus 2 gives 9.24, so the alpha is 0.0924, capped at 1.
    return Math.min(((float)Math.log1p((elevation / density)) * 4.5F + 2.0F) / 100.0F, 1.0F);
  }
  
  public int compositeOverlay(int color, float elevation) {
    float overlayAlpha = calculateOverlayAlpha(elevation);
    int alpha = Color.alpha(color);
    int blended = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), overlayColor, overlayAlpha);
    if(overlayAlpha > 0.0F && accentColor != 0) {
      blended = MaterialColors.layer(blended, ColorUtils.setAlphaComponent(accentColor, OVERLAY_SHIFT));
    }
    // The overlay is blended on an opaque copy, then the input's original alpha is restored.
    return ColorUtils.setAlphaComponent(blended, alpha);
  }
  
  public int compositeOverlayIfEnabled(int color, float elevation) {
    if((enabled) && isSurfaceColor(color)) {
      return compositeOverlay(color, elevation);
    }
    return color;
  }
  
  public int overlayForElevation(float elevation) {
    return compositeOverlayIfEnabled(surfaceColor, elevation);
  }
  
  public boolean isEnabled() {
    return enabled;
  }
}
