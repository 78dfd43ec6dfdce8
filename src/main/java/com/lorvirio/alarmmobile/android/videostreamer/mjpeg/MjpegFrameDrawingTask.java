/*
 * Takes decoded frames from a blocking queue on its own thread and paints each one, scaled, onto a
 * Surface. The loop ends when the poison Bitmap arrives, the thread is interrupted or the surface
 * becomes invalid. For each frame, run() detects a size change, asks the VideoPlayerView for the
 * current drawing rectangle and scales the frame to it. The first frame, and the first one after
 * each size change, is used to resize the view instead of being drawn. Drawing runs under the
 * task's monitor, which disableDrawing() also takes, and the view is told once when the first
 * frame reaches the surface.
 */
package com.lorvirio.alarmmobile.android.videostreamer.mjpeg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Surface;

import com.lorvirio.alarmmobile.android.videostreamer.AlarmVideoLogger;

import java.util.concurrent.BlockingQueue;

/**
 * Reads a Bitmap stream and paints the Bitmaps on a Surface.
 */
public class MjpegFrameDrawingTask implements Runnable {

    /**
     * Size of the last frame taken from the queue; it starts at 0,0, so a first frame with a
     * nonzero size counts as a change.
     */
    private final Point mPreviousSize = new Point();
    /**
     * Sentinel compared by reference in run(); taking it from the queue ends the loop without
     * drawing.
     */
    private Bitmap mPoison;
    // Bitmap objects are shared among threads, may be recycled,
    // hence access to them via this stream should be careful
    private BlockingQueue<Bitmap> mStream;
    /**
     * Set after the first successful draw, so setFirstFrameConsumed() is called on the view only
     * once per task.
     */
    private boolean mFirstFrameConsumed;
    /**
     * False until the view has been given a scaled frame size; cleared on each size change, so the
     * next frame resizes the view instead of being drawn.
     */
    private boolean mSetSize;
    private Surface mSurface;
    private VideoPlayerView mVideoPlayerView;
    private Paint mPaint;
    /**
     * When true, the source frame is recycled after scaling and the scaled frame after it is
     * drawn.
     */
    private final boolean mRecycleBitmaps;
    private final Rect mAreaToDrawOnSurface;
    /**
     * Cleared by disableDrawing() and read inside the synchronized block, so no new canvas is
     * locked once it is false.
     */
    private volatile boolean canDraw = true;

    public MjpegFrameDrawingTask(
            final VideoPlayerView videoPlayerView,
            final Surface surface,
            final BlockingQueue<Bitmap> stream,
            final Bitmap poison,
            final boolean recycleBitmaps) {
        mVideoPlayerView = videoPlayerView;
        mSurface = surface;
        mStream = stream;
        // filled in for each frame by the video player view
        mAreaToDrawOnSurface = new Rect();
        mPoison = poison;
        mRecycleBitmaps = recycleBitmaps;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
    }

    /**
     * Returns whatever VLBitmapUtils.scaleBitmap gives; run() skips the frame when that is null.
     */
    private Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean realeaseSourceBitmap) {
        Bitmap result = VLBitmapUtils.scaleBitmap(bitmap, width, height);
        // input and output bitmaps may be the same object, in which case it must not be recycled
        if (realeaseSourceBitmap && bitmap != result) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Stores the new size as well as comparing it, so it must be called exactly once per frame;
     * e.g. a previous size of 640x480 and a 1280x720 frame returns true and records 1280x720.
     */
    private boolean videoFrameSizeChanged(Bitmap bitmap) {
        int ret1 = Integer.compare(mPreviousSize.x, bitmap.getWidth());
        int ret2 = Integer.compare(mPreviousSize.y, bitmap.getHeight());
        boolean result = (ret1 != 0 || ret2 != 0);
        mPreviousSize.set(bitmap.getWidth(), bitmap.getHeight());
        return result;
    }

    /**
     * Blocks while run() holds a locked canvas; afterwards no further frame is drawn, although the
     * loop keeps taking frames from the queue.
     */
    public void disableDrawing() {
        synchronized (this) {
            canDraw = false;
        }
    }

    @Override
    public void run() {
        Bitmap frame;
        MjpegFrameRateHelper frHelper = new MjpegFrameRateHelper();

        while (true) {

            try {
                // Blocks until a frame is queued; an interruption ends the loop.
                frame = mStream.take();
            } catch (InterruptedException e) {
                AlarmVideoLogger.w("MJPEG stream was interrupted");
                break;
            }

            // Counts every item taken, including the poison.
            frHelper.countFrameIfDebug();

            if (frame == mPoison) {
                AlarmVideoLogger.d("MJPEG stream: exiting drawing loop");
                break;
            }

            // On a size change the view is asked to reset its frame size, and mSetSize is cleared
            // so the next scaled frame resizes the view.
            if (videoFrameSizeChanged(frame)) {
                mVideoPlayerView.resetFrameSize();
                mSetSize = false;
            }

            // The view may change its size at any time, so the drawing area is fetched for each frame
            mVideoPlayerView.setSurfaceRect(mAreaToDrawOnSurface);
            // Right and bottom serve as width and height, which holds when the rectangle starts at
            // 0,0.
            Bitmap scaledFrame = scaleBitmap(frame, mAreaToDrawOnSurface.right, mAreaToDrawOnSurface.bottom, mRecycleBitmaps);
            if (scaledFrame == null) {
                continue;
            }
            // The frame that establishes the size is not drawn, so one frame is dropped at the
            // start and after each size change.
            if (!mSetSize) {
                mVideoPlayerView.setWidthAndHeight(scaledFrame.getWidth(), scaledFrame.getHeight());
                mSetSize = true;
                continue;
            }
            // An invalid surface ends the task rather than skipping the frame.
            if (!mSurface.isValid()) {
                AlarmVideoLogger.d("MJPEG stream: surface is invalid");
                break;
            }

            // Synchronized with disableDrawing(), so drawing cannot be disabled while a canvas is in use
            synchronized (this) {
                try {
                    if (canDraw) {
                        // Only the drawing rectangle is locked, and the bitmap is drawn at its
                        // top-left corner.
                        Canvas canvas = mSurface.lockCanvas(mAreaToDrawOnSurface);
                        if (canvas != null) {
                            try {
                            canvas.drawBitmap(scaledFrame, 0.0f, 0.0f, mPaint);
                            if (mRecycleBitmaps) {
                                scaledFrame.recycle();
                            }
                            if (!mFirstFrameConsumed) {
                                mFirstFrameConsumed = true;
                                mVideoPlayerView.setFirstFrameConsumed();
                            }
                            } finally {
                                // Posting in finally releases the canvas even if drawing throws;
                                // the exception then reaches the catches below.
                                mSurface.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // Drawing failures are logged and the loop goes on with the next frame.
                    AlarmVideoLogger.w(MjpegFrameDrawingTask.class.getName() + " failed, " +
                            IllegalArgumentException.class.getName() + ": " + e.getMessage());
                } catch (IllegalStateException e) {
                    AlarmVideoLogger.w(MjpegFrameDrawingTask.class.getName() + " failed, " +
                            IllegalStateException.class.getName() + ": " + e.getMessage());
                } catch (Exception e) {
                    AlarmVideoLogger.w(MjpegFrameDrawingTask.class.getName() + " failed, " +
                            Exception.class.getName() + ": " + e.getMessage());
                }
            }
        }
    }

    /**
     * Helper class for performance measurements
     */
    private static class MjpegFrameRateHelper {
        int mmFrames = 0;
        long mmTimeEnd;
        long mmTimeStart = System.currentTimeMillis();

        void countFrameIfDebug() {
            // Returns at once unless AlarmVideoLogger reports debug mode, so the counters stay
            // idle otherwise.
            if (AlarmVideoLogger.isDebug() == false) {
                return;
            }
            // Every tenth frame logs the time since the window began and starts a new window; e.g.
            // 10 frames per 400 ms is 25 frames per second.
            if (++mmFrames == 10) {
                mmTimeEnd = System.currentTimeMillis();
                AlarmVideoLogger.d("MJPEG stream: consuming " + mmFrames + " frames per " + (mmTimeEnd - mmTimeStart )+ " ms");
                mmFrames = 0;
                mmTimeStart = System.currentTimeMillis();
            }
        }
    }

}
