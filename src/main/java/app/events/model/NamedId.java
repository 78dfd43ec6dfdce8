/*
 * An id paired with a name, where equality needs both parts to match and toString shows only the
 * name.
 */
package app.events.model;

/**
 * Simple class to associate an integer id with a String.
 */
public class NamedId {
    /**
     * These fields are package-private; the no-arg constructor leaves id at 0 and name null.
     */
    int id;
    String name;

    public NamedId() {
    }

    public NamedId(int rid, String rname) {
        id = rid;
        name = rname;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        NamedId namedId = (NamedId)obj;
        if(this.id != namedId.id) return false;
        return this.name.equals(namedId.name);
    }

    @Override
    public int hashCode() {
        // This is consistent with equals; for example, id 2 gives 62 plus the name's hash.
        return id * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return getName();
    }
}
