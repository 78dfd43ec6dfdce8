package uid

/**
 * A Nami device's unique id, as the device APIs take it (their `uids[]` query parameters are
 * `List<ULong>`).
 */
typealias DeviceUid = ULong
