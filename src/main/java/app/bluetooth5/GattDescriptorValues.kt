package app.bluetooth5

/** Descriptor values used to enable or disable notifications and indications **/
interface GattDescriptorValues {
    /**
     * These are byte values for a client characteristic configuration descriptor write.
     */
    val enableIndicationValue: ByteArray
    val enableNotificationValue: ByteArray
    val disableNotificationValue: ByteArray
}
