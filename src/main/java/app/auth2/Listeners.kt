package app.auth2

  /**
   * Per-client listener registry, returned by SdkClient.getState().
   */
  class Listeners {

    private val sessionListeners: SessionListeners = SessionListeners()
    private val genericListeners: GenericListeners = GenericListeners()
    private val eventListeners = ObjectHolder()
    private val changeListeners = ChangeListenerSet()
    val errorListeners: AuthListenerRegistry = AuthListenerRegistry()

    /**
     * What the authenticator tells of a refused token refresh (401). No file gives a listener of
     * it, so none is told.
     */
    val flow: Listeners get() = this

    fun onUnauthorized() {}

    fun getSessionListeners(): SessionListeners {
        return this@Listeners.sessionListeners
    }

    /**
     * The sets are backed by a concurrent map, so the same listener added twice is kept once.
     */
    fun addChangeListener(listener: ChangeListener) {
        changeListeners.add(listener)
    }

    fun addSessionListener(listener: SessionListener) {
        sessionListeners.add(listener)
    }
}
