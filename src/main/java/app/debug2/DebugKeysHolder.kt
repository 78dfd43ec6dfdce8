package app.debug2

/** Holds the source of debug keys. */
object DebugKeysHolder {

    private var source: DebugKeysSource? = null

    fun getSource(): DebugKeysSource? = source

    /**
     * Set this before the debug DataStore is first created. A null source hands the migration an
     * empty key set.
     */
    fun setSource(keysSource: DebugKeysSource?) {
        source = keysSource
    }
}
