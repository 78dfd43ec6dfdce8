/*
 * A callback for a selected group id, along with a Bundle of extra data.
 */
package systems

import android.os.Bundle

interface SystemGroupCallback {
    fun onSystemGroupSelected(systemGroupId: Int, extraData: Bundle)
}
