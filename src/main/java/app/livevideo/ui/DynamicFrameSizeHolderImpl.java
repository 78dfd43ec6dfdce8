/*
 * Frame-size holder that stores the incoming frame size and reports it as the surface rectangle;
 * every method locks on the instance.
 */
package app.livevideo.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.DynamicFrameSizeHolder;

public class DynamicFrameSizeHolderImpl extends DynamicFrameSizeHolder {
    @Override
    public synchronized void setSurfaceRect(Rect rect) {
        // The incoming rect's values are discarded and replaced by the stored size anchored at the
        // origin, e.g. after setFrameSize(640, 480, true) the rect becomes (0, 0, 640, 480).
        rect.set(0, 0, this.mFrameSize.x, this.mFrameSize.y);
    }

    @Override
    public synchronized void setFrameSize(int width, int height, boolean setAspectRatio) {
        this.mFrameSize.set(width, height);
        // Stored under the same lock as the size, so a reader never sees the aspect flag and size
        // from different calls.
        this.mIsViewAspectRatioSet = setAspectRatio;
    }

    @Override
    public synchronized boolean setIsFrameMaximized(boolean isFrameMaximized, ViewGroup.LayoutParams layoutParams) {
        // Always throws, so callers of this holder must not use maximize handling.
        throw new UnsupportedOperationException("This method is not supported");
    }
}
