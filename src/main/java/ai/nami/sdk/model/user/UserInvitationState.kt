/*
 * Enumerates two invitation states, each paired with its lowercase string value.
 */
package ai.nami.sdk.model.user

@Suppress("unused")
enum class UserInvitationState(val value: String) {
  PENDING("pending"),
  EXPIRED("expired");

  companion object
}
