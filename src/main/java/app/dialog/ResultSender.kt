package app.dialog

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Hands a dialog's result to the [DialogListener] whose tag the dialog was built with: the host
 * activity, or any fragment it shows, searched depth first.
 */
class ResultSender(private val dialog: Fragment, private val requestCode: Int, private val tag: String?) {

    fun send(data: Intent, resultCode: Int) {
        findListener()?.onDialogFinished(requestCode, resultCode, data)
    }

    private fun findListener(): DialogListener? {
        val activity = dialog.activity ?: return null
        if (activity is DialogListener && activity.listenerTag == tag) return activity
        return find(activity.supportFragmentManager)
    }

    private fun find(manager: FragmentManager): DialogListener? {
        for (fragment in manager.fragments) {
            if (fragment !== dialog && fragment is DialogListener && fragment.listenerTag == tag) return fragment
            if (fragment.isAdded) find(fragment.childFragmentManager)?.let { return it }
        }
        return null
    }
}
