/*
 * Reads, removes and writes single values in Android Bundles, treating a null Bundle as empty. The
 * consume methods read a key and then delete it, so a second consume of the same key yields the
 * fallback. The get methods only read. The create and newBundle methods wrap one key and value in
 * a fresh Bundle.
 */
package app.util2;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public class BundleUtils {

    /**
     * A missing key and a null Bundle both give false, since Bundle.getBoolean falls back to
     * false. The key is removed after the read, so two calls on a Bundle holding true return true
     * and then false.
     */
    public static boolean consumeBoolean(Bundle bundle, String key) {
        if (bundle == null) {
            return false;
        }

        boolean value = bundle.getBoolean(key);
        bundle.remove(key);
        return value;
    }

    /**
     * Returns defaultValue for a null Bundle or a missing key; otherwise it returns the stored
     * int, after which the key is gone.
     */
    public static int consumeInt(Bundle bundle, String key, int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }

        int value = bundle.getInt(key, defaultValue);
        bundle.remove(key);
        return value;
    }

    public static long consumeLong(Bundle bundle, String key, long defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }

        long value = bundle.getLong(key, defaultValue);
        bundle.remove(key);
        return value;
    }

    public static <T extends Parcelable> T consumeParcelable(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }

        T value = bundle.getParcelable(key);
        bundle.remove(key);
        return value;
    }

    /**
     * The cast is unchecked, so the stored object must be of the type the caller expects; null
     * comes back for a null Bundle or an absent key.
     */
    public static <T extends Serializable> T consumeSerializable(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }

        T value = (T) bundle.getSerializable(key);
        bundle.remove(key);
        return value;
    }

    public static String consumeString(Bundle bundle, String key) {
        if (bundle == null) {
            return null;
        }

        // getString gives null when the key is absent, and removing an absent key leaves the
        // Bundle unchanged.
        String value = bundle.getString(key);
        bundle.remove(key);
        return value;
    }

    public static boolean getBoolean(Bundle bundle, String key) {
        return getBooleanOrDefault(bundle, key, false);
    }

    public static boolean getBooleanOrDefault(Bundle bundle, String key,
            boolean defaultValue) {
        return bundle != null ? bundle.getBoolean(key, defaultValue) : defaultValue;
    }

    public static int getIntOrDefault(Bundle bundle, String key,
            int defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }

        return bundle.getInt(key, defaultValue);
    }

    /**
     * A stored null is treated like a missing key, so both return defaultValue.
     */
    public static <T extends Serializable> T getSerializableOrDefault(Bundle bundle, String key, T defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }

        T value = (T) bundle.getSerializable(key);
        return value != null ? value : defaultValue;
    }

    public static String getStringOrDefault(Bundle bundle, String key,
            String defaultValue) {
        if (bundle == null) {
            return defaultValue;
        }

        // Bundle.getString with a default also returns defaultValue when the key maps to null.
        return bundle.getString(key, defaultValue);
    }

    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static Bundle createLongBundle(String key, long value) {
        Bundle bundle = new Bundle();
        bundle.putLong(key, value);
        return bundle;
    }

    public static <T extends Parcelable> Bundle createParcelableBundle(String key, T jsonObj) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, jsonObj);
        return bundle;
    }

    public static <T extends Serializable> Bundle createSerializableBundle(String key, T obj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, obj);
        return bundle;
    }

    public static Bundle createStringBundle(String key, String val) {
        Bundle bundle = new Bundle();
        bundle.putString(key, val);
        return bundle;
    }

    public static Bundle createBooleanBundle(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }

    /**
     * A null Bundle is ignored silently instead of throwing.
     */
    public static void putBoolean(Bundle bundle, String key, boolean value) {
        if (bundle == null) return;
        bundle.putBoolean(key, value);
    }

    /** The name that callers use for {@link #createIntBundle}. */
    public static Bundle newBundle(String key, int value) {
        return createIntBundle(key, value);
    }

    /** The name that callers use for {@link #createSerializableBundle} (an enum, for example). */
    public static Bundle newBundle(String key, Serializable value) {
        // Overload choice is made at compile time from the argument's static type, so an object
        // that is both Serializable and Parcelable needs a cast to pick one of the two object
        // overloads.
        return createSerializableBundle(key, value);
    }

    /** The name that callers use for {@link #createParcelableBundle}. */
    public static Bundle newBundle(String key, Parcelable value) {
        return createParcelableBundle(key, value);
    }

}
