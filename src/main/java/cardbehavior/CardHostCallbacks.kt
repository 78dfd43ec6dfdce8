package cardbehavior

/**
 * Marks the activity that hosts the dashboard cards; the dashboard holds its host under this type
 * while attached.
 */
interface CardHostCallbacks
