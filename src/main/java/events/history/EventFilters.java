/*
 * Final class with no members, holding no state or behaviour.
 */
package events.history;

public final class EventFilters{
}
