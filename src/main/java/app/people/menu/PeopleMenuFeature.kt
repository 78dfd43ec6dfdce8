/*
 * Defines a feature flag object whose default value is false.
 */
package app.people.menu

import featureflag.FeatureFlag

object PeopleMenuFeature: FeatureFlag() {
    override fun defaultValue() = false

    private val title = "People Menu"

    private val featureKey = "SUPPORT_PEOPLE_UI"
}
