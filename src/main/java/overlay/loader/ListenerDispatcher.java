/*
 * Moves loader callbacks onto the Handler's thread by posting each one as a Runnable. The listener
 * is read when the Runnable runs, not when it is posted, so clearing the listener also drops
 * callbacks already queued.
 */
package overlay.loader;

import android.os.Handler;

import java.util.List;

import overlay.OverlayImage;

class ListenerDispatcher {
   private OverlayImageListener listener;
   private final Handler handler;

   ListenerDispatcher(Handler handler, OverlayImageListener listener) {
      this.handler = handler;
      this.listener = listener;
   }

   void notifyBitmapsLoaded(final List<OverlayImage> bitmaps) {
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            if (ListenerDispatcher.this.listener != null) {
               ListenerDispatcher.this.listener.onBitmapsLoaded(bitmaps);
            }
         }
      });
   }

   void notifyBitmapFailed(final int index) {
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            if (ListenerDispatcher.this.listener != null) {
               ListenerDispatcher.this.listener.onBitmapFailed(index);
            }
         }
      });
   }

   void notifyBitmapLoaded(final OverlayImage bitmap) {
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            if (ListenerDispatcher.this.listener != null) {
               ListenerDispatcher.this.listener.onBitmapLoaded(bitmap);
            }
         }
      });
   }

   /**
    * After this, queued and future notifications are discarded, and this dispatcher offers no way
    * to set a new listener.
    */
   void clearListener() {
      this.listener = null;
   }
}
