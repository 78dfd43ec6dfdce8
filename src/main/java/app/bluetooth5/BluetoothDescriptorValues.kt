/*
 * Supplies the platform's standard descriptor values for enabling indications, enabling
 * notifications and disabling them. GattOperations uses this object as the default
 * GattDescriptorValues when a characteristic operation is performed.
 */
package app.bluetooth5

import android.bluetooth.BluetoothGattDescriptor

object BluetoothDescriptorValues : GattDescriptorValues {
    private val ENABLE_INDICATION_VALUE = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE

    private val ENABLE_NOTIFICATION_VALUE = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE

    private val DISABLE_NOTIFICATION_VALUE = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE


    override val enableIndicationValue: ByteArray
        get() = ENABLE_INDICATION_VALUE

    override val enableNotificationValue: ByteArray
        get() = ENABLE_NOTIFICATION_VALUE

    override val disableNotificationValue: ByteArray
        get() = DISABLE_NOTIFICATION_VALUE
}
