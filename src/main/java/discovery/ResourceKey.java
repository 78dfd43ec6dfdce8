/*
 * Map key that pairs a record name with one of four record types, so DnsMessage stores at most one
 * value per name and type.
 */
package discovery;

public class ResourceKey {

    enum RecordType {
        A((byte) 0x01),
        PTR((byte) 0x0c),
        TXT((byte) 0x10),
        SRV((byte) 0x21);

        private final byte val;

        RecordType(byte val) {
            this.val = val;
        }

        /**
         * Returns null for unlisted codes, which DnsMessage uses to skip unknown records.
         */
        static RecordType fromValue(int val) {
            for (RecordType t : values()) {
                if (t.val == val)
                    return t;
            }

            return null;
        }
    }

    protected final String name;
    protected final RecordType type;

    public ResourceKey(String name, RecordType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof ResourceKey))
            return false;

        ResourceKey _other = (ResourceKey) other;

        // The name must be non-null, since both equals and hashCode call it directly.
        if (!name.equals(_other.name))
            return false;

        return type == _other.type;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + type.hashCode();
    }
}
