package model

/**
 * One stamp overlay of an image: its path ("" when the reply gives none).
 */
class OverlayItem {
    var path: String = ""
}
