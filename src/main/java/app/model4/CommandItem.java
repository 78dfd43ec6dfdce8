package app.model4;

/**
 * One device command that the poll reports as finished: its id and whether it timed out.
 */
public class CommandItem {
    private int commandId;
    private boolean timedOut;

    public int getCommandId() {
        return this.commandId;
    }

    public void setCommandId(int commandId) {
        this.commandId = commandId;
    }

    public boolean isTimedOut() {
        return this.timedOut;
    }

    public void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }
}
