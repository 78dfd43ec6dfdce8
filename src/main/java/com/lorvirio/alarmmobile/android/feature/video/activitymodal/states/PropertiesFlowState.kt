package com.lorvirio.alarmmobile.android.feature.video.activitymodal.states

/**
 * State used keep track of which flow (play, settings, scrubber, or none) is active.
 *
 * ┌─────────────────┐
 * │    Play         │
 * └─────────────────┘
 * ┌─────────────────┐
 * │    Settings     │
 * └─────────────────┘
 * ┌─────────────────┐
 * │   Scrubber      │
 * └─────────────────┘
 * ┌─────────────────┐
 * │   NoFlow        │
 * └─────────────────┘
 */
sealed class PropertiesFlowState {
    // Currently in the Play flow.
    object Play : PropertiesFlowState()

    // Currently in the Settings flow.
    object Settings : PropertiesFlowState()

    // Currently in the Scrubber flow.
    object Scrubber : PropertiesFlowState()

    // Currently in the default state, aka not in a specific flow.
    object NoFlow : PropertiesFlowState()
}
