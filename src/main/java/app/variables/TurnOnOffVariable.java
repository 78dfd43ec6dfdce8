/*
 * Immutable value pairing a device uid with an on/off state, with JSON output and equality,
 * hashing and text over both fields.
 */
package app.variables;

import org.json.JSONException;
import org.json.JSONObject;

import uid.DeviceUid;

public final class TurnOnOffVariable implements Variable2 {
    public final long uid;
    public final boolean isOn;

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // The uid goes out as an unsigned decimal string, the same form SirenVariable uses, so
        // large uids never appear negative.
        json.put("uid", Long.toUnsignedString(uid));
        json.put("is_on", isOn);
        return json;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TurnOnOffVariable)) return false;
        TurnOnOffVariable b = (TurnOnOffVariable) o;
        if (this.uid != b.uid) return false;
        else return this.isOn == b.isOn;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from DeviceUid.compact of the uid, then mixes in the flag with multiplier
        // 31.
        int result = DeviceUid.compact(this.uid);

        result = result * 31 + Boolean.hashCode(this.isOn);
        return result;
    }

    @Override
    public final String toString() {
        return "TurnOnOffVariable(uid=" + DeviceUid.format(this.uid) + ", isOn=" + this.isOn + ")";
    }

    public TurnOnOffVariable(long uid, boolean isOn) {
        this.uid = uid;
        this.isOn = isOn;
    }
}
