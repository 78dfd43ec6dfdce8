/*
 * Declares four modes, and any ArmingMode value holds exactly one.
 */
package arming.ui

enum class ArmingMode {
  ONLY_ALLOW_ARMING, ONLY_ALLOW_DISARMING, ALLOW_ARMING_AND_DISARMING, CLIP_LIMIT_REACHED
}
