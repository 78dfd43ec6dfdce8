/*
 * Concrete NamedThreadBase that passes a name and optional group to its base and always reports
 * itself active.
 */
package app.concurrent;

public class NamedWorker extends NamedThreadBase {
    public NamedWorker(String name) {
        super(name, null);
    }

    @Override
    protected boolean isActive() {
        return true;
    }

    public NamedWorker(String name, ThreadGroup group) {
        super(name, group);
    }
}
