/*
 * Contract for login helper content: nullable string resource ids for texts, plus display flags.
 */
package loginhelper

interface LoginHelperContent {

    fun getDescription(): Int?

    fun getTitle(): Int?

    fun getPrimaryLabel(): Int?

    fun getSecondaryLabel(): Int?

    fun isPrimary(): Boolean

    fun getDismissLabel(): Int?

    fun isVisible(): Boolean

    fun isEnabled(): Boolean

    fun isHidden(): Boolean
}
