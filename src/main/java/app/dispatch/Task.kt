/*
 * Base unit of dispatcher work with a mutable submission time and context flag; the no-argument
 * form sets both to zero and false.
 */
package app.dispatch

abstract class Task(
    @JvmField var submissionTime: Long,
    @JvmField var taskContext: Boolean
) : Runnable {

    constructor() : this(0L, false)
}
