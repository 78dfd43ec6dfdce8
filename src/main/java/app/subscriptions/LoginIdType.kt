/*
 * Maps login identifier kinds to integer codes; only LOGIN_ID, coded 1, exists.
 */
package app.subscriptions

enum class LoginIdType(val value: Int) {
	LOGIN_ID(1);
}
