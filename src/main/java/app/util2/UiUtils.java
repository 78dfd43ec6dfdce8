package app.util2;

import android.content.Context;
import android.content.res.Resources;

import app.util4.Logger2;

/**
 * Utility class for common UI operations.
 */
public class UiUtils {

  /**
   * Convenience method to build out the returning array based on the input of the array of ids
   *
   * @param colorIds Array of resource Ids of colors to be translated in to color values
   *
   * @return Array containing the color values.
   */
  protected static int[] resolveColors(int[] colorIds, Context context) {

    // Null input gives an empty array instead of throwing, so callers can iterate the result
    // without a check.
    if (colorIds == null || context == null) {
      Logger2.logDebug("Input array or context unexpectedly null!");
      return new int[0];
    }

    int[] colorValues = new int[colorIds.length];
    Resources resources = context.getResources();

    for (int i = 0; i < colorIds.length; ++i) {
      //noinspection deprecation
      colorValues[i] = resources.getColor(colorIds[i]);
    }

    return colorValues;
  }


  /**
   * Strings of six characters or fewer are returned unchanged. For example, "12345678" gives
   * "345678". A null argument throws.
   */
  public static String lastSixChars(String number) {
    if (number.length() <= 6) {
      return number;
    }
    return number.substring(number.length() - 6);
  }

  /**
   * A title and its description as one spoken text: the title, then the description on its own
   * line, as the dashboard items join them.
   */
  public static String joinTitles(String title, String description) {
    return title + "\n" + description;
  }
}
