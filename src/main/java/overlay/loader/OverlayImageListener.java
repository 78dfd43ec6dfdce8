/*
 * Receives a placeholder list first, then each image's success or failure by index.
 */
package overlay.loader;

import java.util.List;

import overlay.OverlayImage;

public interface OverlayImageListener {
   void onBitmapsLoaded(List<OverlayImage> images);

   void onBitmapLoaded(OverlayImage image);

   void onBitmapFailed(int index);
}
