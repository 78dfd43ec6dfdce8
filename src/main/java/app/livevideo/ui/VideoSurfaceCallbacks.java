/*
 * Ties the video player's stream binding to the lifecycle of both SurfaceView and TextureView
 * surfaces, so one object can serve as either kind of listener. Creation or availability of a
 * surface binds the view to the controller's frame queue, and destruction unbinds it. Size-change
 * and update callbacks do nothing, so the cell size is set only when a surface first appears.
 */
package app.livevideo.ui;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

import app.storage2.FrameQueue;
import com.lorvirio.alarmmobile.android.videostreamer.mjpeg.VideoPlayerView;

public class VideoSurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    private final FrameQueue streamController;
    private final VideoPlayerView videoView;

    public VideoSurfaceCallbacks(VideoPlayerView videoView, FrameQueue streamController) {
        this.videoView = videoView;
        this.streamController = streamController;
    }

    /**
     * The cell size is taken from the view's current width and height before binding, so frames
     * start out sized to the view as it is at that moment.
     */
    private void bindVideoStream() {
        this.videoView.getFrameSizeHolder().setCellSize(this.videoView.getWidth(), this.videoView.getHeight());
        this.videoView.bindStream(this.streamController.getFrameQueue());
    }

    private void unbindVideoStream() {
        // The queue is reset before the view is unbound, so leftover frames are cleared while the
        // view is still attached.
        this.streamController.resetQueue();
        this.videoView.unbindStream();
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder holder) {
        bindVideoStream();
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
        unbindVideoStream();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        bindVideoStream();
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        unbindVideoStream();
        // Returning true tells the TextureView to release the SurfaceTexture itself after this
        // callback.
        return true;
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override // android.view.TextureView.SurfaceTextureListener
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
