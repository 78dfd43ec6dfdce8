/*
 * Reads styled attribute values for views, trying a lookup by resource id through ResourceLoader
 * first and falling back to the TypedArray's own getter when the id is absent, zero or resolves to
 * null. Dimension reads can follow a theme attribute reference one level through the context
 * theme. Text size resolution opens a text appearance style, copies its size out and recycles the
 * array before converting to pixels. Font scale checks compare the configuration's fontScale
 * against two fixed thresholds.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;

import app.resources.ResourceLoader;
import app.theme.Styleable;

public class AppearanceUtils {

  /**
   * A zero resource id or a null result from ResourceLoader falls through to
   * TypedArray.getColorStateList, which may itself return null when the index holds nothing.
   */
  public static ColorStateList getColorStateList(
      Context context, TypedArray attributes, int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = ResourceLoader.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return attributes.getColorStateList(index);
  }


  /**
   * Same id-first lookup as getColorStateList, but reading from AppCompat's TintTypedArray.
   */
  public static ColorStateList getToolbarColorStateList(
      Context context, TintTypedArray attributes, int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        ColorStateList value = ResourceLoader.getColorStateList(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return attributes.getColorStateList(index);
  }


  /**
   * When the index holds a theme attribute reference (TYPE_ATTRIBUTE), that attribute is resolved
   * against the context theme; otherwise the dimension is read directly. attrResId is only the
   * default pixel size returned when no dimension is found.
   */
  public static int getDimensionPixelSizeOrAttr(
      Context context, TypedArray attributes, int index, int attrResId) {
    TypedValue typedValue = new TypedValue();
    if (!attributes.getValue(index, typedValue) || typedValue.type != TypedValue.TYPE_ATTRIBUTE) {
      return attributes.getDimensionPixelSize(index, attrResId);
    }

    // typedValue.data holds the referenced attribute id; the single-entry array is recycled before
    // returning.
    TypedArray a = context.getTheme().obtainStyledAttributes(new int[] {typedValue.data});
    int dimensionPixelSize = a.getDimensionPixelSize(0, attrResId);
    a.recycle();
    return dimensionPixelSize;
  }



  /**
   * Drawable version of the id-first lookup; the fallback TypedArray.getDrawable may return null.
   */
  public static Drawable getDrawable(Context context, TypedArray attributes, int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        Drawable value = ResourceLoader.getDrawable(context, resourceId);
        if (value != null) {
          return value;
        }
      }
    }

    return attributes.getDrawable(index);
  }

  /* package */ static int getIndexIfPresent(TypedArray attributes, int index, int argb) {
    // Returns index itself when the attribute has a value, otherwise argb, so the result is either
    // an index or the caller's fallback value.
    return attributes.hasValue(index) ? index : argb;
  }

  public static float getFontScale(Context context) {
    Configuration configuration = context.getResources().getConfiguration();
    return configuration.fontScale;
  }

  public static boolean isLargeFont(Context context) {
    // A fontScale of 1.3 counts as large and 1.29 does not; 2.0 is both large and largest.
    return getFontScale(context) >= LARGE_FONT_SCALE;
  }

  public static boolean isLargestFont(Context context) {
    return getFontScale(context) >= LARGEST_FONT_SCALE;
  }


  /**
   * Returns null when the attribute is absent or not a resource reference, so callers must
   * null-check the result.
   */
  public static AppearanceResource createContextThemeWrapper(Context context, TypedArray attributes, int index) {
    if (attributes.hasValue(index)) {
      int resourceId = attributes.getResourceId(index, 0);
      if (resourceId != 0) {
        return new AppearanceResource(context, resourceId);
      }
    }
    return null;
  }


  /**
   * A textAppearance of zero skips the lookup and returns argb. Sp sizes are multiplied by density
   * rather than scaled, so user font scaling is ignored: 14sp at density 2.0 gives 28 px, while
   * other units use the standard complex conversion.
   */
  public static int getTextSizeOrDefault(Context context, int textAppearance, int argb) {
    if (textAppearance != 0) {
      TypedArray attributes = context.obtainStyledAttributes(textAppearance, Styleable.TextAppearance);
      TypedValue textSizeValue = new TypedValue();
      boolean hasTextSize =
          attributes.getValue(Styleable.TextAppearance_android_textSize, textSizeValue);
      // Recycling here is possible because getValue already copied the size into textSizeValue.
      attributes.recycle();
      if (hasTextSize) {
        return getComplexUnit(textSizeValue) == TypedValue.COMPLEX_UNIT_SP
            ? Math.round(
                TypedValue.complexToFloat(textSizeValue.data)
                    * context.getResources().getDisplayMetrics().density)
            : TypedValue.complexToDimensionPixelSize(
                textSizeValue.data, context.getResources().getDisplayMetrics());
      }
    }

    return argb;
  }

  private static int getComplexUnit(TypedValue textSizeValue) {
    return textSizeValue.getComplexUnit();
  }

  /**
   * Font scale at or above which a font is considered "large".
   */
  private static final float LARGE_FONT_SCALE = 1.3f;

  /**
   * Font scale at or above which a font is considered "largest".
   */
  private static final float LARGEST_FONT_SCALE = 2.0f;
}
