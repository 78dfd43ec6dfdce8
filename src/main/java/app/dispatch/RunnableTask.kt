/*
 * Wraps a plain Runnable as a Task so it carries a submission time and a context flag; run only
 * delegates to it.
 */
package app.dispatch

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: Boolean
) : Task(submissionTime, taskContext) {
    override fun run() {
        block.run()
    }

    /**
     * Shows the class name, the identity hash in hex, the submission time and the taskContextName
     * label.
     */
    override fun toString(): String =
        "Task[${block.javaClass.simpleName}@${Integer.toHexString(System.identityHashCode(block))}, $submissionTime, ${taskContextName(taskContext)}]"
}
