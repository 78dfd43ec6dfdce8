/*
 * Queue of Task values built on kotlinx LockFreeTaskQueue, passing false to its constructor.
 */
package app.dispatch

import kotlinx.coroutines.internal.LockFreeTaskQueue as p

class TaskQueue : p<Task>(false)
