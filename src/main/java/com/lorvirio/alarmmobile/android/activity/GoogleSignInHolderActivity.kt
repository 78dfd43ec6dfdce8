/*
 * Hosts a Google sign-in prompt and returns its outcome to the caller. The client id defaults from
 * GoogleSignInManager and can be overridden by a "CLIENT_ID" intent extra. Tapping the sign-in
 * button starts the manager's sign-in flow, and its result is relayed back through
 * onActivityResult. "Not now" finishes with RESULT_CANCELED.
 */
package com.lorvirio.alarmmobile.android.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorvirio.alarmmobile.commonui.view.AlarmButton
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.google.android.gms.common.SignInButton
import app.googlesignin.GoogleSignInManager
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.resources2.ViewIds

class GoogleSignInHolderActivity : BaseActivity() {

    private var clientId: String = GoogleSignInManager.getKey()

    companion object {}

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only request code 234 is relayed as this activity's own result before it finishes.
        // Results with any other code are dropped without calling super.
        if (requestCode == 234) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        clientId = intent.getStringExtra("CLIENT_ID") ?: clientId

        setContentView(LayoutIds.google_sign_in_activity)

        val signInButton = findViewById<SignInButton>(ViewIds.sign_in_button)
        signInButton.setOnClickListener {
            GoogleSignInManager.startSignIn(this, clientId)
        }

        findViewById<AlarmButton>(ViewIds.not_now).apply {
            setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        // If the SignInButton's first child is a TextView, its label is replaced with the app's
        // string. Otherwise the default label stays.
        val buttonView: View? = signInButton.getChildAt(0)
        if (buttonView is TextView) {
            buttonView.text = getString(StringResources.sign_in_with_google_lowercase)
        }
    }
}
