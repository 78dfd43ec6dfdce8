/*
 * Listener contract for a scan's lifecycle, its timeout and failures.
 */
package app.camera.wifi

interface ElvoRixCallbacks {
  fun onScanStarted()

  fun onScanStopped()

  fun onTimeout()

  fun onError()
}
