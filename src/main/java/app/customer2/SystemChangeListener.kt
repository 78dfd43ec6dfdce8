/*
 * Callback for system changes and refreshes, sent by SystemGroupSwitcher.
 */
package app.customer2

import android.os.Bundle

interface SystemChangeListener {
  fun onSystemChanged(extraData: Bundle)

  fun onRefresh5()
}
