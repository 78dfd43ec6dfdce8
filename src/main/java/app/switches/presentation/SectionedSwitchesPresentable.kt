/*
 * Holds the row list plus the sections, which point into that list by position.
 */
package app.switches.presentation

import app.ui.controls.SwitchSections

data class SectionedSwitchesPresentable(
    val switchItems: List<SwitchItemPresentable>,
    val switchSections: List<SwitchSections.SwitchSection>
)
