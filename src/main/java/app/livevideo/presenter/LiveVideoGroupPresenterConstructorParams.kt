/*
 * Bundles the six values a live video group presenter is built with (the multi-camera presenter,
 * app contract, default sound setting, main-thread executor, device kind and settings) into one
 * data class, so they pass as a single argument.
 */
package app.livevideo.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.core2.AlarmAppContract
import app.devices.ui.DeviceKind
import app.settings.AppSettings
import app.threading.MainThreadExecutor
import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter

@StabilityInferred(parameters = 0)
data class LiveVideoGroupPresenterConstructorParams(
    val multipleLiveVideoPresenter: MultipleLiveVideoPresenter,
    val application: AlarmAppContract,
    val shouldPlaySoundByDefault: Boolean,
    val handler: MainThreadExecutor,
    val viewHolderTypeEnum: DeviceKind,
    val provider: AppSettings,
)
