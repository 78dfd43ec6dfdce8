/*
 * Passes decoded frames from a BitmapListener producer to a consumer reading getFrameQueue; the
 * queue holds one bitmap, so offers made while it is full are dropped.
 */
package app.storage2;

import android.graphics.Bitmap;

import app.videostream.VideoStreamEvents;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public class FrameQueue implements VideoStreamEvents, BitmapListener {

    /** Holds only the newest frame; further frames are dropped until it is taken */
    private final AtomicReference<ArrayBlockingQueue<Bitmap>> frameQueue = new AtomicReference<>(
            new ArrayBlockingQueue<Bitmap>(1));

    @Override
    public void onPause() {
    }

    public BlockingQueue<Bitmap> getFrameQueue() {
        return frameQueue.get();
    }

    @Override
    public void onDestroy() {
    }

    public void resetQueue() {
        // Consumers still holding the old queue from getFrameQueue see no later frames and must
        // fetch it again.
        frameQueue.set(new ArrayBlockingQueue<Bitmap>(1));
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            frameQueue.get().offer(bitmap);
        }
    }
}
