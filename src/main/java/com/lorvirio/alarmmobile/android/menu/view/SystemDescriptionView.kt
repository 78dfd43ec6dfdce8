package com.lorvirio.alarmmobile.android.menu.view

import app.menu2.SelectorClickListener

/**
 * The header of the menu that names the selected system and, when the login has several systems,
 * opens the system list.
 */
interface SystemDescriptionView {
    fun updateCustomerAccountName(accountName: String)

    /** A null listener leaves the header without a system selector. */
    fun setOnSystemSelectorClickListener(onSystemSelectorClickListener: SelectorClickListener?)

    fun hideCustomerButtonGlyph()

    fun hideCustomerListIfTableLandscape()
}
