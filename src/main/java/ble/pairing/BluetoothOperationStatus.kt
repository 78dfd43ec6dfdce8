package ble.pairing

import android.bluetooth.BluetoothGatt

/** The status of a GATT operation, as the GATT callback reports it. */
enum class BluetoothOperationStatus(val value: Int) {
    GATT_SUCCESS(BluetoothGatt.GATT_SUCCESS),
    GATT_READ_NOT_PERMITTED(BluetoothGatt.GATT_READ_NOT_PERMITTED),
    GATT_WRITE_NOT_PERMITTED(BluetoothGatt.GATT_WRITE_NOT_PERMITTED),
    GATT_INSUFFICIENT_AUTHENTICATION(BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION),
    GATT_REQUEST_NOT_SUPPORTED(BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED),
    GATT_INVALID_OFFSET(BluetoothGatt.GATT_INVALID_OFFSET),
    GATT_INSUFFICIENT_AUTHORIZATION(BluetoothGatt.GATT_INSUFFICIENT_AUTHORIZATION),
    GATT_INVALID_ATTRIBUTE_LENGTH(BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH),
    GATT_INSUFFICIENT_ENCRYPTION(BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION),
    GATT_CONNECTION_CONGESTED(BluetoothGatt.GATT_CONNECTION_CONGESTED),
    GATT_FAILURE(BluetoothGatt.GATT_FAILURE),
    UNKNOWN(-1);

    companion object {
        /** The status for a raw GATT status code; codes that no entry names are UNKNOWN. */
        fun fromGattStatus(status: Int): BluetoothOperationStatus =
            entries.firstOrNull { it.value == status } ?: UNKNOWN
    }
}
