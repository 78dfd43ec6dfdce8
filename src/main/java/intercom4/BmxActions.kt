/*
 * Sends Pendo location events in the BMX category, tagged with the given location.
 */
package intercom4

import app.analytics5.PendoAnalytics

class BmxActions(private val location: String) {
  private val category = "BMX"

  fun openBuzz() {
    PendoAnalytics.trackLocationEvent(category, location, "Buzz Open")
  }

  fun linkBmxAccount() {
    PendoAnalytics.trackLocationEvent(category, location, "Link_BMX_Account")
  }
}
