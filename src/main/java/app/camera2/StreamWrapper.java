/*
 * Gives access to MJPEG-only operations on the inherited streamSource. Each call is forwarded when
 * that source is an MjpegStream and throws UnsupportedOperationException otherwise.
 */
package app.camera2;

import android.graphics.Bitmap;

import com.lorvirio.alarmmobile.android.videostreamer.NullStreamSource;
import com.lorvirio.alarmmobile.android.videostreamer.StreamSource;

import java.util.concurrent.BlockingQueue;

public class StreamWrapper extends HandoffStreamSource {

    /**
     * Always throws; the message names the called method and MjpegStream.
     */
    private void failUnsupported(String method) {
        throw new UnsupportedOperationException(method + " should only be called from an instance of " + MjpegStream.class.getName());
    }

    public void bindListener(StreamStateListener listener) {
        // The field is read once into a local, so the type check and the cast see the same source
        // even if streamSource is reassigned meanwhile.
        StreamSource source = this.streamSource;
        if (source instanceof MjpegStream) {
            ((MjpegStream)source).bindListener(listener);
        } else {
            failUnsupported("bindListener");
        }
    }

    public String getConnectionType() {
        StreamSource source = this.streamSource;
        if (source instanceof MjpegStream) {
            return ((MjpegStream)source).getConnectionType();
        } else {
            failUnsupported("getConnectionType");
            // This return and the one in getVideoFrameStream are never reached, because
            // failUnsupported always throws.
            return NullStreamSource.class.getSimpleName();
        }
    }

    public BlockingQueue<Bitmap> getVideoFrameStream() {
        StreamSource source = this.streamSource;
        if (source instanceof MjpegStream) {
            return ((MjpegStream)source).getFrameQueue();
        } else {
            failUnsupported("getVideoFrameStream");
            return null;
        }
    }
}
