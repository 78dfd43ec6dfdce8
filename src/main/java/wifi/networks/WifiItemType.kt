package wifi.networks

/**
 * Type of item in the wifi networks lists.
 */
enum class WifiItemType(val code: Int) {
    // header
    HEADER(0),

    // network item in the list.
    NETWORK_ITEM(1),

    // add network button.
    ADD(2);

    companion object Converter {
        /**
         * associateBy keeps the last entry for a repeated code, so codes must stay unique.
         */
        private val codeMap = entries.associateBy(WifiItemType::code)

        fun fromCode(type: Int) = codeMap[type]
    }
}
