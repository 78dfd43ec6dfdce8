package app.googlesignin

/**
 * This interface is to listen for errors that can occur when signing into google through e.g GoogleSignInManager.
 */
interface GoogleSignInListener {
    /**
     * errorMessage is a StringResources id; status code 4 never reaches listeners.
     */
    fun onSignInError(errorMessage : Int)
}
