package app.carstate

/**
 * The car location map's own part of its [MapState]: it adds nothing to the common map state.
 */
class MapSource
