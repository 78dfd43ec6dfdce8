/*
 * Immutable pair of entry and exit delay values with equality, hashing and text over both fields;
 * no unit or range is enforced, so any int, negative included, is accepted.
 */
package app.variables;

public final class UpdateEntryExitDelaysVariable implements Variable2 {
    public final int entryDelays;
    public final int exitDelays;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateEntryExitDelaysVariable)) return false;
        UpdateEntryExitDelaysVariable b = (UpdateEntryExitDelaysVariable) o;
        if (this.entryDelays != b.entryDelays) return false;
        else return this.exitDelays == b.exitDelays;
    }

    @Override
    public final int hashCode() {
        // Combines entry then exit with multiplier 31, so (1, 2) gives 1*31+2 = 33 and (2, 1)
        // gives 63, keeping swapped delays apart.
        int result = Integer.hashCode(this.entryDelays);
        result = result * 31 + Integer.hashCode(this.exitDelays);
        return result;
    }

    @Override
    public final String toString() {
        return "UpdateEntryExitDelaysVariable(entryDelays=" + this.entryDelays + ", exitDelays=" + this.exitDelays + ")";
    }

    public UpdateEntryExitDelaysVariable(int entryDelays, int exitDelays) {
        this.entryDelays = entryDelays;
        this.exitDelays = exitDelays;
    }
}
