package presence

/**
 * Identifies where a presence change started, with a fixed integer code for each screen.
 */
enum class PresenceSource(val source: Int) {
    GlobalPresenceCard(0),
    SchedulesFragment(1)
}
