package com.lorvirio.alarmmobile.android.fragment

/**
 * This base adds a card type number and a tile icon id to the DashboardCard members.
 */
abstract class ReorderableCard : DashboardCard() {
    /**
     * Gets an integer representing which card this is
     */
    abstract val cardTypeEnum: Int

    /**
     * Gets an integer id for the icon used on the card
     */
    abstract val cardTileIcon: Int
}
