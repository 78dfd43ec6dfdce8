package app.font;

import android.graphics.Typeface;

/**
 * Retrieval outcome callbacks; TypefaceCallback applies a fallback typeface on failure.
 */
public abstract class FontCallback {
  // Called if the font is retrieved successfully.
  public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

  // Called if there was an error while retrieving the font.
  public abstract void onFontRetrievalFailed(int reason);
}
