package app.cards

/**
 * A card that a screen asks its activity to show ([com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment.showCard]).
 */
interface Card<T>
