/*
 * Holds one car error code with its details and UTC date, and is serializable as a whole. The
 * click callback is marked transient, so serialization skips it.
 */
package app.car

import java.io.Serializable
import java.util.Date
import kotlin.jvm.Transient
import app.util4.DateUtils2

data class CarErrorCodeItem (
    var errorCode: String? = null,
    var errorDetails: String? = null,
    var errorDateUtc: Date? = null,
    @Transient
    private var onClicked: ((String) -> Unit)? = null,
) : Serializable {

    // Sets the date from its GMT XML string form.
    fun setErrorDateUtc(errorDateUtc: String) {
        // Replaces any earlier date with the one parsed from the GMT XML string.
        this.errorDateUtc = DateUtils2.parseGmtXmlDate(errorDateUtc)
    }

    override fun toString(): String {
        return "CarErrorCodeItem(errorCode=$errorCode, errorDetails=$errorDetails, errorDateUtc=$errorDateUtc, onClicked=$onClicked)"
    }

    companion object
}
