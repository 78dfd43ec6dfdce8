package app.enums

/**
 * Read-only list of the entries of the enum type [E].
 */
public interface EnumEntries<E : Enum<E>> : List<E>
