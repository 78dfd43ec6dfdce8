/*
 * Immutable value holding six counts and flags about a place, with equality, hashing and text
 * built from all six fields. copy makes a new instance that mixes values from an existing one with
 * new arguments, chosen per field by a bit mask. The no-argument constructor gives all zeros and
 * false.
 */
package app.variables;

public final class PlaceMetadataVariable implements Variable2 {
    public final int deviceCount;
    public final int usersCount;
    public final int threadDevicesCount;
    public final int propertyTypeId;
    public final boolean hasKeyPad;
    public final boolean hasDeviceWithSiren;

    public PlaceMetadataVariable() {
        this(0, 0, 0, 0, false, false);
    }

    /**
     * A set bit keeps the field from var and a clear bit takes the argument: 1 deviceCount, 4
     * threadDevicesCount, 8 propertyTypeId, 16 hasKeyPad, 32 hasDeviceWithSiren. Bit 2 is never
     * read and usersCount always comes from var. Example: $changed 17 (1+16) keeps var's
     * deviceCount and hasKeyPad and takes the other three from the arguments.
     */
    public static PlaceMetadataVariable copy(PlaceMetadataVariable var, int deviceCount, int threadDevicesCount, int propertyTypeId, boolean hasKeyPad, boolean hasDeviceWithSiren, int $changed) {
        int deviceCount2 = ($changed & 1) != 0 ? var.deviceCount : deviceCount;
        int threadDevicesCount2 = ($changed & 4) != 0 ? var.threadDevicesCount : threadDevicesCount;
        int propertyTypeId2 = ($changed & 8) != 0 ? var.propertyTypeId : propertyTypeId;
        boolean hasKeyPad2 = ($changed & 16) != 0 ? var.hasKeyPad : hasKeyPad;
        boolean hasDeviceWithSiren2 = ($changed & 32) != 0 ? var.hasDeviceWithSiren : hasDeviceWithSiren;

        return new PlaceMetadataVariable(deviceCount2, var.usersCount, threadDevicesCount2, propertyTypeId2, hasKeyPad2, hasDeviceWithSiren2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaceMetadataVariable)) return false;
        PlaceMetadataVariable b = (PlaceMetadataVariable) o;
        if (this.deviceCount != b.deviceCount) return false;
        else if (this.usersCount != b.usersCount) return false;
        else if (this.threadDevicesCount != b.threadDevicesCount) return false;
        else if (this.propertyTypeId != b.propertyTypeId) return false;
        else if (this.hasKeyPad != b.hasKeyPad) return false;
        else if (this.hasDeviceWithSiren != b.hasDeviceWithSiren) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with multiplier 31, the same fields equals
        // compares, so equal instances hash equal.
        int result = Integer.hashCode(this.deviceCount);
        result = result * 31 + Integer.hashCode(this.usersCount);
        result = result * 31 + Integer.hashCode(this.threadDevicesCount);
        result = result * 31 + Integer.hashCode(this.propertyTypeId);
        result = result * 31 + Boolean.hashCode(this.hasKeyPad);
        result = result * 31 + Boolean.hashCode(this.hasDeviceWithSiren);

        return result;
    }

    @Override
    public final String toString() {
        return "PlaceMetadataVariable(deviceCount=" + this.deviceCount + ", usersCount=" + this.usersCount +
                ", threadDevicesCount=" + this.threadDevicesCount + ", propertyTypeId=" + this.propertyTypeId + ", hasKeyPad=" +
                this.hasKeyPad + ", hasDeviceWithSiren=" + this.hasDeviceWithSiren + ")";
    }

    /**
     * Stores the arguments as given, with no range checks, so negative counts are accepted.
     */
    public PlaceMetadataVariable(int deviceCount, int usersCount, int threadDevicesCount, int propertyTypeId, boolean hasKeyPad, boolean hasDeviceWithSiren) {
        this.deviceCount = deviceCount;
        this.usersCount = usersCount;
        this.threadDevicesCount = threadDevicesCount;
        this.propertyTypeId = propertyTypeId;
        this.hasKeyPad = hasKeyPad;
        this.hasDeviceWithSiren = hasDeviceWithSiren;
    }
}
