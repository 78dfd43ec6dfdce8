/*
 * Plays an MJPEG stream on a TextureView by wrapping its SurfaceTexture in a Surface for an
 * MjpegFrameDrawingTask, which runs on its own thread; a DynamicFrameSizeHolder decides the frame
 * size. setListener lets the owner learn when the texture exists, which bindStream needs, and
 * unbindStream ends the drawing. Frame sizes go to the holder at once, while layout changes are
 * posted to the UI thread.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import app.util4.Logger2;

import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.DynamicFrameSizeHolder;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.MjpegFrameDrawingTask;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.VideoPlayerView;

import java.util.concurrent.BlockingQueue;

@SuppressLint("ViewConstructor")
public class VideoPlayerTextureView extends TextureView implements VideoPlayerView {
    private final Bitmap placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    /**
     * Records the frame size and maximized state; this view applies the holder's decisions to its
     * own layout params.
     */
    private final DynamicFrameSizeHolder frameSizeHolder;
    private MjpegFrameDrawingTask drawingTask;
    private BlockingQueue<Bitmap> frameQueue;
    private OnFirstFrameConsumedListener listener;

    public VideoPlayerTextureView(Context context, DynamicFrameSizeHolder sizeHolder) {
        super(context);
        this.frameSizeHolder = sizeHolder;
    }

    @Override
    public void bindStream(BlockingQueue<Bitmap> frameQueue) {
        this.frameQueue = frameQueue;
        // getSurfaceTexture returns null until the texture is available, so bind only after the
        // texture listener reports it.
        drawingTask = new MjpegFrameDrawingTask(this, new Surface(getSurfaceTexture()),
                frameQueue, placeholderBitmap, false);
        new Thread(drawingTask).start();
    }

    @Override
    public DynamicFrameSizeHolder getFrameSizeHolder() {
        // Throws for every caller.
        throw new UnsupportedOperationException("This method is not supported");
    }

    @Override
    public void onCellWeightChanged(boolean isActive) {
        // Copies the current width and height into centred params, and getLayoutParams must be
        // non-null or this throws; the holder may change the params, which are applied only when
        // it returns true.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getLayoutParams().width, getLayoutParams().height, Gravity.CENTER);
        if (frameSizeHolder.setIsFrameMaximized(isActive, layoutParams)) {
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void resetFrameSize() {
        frameSizeHolder.resetFrameSize();
    }

    @Override
    public void setFirstFrameConsumed() {
        // ensure that listener callback happen from the UI Thread
        post(new Runnable() {
            @Override
            public void run() {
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

    public void setListener(SurfaceTextureListener listener) {
        setSurfaceTextureListener(listener);
    }

    @Override
    public void setSurfaceRect(Rect rect) {
        frameSizeHolder.setSurfaceRect(rect);
    }

    @Override
    public void setWidthAndHeight(final int width, final int height) {
        // The holder learns the new size at once, while the layout change waits for the UI thread.
        frameSizeHolder.setFrameSize(width, height, true);
        post(new Runnable() {
            @Override
            public void run() {
                setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
            }
        });
    }

    @Override
    public void unbindStream() {
        // put can block on a full queue, so the marker bitmap goes in on its own thread and
        // interrupts are ignored. Drawing is disabled without waiting for that put, and this
        // throws NullPointerException if bindStream never ran.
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
