/*
 * Carries the data for one arming confirmation: identifiers, a message resource id, a Boolean per
 * ArmingOption, the rejected options and optional Bundle extras.
 */
package security.arming2

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.security.businessobject.InvalidArmingOption
import java.util.EnumMap

data class ArmingConfirmationModel(
  val tag: String?,
  val requestCode: Int,
  val commandMessageResourceId: Int,
  val validArmingOptions: EnumMap<ArmingOption, Boolean>,
  val invalidArmingOptions: Set<InvalidArmingOption>,
  val extraArgs: Bundle?
)
