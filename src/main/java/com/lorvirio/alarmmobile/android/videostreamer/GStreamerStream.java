/*
 * Java face of a GStreamer-backed media stream whose work is done in native code. The static
 * native factories build an RTSP or SRTP stream, return it as a GStreamerStream and report events
 * to the given delegate. The abstract methods start, stop, pause and resume the stream, set its
 * playback rate and control the audio paths. CppProxy, the implementation here, holds a native
 * handle, forwards each call to a matching native method and releases the handle through destroy
 * at most once.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GStreamerStream {
  /**
   * The parameters give the RTSP URL, whether to receive audio and video, the initial playback
   * rate, credentials and session id, whether TCP transport and low-latency tuning are requested,
   * and the jitter buffer latency in milliseconds.
   */
  public static native GStreamerStream createRtspStream(
        String rtspUrl,
        boolean getAudioStream,
        boolean getVideoStream,
        float playbackRate,
        String username,
        String password,
        String sessionId,
        GStreamerStreamDelegate gstreamer,
        boolean tcpStreamingRequested,
        boolean lowLatencyTuningEnabled,
        int jitterBufferLatencyMs
  );

  /**
   * Takes a separate SSRC, cipher, authentication type and master key for each direction of the
   * encrypted stream, plus local and remote RTCP ports and a keep-alive interval in seconds.
   */
  public static native GStreamerStream createSrtpStream(
          String urlString,
          String rtcpIdentifier,
          int localRtcpPort,
          int recipientRtcpPort,
          long inboundSsrc,
          long outboundSsrc,
          long keepAliveSec,
          EncryptionCipherType inboundCipher,
          EncryptionAuthType inboundHmac,
          String inboundMasterKey,
          EncryptionCipherType outboundCipher,
          EncryptionAuthType outboundHmac,
          String outboundMasterKey,
          float playbackRate,
          int jitterBufferLatencyMs,
          GStreamerStreamDelegate gstreamer,
          boolean tcpStreamingRequested
  );

  public abstract void start();

  public abstract void stop();

  public abstract void resume();

  public abstract void pause();

  public abstract void setPlaybackRate(float rate, long nearestGopOffset);

  public abstract void setMicrophoneEnabled(boolean enabled);

  public abstract void setSpeakerEnabled(boolean enabled);

  public abstract void setOnlyAudioIn();

  public abstract void setOnlyAudioOut();

  public abstract void pauseAudioPipelines();

  public abstract void resumeAudioPipelines();

  private static final class CppProxy extends GStreamerStream {
    /**
     * Handle to the native object. The constructor rejects zero, so every proxy holds a nonzero
     * handle.
     */
    private final long nativeRef;
    /**
     * Set by the first destroy so that nativeDestroy runs at most once, even when destroy is
     * called from several threads or again by finalize.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private CppProxy(long nativeRef) {
      if (nativeRef == 0) {
        throw new RuntimeException("nativeRef is zero");
      }
      this.nativeRef = nativeRef;
    }

    public void destroy() {
      if (!destroyed.getAndSet(true)) {
        nativeDestroy(this.nativeRef);
      }
    }

    /**
     * Releases the native object when the proxy is collected without an earlier explicit destroy.
     */
    @Override
    protected void finalize() throws Throwable {
      destroy();
      super.finalize();
    }

    @Override
    public void start() {
      native_start(this.nativeRef);
    }

    @Override
    public void stop() {
      native_stop(this.nativeRef);
    }

    @Override
    public void resume() {
      native_resume(this.nativeRef);
    }

    @Override
    public void pause() {
      native_pause(this.nativeRef);
    }

    @Override
    public void setPlaybackRate(float rate, long nearestGopOffset) {
      native_setPlaybackRate(this.nativeRef, rate, nearestGopOffset);
    }

    @Override
    public void setMicrophoneEnabled(boolean enabled) {
      native_setMicrophoneEnabled(this.nativeRef, enabled);
    }

    @Override
    public void setSpeakerEnabled(boolean enabled) {
      native_setSpeakerEnabled(this.nativeRef, enabled);
    }

    @Override
    public void setOnlyAudioIn() {
      native_setOnlyAudioIn(this.nativeRef);
    }

    @Override
    public void setOnlyAudioOut() {
      native_setOnlyAudioOut(this.nativeRef);
    }

    @Override
    public void pauseAudioPipelines() {
      native_pauseAudioPipelines(this.nativeRef);
    }

    @Override
    public void resumeAudioPipelines() {
      native_resumeAudioPipelines(this.nativeRef);
    }

    /**
     * Each native method receives the handle as an explicit argument, so the native side works on
     * the object that nativeRef identifies.
     */
    private native void nativeDestroy(long nativeRef);
    private native void native_start(long _nativeRef);
    private native void native_stop(long _nativeRef);
    private native void native_resume(long _nativeRef);
    private native void native_pause(long _nativeRef);
    private native void native_setPlaybackRate(long _nativeRef, float rate, long gopOffset);
    private native void native_setMicrophoneEnabled(long _nativeRef, boolean enabled);
    private native void native_setSpeakerEnabled(long _nativeRef, boolean enabled);
    private native void native_setOnlyAudioIn(long _nativeRef);
    private native void native_setOnlyAudioOut(long _nativeRef);
    private native void native_pauseAudioPipelines(long _nativeRef);
    private native void native_resumeAudioPipelines(long _nativeRef);
  }
}
