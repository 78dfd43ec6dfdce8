/*
 * Renders MJPEG frames from a bitmap queue into this TextureView. bindStream wraps the view's
 * current SurfaceTexture in a Surface and starts a MjpegFrameDrawingTask on its own thread to
 * consume the queue. unbindStream puts a poison pill into the queue from another thread and turns
 * off drawing. Frame size goes to the shared holder right away, while listener calls and layout
 * changes are posted to the UI thread.
 */
package com.lorvirio.alarmmobile.android.tv.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.DynamicFrameSizeHolder;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.MjpegFrameDrawingTask;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.VideoPlayerView;

import java.util.concurrent.BlockingQueue;

import app.util4.Logger2;

/**
 * Custom {@link TextureView} for displaying MJPEG frames.
 */
@SuppressLint("ViewConstructor")
public class VideoPlayerTextureView extends TextureView implements VideoPlayerView
{
    /**
     * Queue containing frames for rendering.
     */
    private BlockingQueue<Bitmap> frameQueue;

    private MjpegFrameDrawingTask drawingTask;

    private VideoPlayerView.OnFirstFrameConsumedListener firstFrameConsumedListener;

    // Poison pill used as a signal to stop consuming frames from the frame queue.
    private final Bitmap poisonPill = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

    private final DynamicFrameSizeHolder frameSizeHolder;

    public VideoPlayerTextureView(final Context context, final DynamicFrameSizeHolder frameSizeHolder)
    {
        super(context);
        this.frameSizeHolder = frameSizeHolder;
    }

    @Override
    public void bindStream(final BlockingQueue<Bitmap> frameQueue)
    {
        this.frameQueue = frameQueue;
        // Needs the view's SurfaceTexture, so binding must wait until the texture is available.
        this.drawingTask = new MjpegFrameDrawingTask(this,
            new Surface(getSurfaceTexture()),
            frameQueue,
            poisonPill,
            true);

        new Thread(drawingTask).start();
    }

    @Override
    public DynamicFrameSizeHolder getFrameSizeHolder()
    {
        return frameSizeHolder;
    }

    @Override
    public void onCellWeightChanged(final boolean isWeighted)
    {
        // Empty implementation
    }

    @Override
    public void resetFrameSize()
    {
        frameSizeHolder.resetFrameSize();
    }

    @Override
    public void setFirstFrameConsumed()
    {
        // Posted so the listener always runs on the UI thread, whatever thread reports the first
        // frame.
        post(() -> notifyFirstFrameConsumed());
    }

    private void notifyFirstFrameConsumed()
    {
        if (firstFrameConsumedListener != null)
        {
            firstFrameConsumedListener.onFirstMjpegFrameConsumed();
        }
    }

    public void setFirstFrameConsumedListener(
        final VideoPlayerView.OnFirstFrameConsumedListener listener)
    {
        this.firstFrameConsumedListener = listener;
    }

    public void setListener(final TextureView.SurfaceTextureListener listener)
    {
        setSurfaceTextureListener(listener);
    }

    @Override
    public void setSurfaceRect(final Rect rect)
    {
        frameSizeHolder.setSurfaceRect(rect);
    }

    @Override
    public void setWidthAndHeight(final int width, final int height)
    {
        // The holder is updated at once; only the layout change waits for the UI thread.
        frameSizeHolder.setFrameSize(width, height, true);
        post(() ->
        {
            applyFrameSize(width, height);
        });
    }

    private void applyFrameSize(final int width, final int height)
    {
        // For example, 640 and 480 make the view a 640×480 px rectangle centred in its container.
        setLayoutParams(
            new FrameLayout.LayoutParams(
                width,
                height,
                Gravity.CENTER));
    }

    @Override
    public void unbindStream()
    {
        // put can block on a full queue, so it runs on a new thread instead of the caller's.
        new Thread(() ->
        {
            queuePoisonPill();
        }).start();

        drawingTask.disableDrawing();
    }

    private void queuePoisonPill()
    {
        try
        {
            frameQueue.put(poisonPill);
            Logger2.logWarning("Video: poison pill queued");
        }
        catch (final InterruptedException e)
        {
            // An InterruptedException is ignored.
        }
    }
}
