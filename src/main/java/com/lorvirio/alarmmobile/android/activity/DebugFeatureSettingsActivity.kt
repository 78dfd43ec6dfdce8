/*
 * Hosts a screen that lists debug feature switches in a vertical list backed by
 * DebugFeatureItemAdapter, whose item state is saved to and restored from the activity's instance
 * Bundle. On back, if the adapter reports a switch that needs a fresh session, the session is
 * cleared and the login screen replaces the task before the adapter's own back handling runs. A
 * text input dialog result becomes the selected endpoint only if it is a non-empty http or https
 * address that DebugFeatureFlags accepts; otherwise an error dialog is shown.
 */
package com.lorvirio.alarmmobile.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvirio.alarmmobile.android.AlarmMobile
import com.lorvirio.alarmmobile.android.databinding.DebugFeatureSettingsActivityBinding
import com.lorvirio.alarmmobile.android.debug.DebugFeatureFlags
import com.lorvirio.alarmmobile.android.debug.DebugFeatureItemAdapter
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import dialogs.DialogFactory

class DebugFeatureSettingsActivity : BaseActivity() {

    /**
     * Inflated on first access without locking, so it should only be touched from the main thread;
     * onCreate reads it first to set the content view.
     */
    private val debugFeatureSettingsActivityBinding: DebugFeatureSettingsActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        DebugFeatureSettingsActivityBinding.inflate(layoutInflater)
    }

    /**
     * Set in onCreate; state saving, back handling and dialog results all read it, so they rely on
     * onCreate having run.
     */
    private lateinit var featureItemAdapter: DebugFeatureItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(debugFeatureSettingsActivityBinding.root)

        // Passing savedInstanceState lets the adapter restore its item state after recreation; it
        // is null on a first launch.
        featureItemAdapter = DebugFeatureItemAdapter(savedInstanceState)

        with(debugFeatureSettingsActivityBinding.debugFeatureSettingsRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = featureItemAdapter.adapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        featureItemAdapter.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        featureItemAdapter.run {
            // Inside run, anyRequiresClearSession and onBackPressed resolve on the adapter, so the
            // session is cleared and login started only when a changed feature calls for it.
            if (anyRequiresClearSession()) {
                alarmApplication.clearSession(false)
                launchLoginActivity(this@DebugFeatureSettingsActivity)
            }
            onBackPressed(alarmApplication as AlarmMobile)
        }
    }

    private fun launchLoginActivity(context: Context) {
        Intent(context, LoginActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes every activity in the current task, leaving the
            // login screen as the only one so back cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(this)
        }

        finish()
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, intent: Intent?) {
        // 993: result of the custom environment text input dialog
        if (requestCode == 993) {
            val selectedEnv = intent?.getStringExtra("text_input")

            if (selectedEnv.isNullOrEmpty()) {
                showCustomEnvironmentErrorDialog()
            } else if (!DebugFeatureFlags.isValidAddress(selectedEnv)) {
                showCustomEnvironmentErrorDialog()
            } else if (!selectedEnv.startsWith("http://") && !selectedEnv.startsWith("https://")) {
                showCustomEnvironmentErrorDialog()
            } else {
                DebugFeatureFlags.selectedEndpoint = selectedEnv
                // Redraws every row so the list shows the new endpoint.
                featureItemAdapter.adapter.notifyDataSetChanged()
            }
        } else {
            // Other request codes go to the base class.
            super.onDialogFinished(requestCode, resultCode, intent)
        }
    }

    private fun showCustomEnvironmentErrorDialog() {
        val errorDialog = DialogFactory.createErrorMessageDialog(this, "Invalid address", 994)
        showFragmentDialog(errorDialog)
        // The list is redrawn on the error path as well, so the rows again match the endpoint
        // stored in DebugFeatureFlags.
        featureItemAdapter.adapter.notifyDataSetChanged()
    }
}
