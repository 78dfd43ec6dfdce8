/*
 * Immutable three-part version value whose equality and hash use major, minor and micro only, so
 * equal triples act as one key in hash collections; ZERO is a shared 0.0.0 instance.
 */
package common.version;

import i11.f;

// Immutable.
public final class Version {
    public static final Version ZERO = new Version(0, 0, 0);
    public static final com.google.android.exoplayer2.Bundleable.Creator<Version> PARSER = new f();
    public final int major;
    public final int minor;
    public final int micro;

    public Version(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Version)) return false;
        Version v = (Version)obj;
        return major == v.major && minor == v.minor && micro == v.micro;
    }

    @Override
    public int hashCode() {
        // Example: 1.2.3 hashes as 17*31+1=528, then 528*31+2=16370, then 16370*31+3=507473.
        int result = 17;

        result = 31 * result + major;
        result = 31 * result + minor;
        result = 31 * result + micro;
        return result;
    }
}
