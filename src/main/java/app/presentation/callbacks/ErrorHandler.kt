package app.presentation.callbacks

import android.content.Intent
import app.ambient.data.MenuType
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * The screen host that a navigation route is carried out on: it shows or pops fragments, opens
 * the native bridge screens and starts activities.
 */
interface ErrorHandler {
    fun pushFragment(fragmentToPush: AlarmFragment, addToBackStack: Boolean, allowStateLoss: Boolean)

    fun popFragment(immediate: Boolean)

    fun openNativeBridge(customerId: Int, menuType: MenuType)

    fun openCustomerLoginMenu(customerId: Int, loginName: String, menuType: MenuType)

    fun openLiveChat(fromNativeBridge: Boolean)

    fun startActivity(intent: Intent)
}
