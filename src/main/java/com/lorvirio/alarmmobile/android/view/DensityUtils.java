package com.lorvirio.alarmmobile.android.view;

import android.content.Context;

/**
 * Static class for density related operations.
 */
public class DensityUtils {
	/**
	 * Converts a dp value to pixels.
	 * @param context The context to get the display metrics from.
	 * @param dp The value in dp.
	 * @return The rounded value in pixels.
	 */
	public static int dpToPx(Context context, int dp) {
	    // Rounded to nearest: 10 dp at density 1.5 gives 15 px.
	    return Math.round(dp * getDensity(context));
	}

	/**
	 * Gets the logical density from the display metrics.
	 * @param context The context to get the needed data from.
	 * @return The current density value.
	 */
	private static float getDensity(Context context)
	{
		// Uses the logical density the framework scales dp with: xhdpi gives 2.0.
		return context.getResources().getDisplayMetrics().density;
	}
}
