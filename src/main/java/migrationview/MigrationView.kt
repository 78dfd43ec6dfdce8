package migrationview

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * A page of the app-settings migration flow: opens the next page, the fragment that the flow
 * controller builds for it.
 */
interface MigrationView {
    fun requestFragment(fragment: AlarmFragment)
}
