/*
 * Immutable command value for one siren: a device uid, an on/off state and a duration in seconds,
 * with JSON output and equality, hashing and text over the three fields.
 */
package app.variables;

import org.json.JSONException;
import org.json.JSONObject;

import uid.DeviceUid;

public final class SirenVariable implements Variable2 {
    public final long uid;
    public final boolean isOn;
    public final long durationInSeconds;

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Unsigned text keeps uids with the top bit set from turning negative; e.g. -1 becomes
        // "18446744073709551615".
        json.put("uid", Long.toUnsignedString(uid));
        json.put("is_on", isOn);
        json.put("duration", durationInSeconds);
        return json;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SirenVariable)) return false;
        SirenVariable b = (SirenVariable) o;
        if (this.uid != b.uid) return false;
        else if (this.isOn != b.isOn) return false;
        else return this.durationInSeconds == b.durationInSeconds;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from DeviceUid.compact of the uid, then mixes in the flag and duration
        // with multiplier 31; equals compares the same three fields.
        int result = DeviceUid.compact(this.uid);

        result = result * 31 + Boolean.hashCode(this.isOn);
        result = result * 31 + Long.hashCode(this.durationInSeconds);
        return result;
    }

    @Override
    public final String toString() {
        return "SirenVariable(uid=" + DeviceUid.format(this.uid) + ", isOn=" + this.isOn + ", durationInSecond=" + this.durationInSeconds + ")";
    }

    public SirenVariable(long uid, boolean isOn, long durationInSeconds) {
        this.uid = uid;
        this.isOn = isOn;
        this.durationInSeconds = durationInSeconds;
    }
}
