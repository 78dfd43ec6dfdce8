package app.androidauto

import app.resources2.StringResources

/**
 * Default IDs from StringResources. Only the first two belong to CarMessageSource, so the others
 * are reachable only through this class.
 */
class DefaultCarMessages : CarMessageSource {
    /**
     * Message displayed when some of the user's devices are not displayable on Android Auto
     */
    override val excludedDevicesMessageId = StringResources.android_auto_excluded_devices_message
    /**
     * Message displayed when there are no devices available
     */
    override val noDevicesMessageId = StringResources.android_auto_no_devices_message
    /**
     * Message displayed when there are some devices available
     */
    val displayedItemsMessageId = StringResources.android_auto_displayed_items
    /**
     * Message displayed when there are hidden items from list
     */
    val hiddenItemsMessageId = StringResources.android_auto_hidden_items

    private val emptyItems: List<String> = emptyList()
}
