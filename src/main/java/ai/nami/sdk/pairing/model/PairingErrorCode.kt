/*
 * Lists the kinds of pairing failure, each tied to an integer code, and maps incoming integers
 * back to their entries.
 */
package ai.nami.sdk.pairing.model

enum class PairingErrorCode(val code: Int) {
    BleTimeOut(0x01),
    BluetoothDisconnected(0x02),
    ScanBluetoothFail(0x03),
    Common(0x04),
    ConnectWifiFail(0x05),
    IncorrectWifiCredential(0x06),
    PairSecondThreadDeviceOnAnotherPhone(0x07),
    TooFarYourPlace(0x09),
    ExceededMaximumNumberOfRetries(0x0A),
    JoinedThreadNetworkFail(0x0B),
    IncorrectPairingStep(0x0C),
    CreateThreadNetworkFail(0x0D),
    ThreadNetworkNotFound(0x0E),
    ActiveSessionCodeFail(0x0F),
    UnAuthorized(0x10),
    DeviceQrCodeFormatInvalid(0x11),
    DeviceMismatchQRCode(0x12),
    NoBorderRouterForContactSensor(0x13),
    NoThreadNetworkAvailable(0x14),
    DeviceNameExist(0x15),
    UnExpectedMessageFromDevice(0x16),
    SessionExpired(0x17),
    NoBorderRouterFoundInPlace(0x18),
    DeviceNotConnectedToWifi(0x19),
    AllBorderRouterInPlaceAreOffline(0x1A),

    Unknown(0x270F);

    companion object {
        /**
         * Builds a map from code to entry on every call and then looks up the integer: from(0x10)
         * gives UnAuthorized, while an unlisted value such as 8 gives Common, not Unknown.
         */
        fun from(code: Int): PairingErrorCode = values()
            .associateBy { it.code }[code] ?: Common
    }
}
