package com.lorvirio.alarmmobile.android.businessobject

/**
 * A dashboard card layout, as the owner of the snackbars that its card shows. No caller reaches a
 * layout through this type yet, so it declares no members.
 */
interface SnackbarController
