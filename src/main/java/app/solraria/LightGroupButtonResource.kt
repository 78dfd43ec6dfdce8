package app.solraria

import app.cache2.BoundedCache
import app.util2.ArmingButtonResource

/**
 * The button styles of a light group's controls. This build holds none of them:
 * [LightGroupButtonResources] answers null, so the type stands without entries of its own.
 */
class LightGroupButtonResource(size: Int) : BoundedCache<ArmingButtonResource>(size)
