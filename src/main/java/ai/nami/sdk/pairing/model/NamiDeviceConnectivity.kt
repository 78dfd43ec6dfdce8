package ai.nami.sdk.pairing.model

/**
 * An enum representing the connectivity methods supported by a device.
 *
 * This enum is used to specify whether a device can connect to the network
 * via Wi-Fi or Thread. It also includes a companion function to map a product ID
 * to a list of supported connectivity methods.
 *
 * The companion function `fromProductId` provides a mapping from a given product ID
 * to a list of connectivity methods supported by the device.
 */
internal enum class NamiDeviceConnectivity {
    /**
     * Indicates that the device can connect to the network via Wi-Fi.
     */
    Wifi,

    /**
     * Indicates that the device can connect to the network via Thread.
     */
    Thread;

    companion object {
        /**
         * Maps a product ID to a list of supported connectivity methods.
         *
         * This function provides a mapping from a given product ID to a list of connectivity methods supported by the device.
         * The connectivity methods are represented by the `NamiDeviceConnectivity` enum.
         *
         * @param productId The product ID of the device.
         * @return A list of `NamiDeviceConnectivity` values representing the supported connectivity methods. If the device is not found in the mapping, an empty list.
         *         If the device supports Wi-Fi and Thread, the list contains both Wi-Fi and Thread.
         */
        fun fromProductId(productId: Int?): List<NamiDeviceConnectivity> {
            // Branches are matched top to bottom and the first match wins, so an ID listed twice
            // (42, 43) always gets its earlier result. A null productId, or any unlisted ID such
            // as 10 or 39, falls through to the empty list.
            return when (productId) {
                1 -> {
                    listOf(Wifi)
                }

                2 -> {
                    listOf(Wifi)
                }

                3 -> {
                    listOf(Wifi)
                }

                4 -> {
                    listOf(Wifi)
                }

                5 -> {
                    listOf(Wifi)
                }

                6 -> {
                    listOf(Wifi)
                }

                7 -> {
                    listOf(Wifi)
                }

                8 -> {
                    listOf(Wifi)
                }

                9 -> {
                    // Wifi always comes before Thread in these lists, so the first entry is Wifi
                    // whenever Wi-Fi is supported.
                    listOf(Wifi, Thread)
                }

                11 -> {
                    listOf(Wifi, Thread)
                }

                12 -> {
                    listOf(Wifi)
                }

                13 -> {
                    listOf(Wifi)
                }

                14 -> {
                    listOf(Wifi)
                }

                15 -> {
                    listOf(Wifi)
                }

                16 -> {
                    listOf(Wifi)
                }

                17 -> {
                    listOf(Wifi)
                }

                18 -> {
                    listOf(Wifi)
                }

                19 -> {
                    listOf(Wifi, Thread)
                }

                20 -> {
                    listOf(Wifi, Thread)
                }

                21 -> {
                    listOf(Wifi, Thread)
                }

                22 -> {
                    listOf(Wifi, Thread)
                }

                23 -> {
                    listOf(Wifi, Thread)
                }

                24 -> {
                    listOf(Wifi, Thread)
                }

                25 -> {
                    listOf(Wifi, Thread)
                }

                26 -> {
                    listOf(Wifi, Thread)
                }

                27 -> {
                    listOf(Wifi, Thread)
                }

                28 -> {
                    listOf(Wifi, Thread)
                }

                // Comma-separated IDs share one result; none of them may also appear in an earlier
                // branch, or that branch would win.
                29, 38, 40 -> {
                    listOf(Wifi, Thread)
                }

                30 -> {
                    listOf(Wifi, Thread)
                }

                31 -> {
                    listOf(Wifi)
                }

                // Thread-only products: the list holds no Wifi, so Wi-Fi support checks on these
                // return false.
                32 -> {
                    listOf(Thread)
                }

                33 -> {
                    listOf(Thread)
                }

                42 -> {
                    listOf(Thread)
                }

                34 -> {
                    listOf(Thread)
                }

                35 -> {
                    listOf(Thread)
                }

                36 -> {
                    listOf(Thread)
                }

                43 -> {
                    listOf(Thread)
                }

                37 -> {
                    listOf(Thread)
                }

                41 -> {
                    listOf(Wifi, Thread)
                }

                42 -> {
                    listOf(Thread)
                }

                43 -> {
                    listOf(Thread)
                }

                44 -> {
                    listOf(Wifi, Thread)
                }

                // IDs need not be contiguous; this one lies outside the 1–44 range and maps like
                // the other Wi-Fi-only products.
                1000 -> {
                    listOf(Wifi)
                }

                else -> emptyList()
            }
        }
    }
}
