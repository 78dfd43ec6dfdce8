package discovery;

import java.io.ByteArrayOutputStream;

public class QueryBuilder {
    private final String[] services;

    public QueryBuilder(String[] services) {
        this.services = services;
    }

    /**
     * Writes a domain name to the output stream.
     */
    private static void writeName(ByteArrayOutputStream out, String name) {
        // Example: "ADM1.local" is written as 4 A D M 1 5 l o c a l 0. Only the low 8 bits of each
        // length and char are written, so labels must be ASCII and at most 63 characters.
        for (String segment : name.split("\\.")) {
            out.write(segment.length());
            for (char c : segment.toCharArray()) {
                out.write(c);
            }
        }

        // End of name
        out.write(0);
    }

    private static void writeShort(ByteArrayOutputStream out, int val) {
        // Big-endian, keeping only the low 16 bits of val.
        out.write(val >> 8);
        out.write(val);
    }

    /**
     * A 12-byte header, then one PTR question for each configured service.
     */
    public byte[] buildQuery() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        /* Append the mDNS header */
        writeShort(out, 0); // ID
        writeShort(out, 0); // Flags
        writeShort(out, services.length); // Number of questions
        writeShort(out, 0); // Number of answers
        writeShort(out, 0); // Number of authoritative records
        writeShort(out, 0); // Number of additional records

        for (String service : services) {
            writeName(out, service);
            writeShort(out, 0x0c); // Type (resolve using a PTR record)
            writeShort(out, 0x01); // Class (IN answers only)
        }

        return out.toByteArray();
    }
}
