/*
 * Declares the video area of a live page as a set of player views, each reached by the
 * CameraMember it shows. bindCameras hands over the whole camera group with its config and stream
 * callback, and createVideoView adds a view for one member. Most other calls then read or change
 * that member's view: its surfaces and decoding hooks, overlays, audio, talk and recording state,
 * and its release. A few calls act on the whole area instead.
 */
package app.ui.doorbell

import android.graphics.Bitmap
import android.view.Surface
import android.widget.ImageView
import app.camera.presentation.StreamProtocol
import app.camera2.CameraGroupModel
import app.camera2.CameraMember
import app.camera2.PlayerState
import app.ui.cameraoverlay.OpenButtonState
import com.lorvirio.alarmmobile.android.feature.video.live.view.LivePlayerView
import com.lorvirio.alarmmobile.android.fragment.CameraPreviewPlaceholder
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.util.DecoderInitListener
import com.lorvirio.alarmmobile.android.view.AspectRatioMeasurer
import java.util.concurrent.BlockingQueue
import org.webrtc.EglBase
import org.webrtc.VideoSink

/**
 * The video area of a live page: one player view per camera, reached by the camera it shows.
 */
interface VideoViewHolderView {
    fun bindCameras(config: CompositeVideoPlayerConfig, model: CameraGroupModel, streamCallback: LivePlayerView.StreamCallback)

    fun createVideoView(member: CameraMember, protocol: StreamProtocol, showPopup: Boolean, startVisible: Boolean)

    /**
     * The view getters and the stream hook getters below may return null, so a caller must handle
     * a null result. getPlaybackState and getFrameQueue are declared non-null and always give a
     * value.
     */
    fun getCameraView(member: CameraMember): LivePlayerView?

    fun getImageView(member: CameraMember): ImageView?

    fun getPlaybackState(member: CameraMember): VideoPlaybackState

    fun getSurface(member: CameraMember): Surface?

    fun getCameraSurface(member: CameraMember): Surface?

    fun getVideoSink(member: CameraMember): VideoSink?

    fun getEglBase(member: CameraMember): EglBase?

    fun getDecoderInitListener(member: CameraMember): DecoderInitListener?

    fun getFrameQueue(member: CameraMember): BlockingQueue<Bitmap>

    /**
     * isLive, isPopupShown and isRecording are the Boolean queries on one member's view. The other
     * members either return a view or a hook, or return nothing.
     */
    fun isLive(member: CameraMember): Boolean

    fun isPopupShown(member: CameraMember): Boolean

    fun selectCamera(member: CameraMember)

    fun refreshView(member: CameraMember)

    fun releaseView(member: CameraMember)

    fun destroyView(member: CameraMember)

    /**
     * releaseAll takes no camera. Together with bindCameras, setLivePlayerViewEventListener,
     * setVideoBackgroundColor and onCellWeightChanged, it is one of the five calls that act on the
     * whole area.
     */
    fun releaseAll()

    fun setVolume(member: CameraMember, volume: Int)

    fun setAudioEnabled(member: CameraMember, isEnabled: Boolean, withAnimation: Boolean)

    fun setMuteState(member: CameraMember, showSnapshotButton: Boolean)

    fun setCameraActive(member: CameraMember, showLiveIndicator: Boolean)

    fun setCameraName(member: CameraMember, name: String)

    /**
     * timeStamp may be null, as may the text passed to setOverlayText and the placeholder passed
     * to setPlaybackInfo.
     */
    fun setTimestamp(member: CameraMember, timeStamp: Long?)

    fun updateAspectRatio(member: CameraMember, ratio: Float)

    fun setFrameInfo(member: CameraMember, openButtonState: OpenButtonState)

    fun setFrameDimensions(member: CameraMember, x: Int, y: Int)

    fun setOverlayText(member: CameraMember, text: String?, showProgress: Boolean)

    fun setOnScreenVisibility(member: CameraMember, showComponent: Boolean)

    fun setOnScreenCameraName(member: CameraMember, name: String)

    fun setOnScreenDateTimeVisibility(member: CameraMember, visibility: Int)

    fun setPopupImage(member: CameraMember, resId: Int)

    fun setPopupMessageText(member: CameraMember, message: Int)

    fun setScaleType(member: CameraMember, cropToFill: AspectRatioMeasurer.ScaleType)

    fun setPlaybackInfo(member: CameraMember, placeholder: CameraPreviewPlaceholder?)

    fun setPreviewMode(member: CameraMember, signalStrength: Int, isLoud: Boolean)

    fun setSurfaceVisible(member: CameraMember, isVisible: Boolean)

    fun setStreamInfo(member: CameraMember, playerState: PlayerState)

    fun setLivePlayerViewEventListener(listener: LivePlayerView.LivePlayerViewEventListener)

    fun setVideoBackgroundColor(colorId: Int)

    fun onCellWeightChanged(isMaximized: Boolean)

    fun setCameraControlsEnabled(member: CameraMember, enabled: Boolean, interactive: Boolean)

    fun retryStream(member: CameraMember)

    fun stopStream(member: CameraMember)

    fun isRecording(member: CameraMember): Boolean

    fun setTalkEnabled(member: CameraMember, isEnabled: Boolean)
}
