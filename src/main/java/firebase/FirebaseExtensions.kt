package firebase

/**
 * Receiver object for Firebase extension properties.
 */
object FirebaseExtensions
