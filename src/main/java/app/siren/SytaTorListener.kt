/*
 * Callback interface through which an implementer receives a new siren state.
 */
package app.siren

interface SytaTorListener {
    fun onStateChanged(state: SytaTor)
}
