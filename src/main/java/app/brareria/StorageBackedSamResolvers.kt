/*
 * Holds the given resolvers and a store from the factory, created once at construction, that maps
 * class descriptors to resolved SAM types.
 */
package app.brareria

import app.brareria.types.ResolvedSamType
import app.threading.guard.CacheFactory
import app.threading.guard.CacheStore
import descriptors.ClassDescriptor

class StorageBackedSamResolvers(storageManager: CacheFactory, samWithReceiverResolvers: Iterable<Any>) : SamResolver {

    private val resolvers = samWithReceiverResolvers
    private val resolverCache: CacheStore<ClassDescriptor, ResolvedSamType> = storageManager.createStore()
}
