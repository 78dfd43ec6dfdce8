/*
 * Callback interface whose single method receives the chosen SystemInfo.
 */
package app.system

import systems.SystemInfo

interface SystemSelectionListener {
    fun onSystemSelected(selectedSystem: SystemInfo)
}
