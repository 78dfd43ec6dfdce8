/*
 * Wraps a string id with a debug tag and an optional typed reference. Equality and hashCode use
 * only id: two instances with the same id but different debugTag or type are equal, and a null id
 * equals another null id and hashes to 0.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

/**
 * Base class for tracking uniquely named objects.
 */
public class Identifier<T> {

    public final String id;
    public final String debugTag;
    public final T type;

    public Identifier(String id, String debugTag) {

        this(id, debugTag, null);
    }

    public Identifier(String id, String debugTag, T reference) {

        this.id = id;
        this.debugTag = debugTag;
        type = reference;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // getClass comparison means a subclass instance never equals a plain Identifier, even with
        // the same id.
        if (o == null || getClass() != o.getClass()) return false;

        Identifier<?> that = (Identifier<?>) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {

        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {

        return debugTag + ":" + id + ":" + type;
    }
}
