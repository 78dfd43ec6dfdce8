/*
 * Maps each switch to a row and groups the rows into sections keyed by switch type, naming each
 * section through SwitchTypeNameMapper.
 */
package app.switches.presentation

import switches3.SwitchItem
import switches3.SwitchType
import app.ui.controls.SwitchSections
import app.util3.Transformer

class SwitchItemsMapper(
    private val itemMapper: SwitchItemMapper,
    private val typeNameMapper: SwitchTypeNameMapper
) : Transformer<List<SwitchItem>, SectionedSwitchesPresentable> {
    override fun invoke(inputModel: List<SwitchItem>): SectionedSwitchesPresentable {
        if (inputModel.isEmpty()) return SectionedSwitchesPresentable(emptyList(), emptyList())

        val switchesList = inputModel.map { itemMapper(it) }

        // mutableMapOf keeps insertion order, so sections come out in order of first appearance.
        // Example: types GENERIC, SIRENS, GENERIC give sections at 0 and 1.
        val sectionsDict = mutableMapOf<SwitchType, SwitchSections.SwitchSection>()

        // Each section starts at the position of the first switch of its type
        inputModel.forEachIndexed { index, item ->
            if (!sectionsDict.containsKey(item.type)) {
                sectionsDict[item.type] = SwitchSections.SwitchSection(index, typeNameMapper(item.type))
            }
        }

        return SectionedSwitchesPresentable(switchesList, sectionsDict.values.toList())
    }
}
