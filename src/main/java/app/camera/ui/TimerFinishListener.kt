/*
 * FinishCountdownTimer calls this once its countdown completes.
 */
package app.camera.ui

interface TimerFinishListener {
    fun onTimerFinished()
}
