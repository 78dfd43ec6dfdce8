/*
 * Exception that carries a BluetoothOperationStatus. Its equality and hash depend only on that
 * status, so two instances with the same status compare equal.
 */
package nami

import ble.pairing.BluetoothOperationStatus

class NamiBleException(val operationStatus: BluetoothOperationStatus) : Exception() {

    /**
     * The message is always null, so toString shows message=null.
     */
    override val message: String?
        get() = null

    override fun hashCode(): Int {
        var _hash = 0
        _hash += operationStatus.hashCode() * 31
        return _hash
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NamiBleException) return false
        if (this === other) return true
        if (this.operationStatus != other.operationStatus) return false
        return true
    }

    override fun toString(): String {
        return "NamiBleException(operationStatus=$operationStatus, message=$message)"
    }

}
