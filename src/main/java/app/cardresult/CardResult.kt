package app.cardresult

/**
 * What a shown card hands back to the screen that showed it.
 */
interface CardResult
