package app.toolbar;

/**
 * A generic type intended to encapsulate the success or failure, along with some useful content,
 * of an action.
 */
public class ActionResult {

    private final Object data;
    private final String error;

    /**
     * Only the factories create instances. success(null) and failure(null) both leave data and
     * error null, so nulls alone cannot tell them apart.
     */
    private ActionResult(Object data, String error) {
        this.data = data;
        this.error = error;
    }

    /**
     * Creates an ActionResult representing the failure of an action.
     */
    public static ActionResult failure(String error) {
        return new ActionResult(null, error);
    }

    /**
     * Creates an ActionResult representing the success of an action.
     */
    public static ActionResult success(Object data) {
        return new ActionResult(data, null);
    }

    /**
     * Returns the content of a successful action's result. Null if the action failed.
     */
    public Object getData() {
        return data;
    }

    /**
     * Returns the error message produced by a failed action's result. Null if the action
     * succeeded.
     */
    public String getError() {
        return error;
    }

}
