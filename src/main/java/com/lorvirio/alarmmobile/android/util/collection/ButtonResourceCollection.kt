package com.lorvirio.alarmmobile.android.util.collection

import com.lorvirio.alarmmobile.android.util.CommandControlResTuple

/**
 * The resources of a device's command buttons, keyed by button position or command.
 */
abstract class ButtonResourceCollection(expectedCollectionSize: Int) :
    BaseResourcesCollection<CommandControlResTuple>(expectedCollectionSize)
