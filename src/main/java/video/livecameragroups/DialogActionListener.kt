/*
 * Single callback that reports a dialog was dismissed.
 */
package video.livecameragroups

interface DialogActionListener {
    fun onDismissed()
}
