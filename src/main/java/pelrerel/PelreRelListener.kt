package pelrerel

/**
 * Callbacks for a safety button operation: refresh, error or completion.
 */
interface PelreRelListener {
    fun onRefresh()
    fun onError()
    fun onComplete()
}
