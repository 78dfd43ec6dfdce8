/*
 * Parses a raw DNS message byte buffer once, at construction, into a map keyed by record name and
 * type, and then answers lookups for A, PTR, SRV and TXT values. An inner parser walks the buffer
 * with a single moving offset. It reads the fixed header, skips the questions, then decodes every
 * answer, authority and additional record in order, writing the values into the outer map. Names
 * are read label by label and end with a dot, and a compressed name jumps back to earlier bytes
 * and then returns. A later record with the same name and type replaces an earlier one.
 */
package discovery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DnsMessage {

    /**
     * Holds the buffer and a read cursor; every read helper advances offset, so reads must happen
     * in wire order.
     */
    private class DnsParser {
        private byte[] data;
        private int offset;

        /**
         * Reads a variable length name (possibly compressed).
         */
        private String readName() {
            StringBuilder name = new StringBuilder();
            readNameInto(name);
            return name.toString();
        }

        /**
         * Appends each label followed by '.', so the bytes 4 'ADM1' 5 'local' 0 yield
         * 'ADM1.local.'; start remembers where this name began so a pointer can be checked against
         * it.
         */
        private void readNameInto(StringBuilder builder) {
            int start = offset;
            int len = readUnsignedByte();

            while (len != 0) {
                // A length byte with either top bit set is taken as a pointer; its low six bits
                // and the next byte form a 14-bit offset, so 0xC0 0x0C points to offset 12.
                if ((len & 0xc0) != 0) {
                    // Compression, see section 4.1.4 of rfc1035
                    int dataOffset = ((len & 0x3f) << 8) | (readUnsignedByte() & 0xff);
                    // A pointer must refer to a prior occurrence of a name
                    if (dataOffset >= start) {
                        // Each followed pointer must land below the start of the name that held
                        // it, so pointer targets strictly decrease and a chain of pointers cannot
                        // loop.
                        throw new IllegalArgumentException("Invalid name compression pointer");
                    }
                    // The cursor is saved so that, once the pointed-to labels are appended,
                    // reading resumes just past the two pointer bytes; a pointer always ends the
                    // name, hence the break.
                    int oldOffset = offset;

                    offset = dataOffset;
                    readNameInto(builder);
                    offset = oldOffset;
                    break;
                } else {
                    // Read a non-compressed name
                    for (int i = 0; i < len; i++) {
                        // Bytes are copied one char each, with no charset decoding.
                        builder.append((char) data[offset++]);
                    }

                    builder.append('.');

                    len = readUnsignedByte();
                }
            }
        }

        /**
         * Reads an RR from the reader's current position.
         */
        private void readRecord() {
            String name = readName();
            ResourceKey.RecordType type = ResourceKey.RecordType.fromValue(readUnsignedShort());
            // Record class (ignored)
            readUnsignedShort();
            // The TTL is an unsigned 32-bit value, kept in a long so that values above 2^31-1 stay
            // positive.
            long ttl = readUnsignedInt();
            int rrdatalen = readUnsignedShort();

            // fromValue returns null for any code other than A, PTR, TXT and SRV.
            if (type == null) {
                // Unknown RR, just skip until next name
                offset += rrdatalen;
                return;
            }

            switch (type) {
                case A:
                    if (rrdatalen == 4) {
                        String addr = String.format(Locale.US,"%d.%d.%d.%d",
                                readUnsignedByte(), readUnsignedByte(),
                                readUnsignedByte(), readUnsignedByte());

                        records.put(new ResourceKey(name, type), addr);
                    } else {
                        offset += rrdatalen;
                    }
                    break;

                case SRV:
                    // Ignored
                    readUnsignedShort();
                    readUnsignedShort();

                    // The port and target name follow the two discarded shorts; the target name
                    // may itself be compressed.
                    int port = readUnsignedShort();
                    String target = readName();
                    records.put(new ResourceKey(name, type), new ServiceRecord(port, target, ttl));
                    break;

                case TXT:
                    // Container can consist out of multiple strings, so read until
                    // we reach the end of the data
                    int end = offset + rrdatalen;
                    List<String> strings = new ArrayList<>();
                    while (offset < end) {
                        strings.add(readString());
                    }

                    records.put(new ResourceKey(name, type), strings.toArray(new String[strings.size()]));
                    break;

                case PTR:
                    String pointed = readName();
                    records.put(new ResourceKey(name, type), pointed);
                    break;
            }
        }

        private int readUnsignedShort() {
            // Big-endian, so the bytes 0x01 0x02 give 258.
            return ((this.readUnsignedByte() << 8) & 0xffff) | (this.readUnsignedByte() & 0xff);
        }

        private long readUnsignedInt() {
            // Combines two big-endian shorts, so 0x0001 followed by 0x0000 gives 65536.
            return (((long) readUnsignedShort()) << 16) | readUnsignedShort();
        }

        private int readUnsignedByte() {
            return data[offset++] & 0xff;
        }

        /**
         * Resets the cursor to 0 and reads the 12-byte header of six unsigned shorts before the
         * sections.
         */
        public void parse(byte[] data) {
            int questions;
            int id;
            int flags;
            int answers,
                    authority,
                    additional;

            this.data = data;
            offset = 0;

            id = readUnsignedShort();
            flags = readUnsignedShort();

            questions  = readUnsignedShort();
            answers    = readUnsignedShort();
            authority  = readUnsignedShort();
            additional = readUnsignedShort();

            // A message with a non-zero id leaves the map empty.
            if (id != 0)
                return; // Ignore it for now
            if (questions < 0 || answers < 0 || authority < 0 || additional < 0)
                return; // Discard invalid RR

            // Ignore the questions, just read until we get to the actual records

            for (int i = 0; i < questions; i++) {
                // Each question is a name plus type and class shorts, read only to move past it.
                readName();
                // Ignore flags
                readUnsignedShort();
                readUnsignedShort();
            }

            // All three record sections use the same reader, so their records land in one map.
            for (int i = 0; i < answers; i++) {
                readRecord();
            }

            for (int i = 0; i < authority; i++) {
                readRecord();
            }

            for (int i = 0; i < additional; i++) {
                readRecord();
            }
        }

        /**
         * Reads one length-prefixed character string of up to 255 bytes.
         */
        public String readString() {
            final int len = readUnsignedByte();
            final StringBuilder value = new StringBuilder();
            for (int i = 0; i < len; ++i) {
                value.append((char) this.data[this.offset++]);
            }
            return value.toString();
        }
    }

    /**
     * Filled by the inner parser during construction; values are String for A and PTR,
     * ServiceRecord for SRV and String[] for TXT.
     */
    private final Map<ResourceKey, Object> records = new HashMap<>();

    public DnsMessage(byte[] data) {
        DnsParser parser = new DnsParser();
        parser.parse(data);
    }

    /**
     * Returns null unless an A record was stored under exactly this name, trailing dot included.
     */
    public String getAddress(String name) {
        return (String) records.get(new ResourceKey(name, ResourceKey.RecordType.A));
    }

    public String getPointer(String name) {
        return (String) records.get(new ResourceKey(name, ResourceKey.RecordType.PTR));
    }

    public ServiceRecord getService(String service) {
        return (ServiceRecord) records.get(new ResourceKey(service, ResourceKey.RecordType.SRV));
    }

    public String[] getTextEntries(String name) {
        return (String[]) records.get(new ResourceKey(name, ResourceKey.RecordType.TXT));
    }
}
