/*
 * Supplies the inactive and active color integers for a page indicator.
 */
package video.paging

interface PageIndicatorColors {

    val inactiveColor: Int

    val activeColor: Int
}
