/*
 * Callbacks reporting a Task's lifecycle: start, cancellation, progress, failure, and success with
 * its result.
 */
package app.task;

public interface TaskListener {
	void onStart(Task task);
	void onCancel(Task task);
	void onProgress(Task task, int progress);
	void onError(Task task, Throwable value);
	void onSuccess(Task task, TaskResult result);
}
