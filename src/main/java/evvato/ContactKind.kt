/*
 * Kinds of contact entry: a mobile number or an email.
 */
package evvato

enum class ContactKind {
  MOBILE,
  EMAIL
}
