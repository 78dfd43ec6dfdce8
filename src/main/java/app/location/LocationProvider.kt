package app.location

interface LocationProvider {

    /**
     * Read-only here; callers cannot replace it through this interface.
     */
    val location: Location
}
