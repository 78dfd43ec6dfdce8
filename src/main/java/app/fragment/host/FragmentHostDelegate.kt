/*
 * Property delegate giving a Fragment its host as a MatterCommissioningWizard: attachHost stores
 * it, detachHost clears it, and the property reads null otherwise.
 */
package app.fragment.host

import android.content.Context
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import matter.wizard.MatterCommissioningWizard

/**
 * Holds the attached context while it is a [MatterCommissioningWizard].
 */
class FragmentHostDelegate :
  ReadOnlyProperty<Fragment, MatterCommissioningWizard?> {

  private var host: MatterCommissioningWizard? = null

  override fun getValue(thisRef: Fragment, property: KProperty<*>): MatterCommissioningWizard? {
    return host
  }

  fun attachHost(context: Context) {
    // A context of another type leaves any earlier host in place instead of clearing it.
    if (context is MatterCommissioningWizard) {
      host = context
    }
  }

  fun detachHost() {
    host = null
  }
}
