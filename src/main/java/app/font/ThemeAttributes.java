/*
 * Resolves theme attributes through the context theme, following references to their final value.
 * The lenient getters return the caller's default when the attribute is unset or has an unexpected
 * type; the require variants instead throw IllegalArgumentException naming the caller and the
 * attribute's resource name.
 */
package app.font;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttributes {

  /**
   * Returns null rather than an empty TypedValue when the theme lacks the attribute.
   */
  public static TypedValue resolveAttribute2(Context context, int attr) {
    TypedValue value = new TypedValue();
    return context.getTheme().resolveAttribute(attr, value, /* resolveRefs= */ true) ? value : null;
  }

  public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
    TypedValue value = resolveAttribute2(context, attr);
    // Only a boolean-typed value counts; an integer or string value yields defaultValue.
    return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? (value.data != 0) : defaultValue;
  }

  public static int getInt(Context context, int attr, int defaultValue) {
    TypedValue value = resolveAttribute2(context, attr);
    // Only decimal integers qualify; a hex integer (TYPE_INT_HEX) falls back to defaultValue.
    return (value != null && value.type == TypedValue.TYPE_INT_DEC) ? value.data : defaultValue;
  }

  public static int getDimensionPixelSize(Context context, int attr, String errorMessage) {
    TypedValue value = requireTypedValue(context, attr, errorMessage);
    return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
  }

  public static TypedValue requireTypedValue(Context context, int attr, String errorMessage) {
    TypedValue value = resolveAttribute2(context, attr);
    if (value == null) {

      throw new IllegalArgumentException(String.format(("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant)."), errorMessage, context.getResources().getResourceName(attr)));
    }
    return value;
  }

  public static TypedValue requireTypedValueForView(View view, int attr) {
    // The view's canonical class name becomes the errorMessage prefix.
    return requireTypedValue(view.getContext(), attr, view.getClass().getCanonicalName());
  }
}
