/*
 * Emits a three-slot top bar inside a ConstraintLayout scope, but only when isShowToolbar is true.
 * The start slot holds a back icon or an empty Box. The center slot holds a one-line title or a
 * background Box stretched between the side slots, and the end slot holds an actions row or a
 * background Box. Each slot's constraint lambda comes from the composer's remembered values: the
 * singleton objects are stored once, and the center constraints are rebuilt only when the start or
 * end reference changes. Afterwards a NamiTopBarMeasureSideEffect built from the same scope,
 * channel and start and end states is registered with SideEffect.
 */
package ai.nami.sdk.designsystem.component

import ai.nami.sdk.designsystem.theme.NamiSdkTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet as f0
import androidx.constraintlayout.compose.ConstrainScope as h
import androidx.constraintlayout.compose.ConstraintLayoutScope as o_2

import kotlinx.coroutines.channels.Channel

/**
 * Besides emitting UI, the body writes contentTracker and possibly compositionSource, and resets
 * scope. It only hands start, end and channel to the side effect, which is where those change.
 */
class NamiTopBarContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: o_2,
    private val channel: Channel<f0>,
    private val start: MutableState<f0?>,
    private val end: MutableState<f0?>,
    private val isShowToolbar: Boolean,
    private val isShowBackButton: Boolean,
    private val onNavigationBack: () -> Unit,
    private val titleScreen: String?,
    private val actions: ((RowScope, Composer, Int) -> Unit)?,
) : (Composer, Int) -> Unit {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // in that case skipToGroupEnd keeps the previous output.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
                )
            }
            // Written on every executed pass, whether or not the toolbar is shown.
            contentTracker.value = Unit
            // Only an Unknown source is promoted to Content; any other value already set is left
            // alone.
            if (compositionSource.value === CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            // Clearing the scope before createRefs makes each pass build its references afresh
            // rather than adding to those of the previous pass.
            scope.reset()
            val constraintLayoutScope = scope
            // Outer replace group around the whole toolbar; it is closed by the second of the two
            // endReplaceGroup calls after the branch.
            composer.startReplaceGroup(-1139089533)
            // When isShowToolbar is false nothing is emitted, but the else branch still opens a
            // group so that the two endReplaceGroup calls below stay balanced in both cases.
            if (isShowToolbar) {
                composer.startReplaceGroup(-1139071275)
                // The three refs come back in the order start, center, end, and the destructuring
                // below relies on that order.
                val topBarRefs = constraintLayoutScope.createRefs()
                val startRef = topBarRefs.component1()
                val centerRef = topBarRefs.component2()
                val endRef = topBarRefs.component3()
                // Remembered slots are read by position, so the order of rememberedValue calls in
                // this body must stay the same across passes. NamiTopBarStartConstraints is a
                // singleton, so it is stored once and never invalidated.
                var cacheBlock = composer.rememberedValue()
                if (cacheBlock === Composer.Companion.Empty) {
                    cacheBlock = NamiTopBarStartConstraints
                    composer.updateRememberedValue(cacheBlock)
                }
                val startConstraint =
                    with(constraintLayoutScope) {
                        Modifier.constrainAs(
                            startRef,
                            cacheBlock as (h) -> Unit,
                        )
                    }
                // The two branches use distinct group keys, so toggling isShowBackButton replaces
                // the start slot's content instead of reusing the other branch's slots.
                if (isShowBackButton) {
                    composer.startReplaceGroup(-1138766514)
                    // A new NamiTopBarMenuNavigationBackAction wrapper is created only when
                    // onNavigationBack changed; otherwise the same click lambda is passed again.
                    val invalid = composer.changed(onNavigationBack)
                    var cacheBlock1 = composer.rememberedValue()
                    if (invalid || cacheBlock1 === Composer.Companion.Empty) {
                        cacheBlock1 = NamiTopBarMenuNavigationBackAction(onNavigationBack)
                        composer.updateRememberedValue(cacheBlock1)
                    }
                    NamiIconBackTopBar(
                        startConstraint,
                        cacheBlock1 as () -> Unit,
                        composer,
                        0,
                        0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1138612351)
                    // An empty Box still occupies startRef, so the center slot, whose start links
                    // to startRef's end, keeps its anchor.
                    Box(startConstraint, composer, 0)
                    composer.endReplaceGroup()
                }
                // The non-short-circuit or makes both changed calls run on every pass, so each
                // records its own slot whatever the first one returns.
                val invalid = composer.changed(startRef) or composer.changed(endRef)
                var cacheBlock1 = composer.rememberedValue()
                if (invalid || cacheBlock1 === Composer.Companion.Empty) {
                    cacheBlock1 = NamiTopBarCenterConstraints(startRef, endRef)
                    composer.updateRememberedValue(cacheBlock1)
                }
                val centerConstraint =
                    with(constraintLayoutScope) {
                        Modifier.constrainAs(
                            centerRef,
                            cacheBlock1 as (h) -> Unit,
                        )
                    }
                // A non-null title is drawn as text; a null title leaves only a background Box in
                // the center.
                if (titleScreen != null) {
                    composer.startReplaceGroup(-1138165703)
                    // Starts from the theme's h5 style and overrides only the color and the
                    // centered alignment.
                    val labelLargeBold: TextStyle =
                        NamiSdkTheme.typography.h5.copy(
                            color = NamiSdkTheme.colors.textDefaultPrimary,
                            textAlign = TextAlign.Center,
                        )
                    // The padding comes after the constraint modifier, so the 16dp insets apply
                    // inside the gap between the side slots; for example, a 200dp gap leaves 168dp
                    // for the text.
                    val centerConstraintPadding =
                        centerConstraint.padding(horizontal = 16.dp)
                    Text(
                        titleScreen,
                        modifier = centerConstraintPadding,
                        maxLines = 1,
                        style = labelLargeBold,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1137743297)
                    // Without a title, the center slot still fills the gap, painted with
                    // backgroundDefaultPrimary.
                    Box(
                        centerConstraint
                            .background(
                                NamiSdkTheme.colors.backgroundDefaultPrimary,
                            ),
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }
                // NamiTopBarEndConstraints is a singleton, so like the start block it is
                // remembered once.
                var cacheBlock2 = composer.rememberedValue()
                if (cacheBlock2 === Composer.Companion.Empty) {
                    cacheBlock2 = NamiTopBarEndConstraints
                    composer.updateRememberedValue(cacheBlock2)
                }
                val endConstraint =
                    with(constraintLayoutScope) {
                        Modifier.constrainAs(
                            endRef,
                            cacheBlock2 as (h) -> Unit,
                        )
                    }
                // The actions are hosted in a row-shaped layout node built directly on the
                // composer rather than through a Row call.
                if (actions != null) {
                    composer.startReplaceGroup(-1137347179)
                    // Children are spaced 12dp apart and centered vertically; for example, three
                    // 24dp icons take 3×24 + 2×12 = 96dp of width.
                    val measurePolicy: MeasurePolicy =
                        RowKt.rowMeasurePolicy(
                            Arrangement.spacedBy(12.dp),
                            Alignment.Companion.CenterVertically,
                            composer,
                            54,
                        )
                    val compositeKeyHash =
                        ComposablesKt.getCurrentCompositeKeyHash(
                            composer,
                            0,
                        )
                    val localMap: CompositionLocalMap =
                        composer.currentCompositionLocalMap
                    val materializedModifier =
                        ComposedModifierKt.materializeModifier(composer, endConstraint)
                    val factory: () -> ComposeUiNode =
                        ComposeUiNode.Companion.Constructor
                    // Emitting a layout node needs an applier; without one, invalidApplier is
                    // called before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first insertion a new ComposeUiNode is created; on later passes the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition locals, key hash and modifier are written to
                    // the node before the children are composed inside it.
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is only re-applied when inserting or when it changed.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    updater.set(materializedModifier, ComposeUiNode.Companion.SetModifier)
                    // The actions receive RowScopeInstance, so Row-scoped modifiers apply, and 6
                    // as their changed flags.
                    actions.invoke(RowScopeInstance, composer, 6)
                    // Closes the node opened by startReusableNode; whatever actions emitted
                    // becomes its children.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1137044030)
                    // With no actions, the end slot is a background Box so the center slot's end
                    // link still has a target.
                    Box(
                        endConstraint
                            .background(
                                NamiSdkTheme.colors.backgroundDefaultPrimary,
                            ),
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }
            } else {
                // Group opened only to balance the two endReplaceGroup calls that follow.
                composer.startReplaceGroup(-1146201306)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            // changedInstance compares by identity, so the side effect is rebuilt only when the
            // scope or channel object itself changes; start and end are not compared.
            val invalid = composer.changedInstance(scope) or composer.changedInstance(channel)
            // The local copies are what the remembered side effect captures.
            val scope = this.scope
            val start = this.start
            val end = this.end
            val channel = this.channel
            var cacheBlock = composer.rememberedValue()
            if (invalid || cacheBlock === Composer.Companion.Empty) {
                cacheBlock =
                    NamiTopBarMeasureSideEffect(
                        scope,
                        start,
                        end,
                        channel,
                    )
                composer.updateRememberedValue(cacheBlock)
            }
            // SideEffect runs the block after each composition that applies successfully, so every
            // executed pass produces a new copy of the container object.
            EffectsKt.SideEffect(
                cacheBlock as () -> Unit,
                composer,
                0,
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // On a skipped pass the earlier slots and nodes stay as they are, and no new side
            // effect is registered.
            composer.skipToGroupEnd()
        }
    }
}
