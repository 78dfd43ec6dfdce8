/*
 * Plays an MJPEG stream on a SurfaceView by handing the holder's surface and a queue of bitmaps to
 * an MjpegFrameDrawingTask, which runs on its own thread. bindStream starts that thread and
 * unbindStream ends it, so bindStream must run first. The holder callback lets the owner learn
 * when the surface exists. Listener calls and layout changes are posted to the UI thread, so they
 * may be triggered from any thread.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.DynamicFrameSizeHolder;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.MjpegFrameDrawingTask;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.VideoPlayerView;

import java.util.concurrent.BlockingQueue;

public class VideoPlayerSurfaceView extends SurfaceView implements VideoPlayerView {
    /**
     * A 1 by 1 bitmap given to the drawing task, which unbindStream later puts on the queue as the
     * end marker the log calls a poison pill.
     */
    private final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    private MjpegFrameDrawingTask drawingTask;
    private BlockingQueue<Bitmap> frameQueue;
    private OnFirstFrameConsumedListener listener;

    public VideoPlayerSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void bindStream(BlockingQueue<Bitmap> frameQueue) {
        this.frameQueue = frameQueue;
        drawingTask = new MjpegFrameDrawingTask(this, getHolder().getSurface(),
                frameQueue, placeholderBitmap, false);
        // Each bind starts a new thread, and nothing here stops a task started by an earlier bind.
        new Thread(drawingTask).start();
    }

    @Override
    public DynamicFrameSizeHolder getFrameSizeHolder() {
        // Throws for every caller; this view keeps no frame size holder.
        throw new UnsupportedOperationException("This method is not supported");
    }

    @Override
    public void onCellWeightChanged(boolean isActive) {
    }

    @Override
    public void resetFrameSize() {
    }

    @Override
    public void setFirstFrameConsumed() {
        // ensure that listener callback happen from the UI Thread
        post(new Runnable() {
            @Override
            public void run() {
                // When no listener has been set, the event is dropped.
                if (listener != null) {
                    listener.onFirstMjpegFrameConsumed();
                }
            }
        });
    }

    /**
     * Set the first frame consumed listener.
     *
     * @param listener the listener
     */
    public void setFirstFrameConsumedListener(OnFirstFrameConsumedListener listener) {
        this.listener = listener;
    }

    public void setSurfaceHolderCallback(SurfaceHolder.Callback callback) {
        getHolder().addCallback(callback);
    }

    @Override
    public void setSurfaceRect(Rect rect) {
        // Fills the caller's rect with this view's current size, which is 0 by 0 before layout.
        rect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void setWidthAndHeight(final int width, final int height) {
        // Layout params may only be changed on the UI thread, so the centred FrameLayout params
        // are posted there.
        post(new Runnable() {
            @Override
            public void run() {
                setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
            }
        });
    }

    @Override
    public void unbindStream() {
        // put can block while the queue is full, so the marker goes in on a separate thread and an
        // interrupt drops it silently. Drawing is disabled at once without waiting for that put,
        // and calling this before bindStream throws NullPointerException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    frameQueue.put(placeholderBitmap);
                    Logger2.logWarning("Video: poison pill queued");
                } catch (InterruptedException ignored) {
                }
            }
        }).start();
        drawingTask.disableDrawing();
    }
}
