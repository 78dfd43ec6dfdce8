/*
 * Models a slot in which a button and a progress spinner take turns. Each switchState sets the
 * visibility of both views and returns the other state over the same two views, so callers must
 * keep the returned value. The state that switchState returns exposes, through its non-null
 * getter, the view it has just made visible, and returns null from the other getter. INVISIBLE
 * keeps the hidden view's layout space.
 */
package video.controls2

import android.view.View
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import com.lorvirio.alarmmobile.commonui.view.TintableImageView

sealed class SeasonalButtonState(
  private val seasonalButton: TintableImageView,
  private val seasonalProgress: BrandedProgressBar,
) {

  abstract fun getButton(): TintableImageView?

  abstract fun getProgress(): BrandedProgressBar?

  abstract fun switchState(): SeasonalButtonState

  protected fun getSeasonalButton(): TintableImageView {
    return seasonalButton
  }

  protected fun getSeasonalProgress(): BrandedProgressBar {
    return seasonalProgress
  }

  class ButtonState(
    seasonalButton: TintableImageView,
    seasonalProgress: BrandedProgressBar,
  ) : SeasonalButtonState(seasonalButton, seasonalProgress) {

    /**
     * The Nothing? return type means this can only ever return null.
     */
    override fun getButton(): Nothing? {
      return null
    }

    override fun getProgress(): BrandedProgressBar {
      return getSeasonalProgress()
    }

    override fun switchState(): SeasonalButtonState {
      getSeasonalProgress().visibility = View.INVISIBLE
      getSeasonalButton().visibility = View.VISIBLE
      return ProgressState(getSeasonalButton(), getSeasonalProgress())
    }
  }

  class ProgressState(
    seasonalButton: TintableImageView,
    seasonalProgress: BrandedProgressBar,
  ) : SeasonalButtonState(seasonalButton, seasonalProgress) {

    override fun getButton(): TintableImageView {
      return getSeasonalButton()
    }

    override fun getProgress(): Nothing? {
      return null
    }

    override fun switchState(): SeasonalButtonState {
      getSeasonalProgress().visibility = View.VISIBLE
      getSeasonalButton().visibility = View.INVISIBLE
      return ButtonState(getSeasonalButton(), getSeasonalProgress())
    }
  }
}
