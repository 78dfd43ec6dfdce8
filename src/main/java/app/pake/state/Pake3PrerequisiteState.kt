package app.pake.state

import pake.model.ConfirmationKeys
import pake.model.Pake2

/**
 * Represents the prerequisite state necessary for proceeding to PAKE (Password-Authenticated Key Exchange) Step 3.
 *
 * @property pake2 The second step in the PAKE protocol.
 * @property confirmationKeys The confirmation keys used to validate the PAKE protocol.
 */
class Pake3PrerequisiteState(
    val pake2: Pake2,
    val confirmationKeys: ConfirmationKeys
)
