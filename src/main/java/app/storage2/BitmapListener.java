/*
 * Single-method callback that is handed a Bitmap.
 */
package app.storage2;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);
}
