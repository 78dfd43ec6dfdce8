/*
 * OverlayCard that also returns a Base through getPresenter.
 */
package privira.presenter

import app.model7.Base
import descriptors.OverlayCard

interface TripAlertsPresenterProvider: OverlayCard {
  fun getPresenter(): Base
}
