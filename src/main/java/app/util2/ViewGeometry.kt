package app.util2

import android.graphics.Rect
import android.view.View
import app.util4.DateUtils2
import app.util4.Logger2.logVerbose
import java.util.Date

object ViewGeometry {
    /**
     * Computes th scaled area, or zoom level, of a frame within a video playback view.
     *
     * @param container - The entire View.
     * @param frame - The View that is being compared to the container (the View that is the "Frame")
     * @param scaleFactor - The scale factor of the video
     *
     * @return Normalized coordinates in scaled space of the center of the "viewed area"
     */
    fun computeScaledArea(
        container: View,
        frame: View,
        scaleFactor: Float
    ): DoubleArray {
        // The idea of the method:  Let S be the space between the parent object and the child object.
        // S is not uniform, especially when the video is zoomed in.  We want to find the location
        // of the centroid of S in normalized coordinates.  Before attempting to explain how this
        // is done, please note that the area of the child object is not necessarily smaller than
        // the area of the parent object.  The area of S could really be the area of the child.  This
        // distinction along with S being the shape of the child object are important.  The centroid
        // that is actually calculated is averaging the center of the parent object with the center
        // of the child object.  Therefore, it is not truly the centroid of S, but just a good
        // approximation that can be quickly found.  Now that this formula is defined, here's the
        // deal:  when the video is zoomed back out to the original zoom level,  (meaning the page scale
        // factor equals 1), the center of the connected object is going to be at (0, 0).  When the
        // video is zoomed in, the center of the connected object is going to be "up-left" of that
        // center position.  This means that the center of the connected object locations will be
        // negative.  In order to make this a correct average of the two centers, the absolute value
        // is taken of the center location.
        val areaVals = ArrayList<Int>(2)
        // Adding at index 0 and then 1 on an empty list simply appends left, then top.
        val xLeftLoc = 0
        val yTopLoc = 1

        // Any object can have 4 locations described by left, top, right and bottom.  These locations
        // are relative to the physical screen.

        // The coordinates of the parent view scaled object will be obtained by using the detected
        // scaled object.
        val scaleArea = Rect()

        // The parent object's coordinates can be found without using the hit rect.
        val fullSize = Rect(container.left, container.top, container.right, container.bottom)

        // The coordinates of the parent object can be scaled up, and the scaleArea coordinates
        // will represent the area of the child object.  The view hit rectangle will take these
        // scaled coordinates so that they can be compared to the parent object.
        frame.getHitRect(scaleArea)
        // Only left and top of the hit rect are used. computeScaleRatios reads just indices 0 and
        // 1 of this list.
        areaVals.add(xLeftLoc, scaleArea.left)
        areaVals.add(yTopLoc, scaleArea.top)

        // The container edges go in left, top, right, bottom order, matching indices 0 to 3.
        return computeScaleRatios(areaVals, ArrayList(listOf(fullSize.left, fullSize.top,
                fullSize.right, fullSize.bottom)), scaleFactor)
    }

    /**
     * Does the math to actually compute what the scaled ratios are.
     *
     * @param scaledAreaValuesList - The detected values of the connected object.
     * @param visibleAreaValuesList - The detected values of the parent object.
     * @param scaleFactor - The scale factor of the video
     *
     * @return Normalized coordinates in scaled space of the center of the "viewed area"
     */
    fun computeScaleRatios(
        scaledAreaValuesList: ArrayList<Int>,
        visibleAreaValuesList: ArrayList<Int>,
        scaleFactor: Float
    ): DoubleArray {
        // Indices of the left, top, right and bottom values in the lists.
        val xLeftLoc = 0
        // These must match the order in which computeScaleArea fills the lists.
        val yTopLoc = 1
        val xRightLoc = 2
        val yBottomLoc = 3

        // Extract the values for the center calculations
        val scaledAreaLeftLoc = scaledAreaValuesList[xLeftLoc]
        val scaledAreaTopLoc = scaledAreaValuesList[yTopLoc]
        val visibleAreaLeftLoc = visibleAreaValuesList[xLeftLoc]
        val visibleAreaTopLoc = visibleAreaValuesList[yTopLoc]
        val visibleAreaRightLoc = visibleAreaValuesList[xRightLoc]
        val visibleAreaBottomLoc = visibleAreaValuesList[yBottomLoc]

        // Compute the location of the center of the area that is in view
        val visibleAreaCenterX = ((visibleAreaLeftLoc + visibleAreaRightLoc) / 2).toDouble()
        val visibleAreaCenterY = ((visibleAreaTopLoc + visibleAreaBottomLoc) / 2).toDouble()

        // Compute the location of the center of the actual video image that is displayed.
        val scaledCenterX = visibleAreaCenterX + Math.abs(scaledAreaLeftLoc)
        val scaledCenterY = visibleAreaCenterY + Math.abs(scaledAreaTopLoc)

        // Return the normalized coordinate location
        return doubleArrayOf(scaledCenterX / scaleFactor / visibleAreaRightLoc,
                scaledCenterY / scaleFactor / visibleAreaBottomLoc)
    }

    /**
     * Used to determine if the camera session token is still valid.
     *
     * @return true, if the session token is still valid.
     */
    fun isSessionTokenValid(cameraSessionTokenExpirationTimeUtc: String?): Boolean {
        // A missing expiry counts as invalid and is never parsed.
        if (cameraSessionTokenExpirationTimeUtc == null) {
            return false
        }

        // The session token expiration time in UTC becomes a Date when parsed.
        val sessionTokenExpirationDateUtc: Date = DateUtils2.parseGmtXmlDate(cameraSessionTokenExpirationTimeUtc)
        val currentDateUtc = DateUtils2.now()
        logVerbose("sessionTokenExpiration in millis: " + sessionTokenExpirationDateUtc.time)
        logVerbose("currentTime in millis: " + currentDateUtc.time)
        val isSessionTokenValid = DateUtils2.isBeforeDate(currentDateUtc, sessionTokenExpirationDateUtc)
        logVerbose("isTokenValid: $isSessionTokenValid")

        return isSessionTokenValid
    }
}
