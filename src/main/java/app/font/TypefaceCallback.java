/*
 * Forwards a retrieved typeface to an ApplyCallback, or on failure the fallback typeface given at
 * construction, unless cancel() was called first. The failure reason is ignored.
 */
package app.font;

import android.graphics.Typeface;

/**
 * Font retrieval callback that delegates to an {@link ApplyCallback}.
 */
public final class TypefaceCallback extends FontCallback {
  private final Typeface typeface;
  private final ApplyCallback callback;
  /**
   * Once set, stays set; no method clears it, so a cancelled callback never applies anything
   * again.
   */
  private boolean cancelled;

  public TypefaceCallback(ApplyCallback callback, Typeface typeface) {
    this.typeface = typeface;
    this.callback = callback;
  }

  /**
   * A callback to apply an asynchronously retrieved typeface.
   */
  public interface ApplyCallback {
    public void apply(Typeface typeface);
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
    applyTypeface(typeface);
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    applyTypeface(typeface);
  }

  public void cancel() {
    cancelled = true;
  }

  private void applyTypeface(Typeface typeface) {
    if (!cancelled) {
      callback.apply(typeface);
    }
  }
}
