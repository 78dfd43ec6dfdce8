package app.task;

/**
 * The task that TaskListener's callbacks name; they read no member of it.
 */
public class Task {
}
