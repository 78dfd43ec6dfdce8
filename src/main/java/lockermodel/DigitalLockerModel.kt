package lockermodel

import app.controller.ViewCallbacks

/**
 * The digital locker screen's request: the locker items of a system. The response reaches the
 * presenter that created the model.
 */
interface DigitalLockerModel : ViewCallbacks {
    fun selectCustomer(customerId: Int)
}
