package com.lorvirio.alarmmobile.android.videostreamer.mjpeg;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.lorvirio.alarmmobile.android.videostreamer.OnCellWeightChangedListener;

import java.util.concurrent.BlockingQueue;

/**
 * A view that MJPEG frames are drawn on: MjpegFrameDrawingTask takes bitmaps from the bound queue
 * and draws them on the view's surface, sizing the view to the frame.
 */
public interface VideoPlayerView extends OnCellWeightChangedListener {

    /**
     * Told once the first frame of a stream has been drawn, on the UI thread.
     */
    interface OnFirstFrameConsumedListener {
        void onFirstMjpegFrameConsumed();
    }

    /** Starts drawing the frames of this queue. */
    void bindStream(BlockingQueue<Bitmap> frameQueue);

    /** Stops drawing the bound queue's frames. */
    void unbindStream();

    DynamicFrameSizeHolder getFrameSizeHolder();

    /** Forgets the size of the last frame, so the next one sizes the view again. */
    void resetFrameSize();

    /** Called by the drawing task once it has drawn the first frame. */
    void setFirstFrameConsumed();

    /** Sets rect to the area of the surface that frames are drawn in. */
    void setSurfaceRect(Rect rect);

    /** Sizes the view to a frame of this width and height. */
    void setWidthAndHeight(int width, int height);

    /** The view's width in pixels. */
    int getWidth();

    /** The view's height in pixels. */
    int getHeight();
}
