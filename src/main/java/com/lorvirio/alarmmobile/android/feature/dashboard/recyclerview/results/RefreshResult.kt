package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results

/**
 * The payload the dashboard hands to each attached card when it refreshes the shown cards; the
 * card adapters bind it without a full rebind.
 */
class RefreshResult
