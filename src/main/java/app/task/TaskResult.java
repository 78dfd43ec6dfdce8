package app.task;

/**
 * The result that TaskListener.onSuccess hands on; it reads no member of it.
 */
public class TaskResult {
}
