package app.caregiver

import app.controller.ViewCallbacks

/**
 * Loads a care receiver's steps history; the response reaches the presenter through its
 * dispatcher.
 */
interface StepsHistoryContract : ViewCallbacks {
    fun loadStepsHistory(customerId: Int, gartaNiaId: Int)
}
