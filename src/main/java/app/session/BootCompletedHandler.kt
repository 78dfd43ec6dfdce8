package app.session

import android.content.Context
import app.resources2.AppLifecycleHandler
import app.util4.Logger2

/**
 * A class used to handle recently booted or updated app lifecycle operations.
 */
class BootCompletedHandler(private val context: Context) :
    AppLifecycleHandler {
    /**
     * A method to execute any required processes related to a recently booted or updated app lifecycle.
     */
    override fun execute() {
        val logMessage = "Boot completed or app updated"
        Logger2.logVerbose(logMessage)

        // Migration runs only while the DEFAULT_CUSTOMER_ID key exists. migrate() removes it, so
        // later boots and updates skip this.
        val migrator = CustomerPermissionsMigrator(context)

        // check to see if the preference file exists, which also checks that there is data to migrate
        if (migrator.hasLegacyCustomerData()) {
            Logger2.logVerbose("Update shared preferences for customer permissions and update prefs key version")
            migrator.migrate()
        }
    }
}
