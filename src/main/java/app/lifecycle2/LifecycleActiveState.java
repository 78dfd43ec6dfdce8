/*
 * Immutable LifecycleEvent carrying a single active flag; equals and hashCode compare only that
 * flag, so two instances with the same flag count as equal.
 */
package app.lifecycle2;

public final class LifecycleActiveState implements LifecycleEvent {
    public final boolean isActive;

    public LifecycleActiveState(boolean bl) {
        this.isActive = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LifecycleActiveState)) {
            return false;
        }
        LifecycleActiveState other = (LifecycleActiveState)object;
        return this.isActive == other.isActive;
    }

    @Override
    public final int hashCode() {
        // Matches equals: Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isActive);
    }

    @Override
    public final String toString() {
        return "HandleOnLifecycleChanged(isActive=" + this.isActive + ")";
    }
}
