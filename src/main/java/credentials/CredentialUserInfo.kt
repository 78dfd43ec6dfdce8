/*
 * Stores a user's details and precomputes a spaced full name and two-letter initials.
 */
package credentials


data class CredentialUserInfo(val firstName: String, val lastName: String, val position: String, val email: String) {

  val fullName = "$firstName $lastName"
  val initials = firstName.take(1) + lastName.take(1)
}
