package app.dispatch

import kotlinx.coroutines.s0_2

/**
 * Wraps a plain Runnable so it carries submission time and task context.
 */
internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: Boolean
) : Task(submissionTime, taskContext) {
    override fun run() {
        block.run()
    }

    override fun toString(): String =
        "Task[${s0_2.a(block)}@${s0_2.b(block)}, $submissionTime, ${taskContextName(taskContext)}]"
}
