package com.lorvirio.alarmmobile.android.feature.launchershortcuts.database;
