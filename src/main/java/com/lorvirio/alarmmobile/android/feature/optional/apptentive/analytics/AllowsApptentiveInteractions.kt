package com.lorvirio.alarmmobile.android.feature.optional.apptentive.analytics

/** Marks an activity on which the in-app feedback prompts may show. */
interface AllowsApptentiveInteractions
