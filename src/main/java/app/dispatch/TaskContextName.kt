package app.dispatch

/**
 * How RunnableTask's toString names its task context: IoDispatcher marks blocking work with
 * taskContext = true.
 */
internal fun taskContextName(taskContext: Boolean): String = if (taskContext) "Blocking" else "Non-blocking"
