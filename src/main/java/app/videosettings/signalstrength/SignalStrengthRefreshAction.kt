/*
 * Callable action that asks the fragment's presenter to refresh signal strength each time it is
 * invoked.
 */
package app.videosettings.signalstrength

import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.view.VideoSettingsSignalStrengthFragment

class SignalStrengthRefreshAction(
    private val fragment: VideoSettingsSignalStrengthFragment
) : () -> Unit {
    override fun invoke() {
        fragment.presenter.refreshSignalStrength()
    }
}
