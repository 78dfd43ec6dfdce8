/*
 * Receives the system whose row was tapped in the system list.
 */
package app.devicesettings.ui

import systems.SystemInfo

interface SystemClickListener {
    fun onSystemClicked(systemInfo: SystemInfo)
}
