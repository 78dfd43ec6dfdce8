/*
 * Shows a screen for linking to the Google Home app, worded either for sending an invite or for
 * accepting one. onCreate reads membership flags, ids and email from the launching intent into
 * fields, then picks title, body and button texts for one of two cases. The "go to home app"
 * button is hidden in the invite case. Its click handler reads the stored ids to build a deep-link
 * intent, so those fields must be filled in onCreate before any click.
 */
package com.lorvirio.alarmmobile.android.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import app.ui.binding2.GoogleRequestAccessBinding
import app.util4.Logger2
import app.resources2.StringResources

class GoogleRequestAccessHolderActivity : BaseActivity() {
    private lateinit var structureId : String

    private lateinit var enterpriseId : String

    private lateinit var email : String

    companion object {
        /**
         * Same value as View.GONE, used when the go-to-home button is hidden.
         */
        private const val GONE = 8
    }

    private var isMember: Boolean = false
    private var isInvited : Boolean = false

    private fun launchGoogleHomeApp() {
        // Missing extras become "" in onCreate, so an absent structure or enterprise id ends here
        // with only a debug log and no launch.
        if (structureId.isEmpty() || enterpriseId.isEmpty()) {
            Logger2.logDebug("launchGoogleHomeAppLink structureId or enterpriseId is empty")
            return
        }

        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            // The structure id, enterprise id and email are concatenated into the percent-encoded
            // deeplink query. For example, structure "s1" and enterprise "e2" give
            // "...structure_id%3Ds1%26enterprise_id%3De2%26recipient%3D..." followed by the email.
            data = Uri.parse("https://madeby.google.com/home-app/?deeplink=partner%2Finvite%2Freview%3Fobfuscated_structure_id%3D" + structureId + "%26enterprise_id%3D" + enterpriseId + "%26recipient%3D" + email)
            // Starting an activity from the application context rather than an activity needs a
            // new task, which is why this flag is set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        applicationContext.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var binding = GoogleRequestAccessBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        isMember = intent.getBooleanExtra("BUNDLE_KEY_IS_MEMBER", false)
        isInvited = intent.getBooleanExtra("BUNDLE_KEY_IS_INVITED", false)

        // The invite wording applies only when the user is neither a member nor already invited.
        // Either flag alone selects the accept-invite wording.
        var needsToInvite = !isMember && !isInvited
        structureId = intent.getStringExtra("BUNDLE_KEY_STRUCTURE_ID") ?: ""
        enterpriseId = intent.getStringExtra("BUNDLE_KEY_ENTERPRISE_ID") ?: ""
        email = intent.getStringExtra("BUNDLE_KEY_EMAIL") ?: ""

        var title = ""
        var subtext = ""
        var gotoHomeApp = ""
        var finishText = ""
        var gotoHomeVisibility = 0

        if (needsToInvite) {
            title = getString(StringResources.google_request_access_home_app_title)
            subtext = getString(StringResources.google_request_access_subtext)
            // This is set to the finish text, but the button is hidden in this branch, so the
            // label is never seen.
            gotoHomeApp = getString(StringResources.google_button_finish)
            finishText = getString(StringResources.google_button_finish)
            gotoHomeVisibility = GONE
        } else {
            title = getString(StringResources.google_accept_invite_home_app_title)
            subtext = getString(StringResources.google_accept_invite_subtext)
            gotoHomeApp = getString(StringResources.google_goto_home_app_text)
            finishText = getString(StringResources.google_button_finish)
            gotoHomeVisibility = View.VISIBLE
        }

        binding.title.text = title
        binding.body.text = subtext

        binding.gotoHomeButton.apply {
            text = gotoHomeApp
            visibility = gotoHomeVisibility
            setOnClickListener {
                launchGoogleHomeApp()
            }
        }

        binding.finish.apply {
            text = finishText
            setOnClickListener {
               finish()
            }
        }
    }
}
