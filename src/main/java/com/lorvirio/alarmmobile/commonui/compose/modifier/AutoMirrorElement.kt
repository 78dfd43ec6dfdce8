/*
 * Supplies the modifier element that attaches a MirrorDrawNode, so drawing is mirrored in
 * right-to-left layouts.
 */
package com.lorvirio.alarmmobile.commonui.compose.modifier

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal data object AutoMirrorElement : ModifierNodeElement<MirrorDrawNode>() {
    override fun create(): MirrorDrawNode = MirrorDrawNode()
    /**
     * The element carries no parameters, so an existing node needs no update.
     */
    override fun update(node: MirrorDrawNode) = Unit
    override fun InspectorInfo.inspectableProperties() {
        name = "autoMirror"
    }
}
