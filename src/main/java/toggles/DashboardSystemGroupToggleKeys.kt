package toggles

/**
 * The system group toggle keys of the dashboard cards that read them by name: the same numbers as
 * the cards' type numbers (the energy card is card type 6, as `EnergyDashboardCard.cardTypeEnum`).
 */
object DashboardSystemGroupToggleKeys {
    const val ENERGY = 6
}
