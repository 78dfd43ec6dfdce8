/*
 * Builds a TripAlertsPresenterProvider from a given Base.
 */
package privira.presenter

import app.model7.Base

interface TripAlertsPresenterFactory {
  fun createPresenter(base: Base): TripAlertsPresenterProvider
}
