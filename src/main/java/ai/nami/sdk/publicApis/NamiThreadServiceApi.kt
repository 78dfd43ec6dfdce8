package ai.nami.sdk.publicApis

/**
 * Non-suspending: the String is returned directly on the caller's thread.
 */
interface NamiThreadServiceApi {
	/**
	 * Retrieves the Thread credentials of the place with [placeID].
	 */
	fun retrieveBriteLio(placeID: Int): String
}
