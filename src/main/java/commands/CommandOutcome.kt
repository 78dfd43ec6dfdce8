/*
 * Enumerates three command outcomes, with Moshi adapter code generation turned off.
 */
package commands

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CommandOutcome {
  ConfirmationRequired,
  UnmappedDeviceId,
  NormalCommand
}
