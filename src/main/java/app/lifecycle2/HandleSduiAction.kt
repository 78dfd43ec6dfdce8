/*
 * Template event carrying a URI and an ActivityTipsBinding. Equality covers both fields, so equal
 * actions compare and hash alike.
 */
package app.lifecycle2

import android.net.Uri
import app.devices.ActivityTipsBinding

class HandleSduiAction(val uri: Uri, val sdAction: ActivityTipsBinding) : TemplateEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HandleSduiAction) return false

        if (uri != other.uri) return false
        if (sdAction != other.sdAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // The 31-multiplier combination keeps hashCode consistent with equals over the same two
        // fields.
        result = 31 * result + sdAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "HandleSDUIAction(uri=$uri, sdAction=$sdAction)"
    }
}
