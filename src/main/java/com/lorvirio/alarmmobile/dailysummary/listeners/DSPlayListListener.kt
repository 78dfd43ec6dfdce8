/*
 * Callback contract for playlist progress: processing, start and end of the whole list and of each
 * event by index, plus scroll, selection, play and pause signals.
 */
package com.lorvirio.alarmmobile.dailysummary.listeners

interface DSPlayListListener {

    fun onEventSelected()
    fun onScrollStarted()
    fun onPlayListProcessed()
    fun onPlayListStarted()
    fun onPlayListEnded()
    fun onEventStarted(index: Int)
    fun onEventEnded(index: Int)
    fun onPlayPressed()
    fun onPausePressed()
}
