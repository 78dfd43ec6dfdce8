package rules

/**
 * Handed to the video device overview presenter when its screen builds it. No rule is read from it
 * yet: the presenter takes the sections it shows from the device itself.
 */
object PresenterRules
