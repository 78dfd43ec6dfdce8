/*
 * Declares the lock, reader and disarm commands a view can issue beyond ViewCallbacks;
 * SecurityClient sends each as a network request.
 */
package app.security4

import app.controller.ViewCallbacks

internal interface LockAndReaderClient : ViewCallbacks {
    fun setLocksState(lockIds: List<Int>, desiredState: Int)
    fun disarmPartitions(selectedPartitionIds: List<Int>)
    fun setReaderState( readerId: Int, desiredState: Int,)
    fun setReadersState( readerIds: List<Int>, desiredState: Int,)
    fun setLockState(lockId: Int, desiredState: Int)
    fun fetchReader( readerId: Int)
}
