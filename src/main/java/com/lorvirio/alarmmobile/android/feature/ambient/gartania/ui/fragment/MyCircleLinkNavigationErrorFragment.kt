/*
 * Error screen that shows a message built from an invited user's name, with a logout button.
 * newInstance stores the name in the arguments under a fixed key, and onViewCreated reads it back
 * to fill the message. Pressing the button asks the hosting activity to log out.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.MyCircleLinkNavigationErrorLayoutBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.android.util.viewBinding

class MyCircleLinkNavigationErrorFragment : AlarmFragment(R.layout.my_circle_link_navigation_error_layout) {

    private val myCircleLinkNavigationErrorLayoutBinding: MyCircleLinkNavigationErrorLayoutBinding by viewBinding(MyCircleLinkNavigationErrorLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(myCircleLinkNavigationErrorLayoutBinding) {
            // Falls back to the unknown string when there are no arguments or the stored name is
            // null.
            errorMessage.text = getString(R.string.my_circle_wrong_login_message,
                    arguments?.getString("InvitedUserName")
                            ?: getString(R.string.unknown))
            logoutButton.setOnClickListener { onCloseClicked() }
        }
    }

    private fun onCloseClicked() {
        // Nothing happens when activityHost is null.
        activityHost?.logout()
    }

    companion object {
        fun newInstance(invitedUserName: String?): MyCircleLinkNavigationErrorFragment = MyCircleLinkNavigationErrorFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read in onViewCreated. A null name is stored as is
                // and later replaced by the fallback.
                putString("InvitedUserName", invitedUserName)
            }
        }
    }
}
