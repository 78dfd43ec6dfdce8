package app.chat.database

import app.valsarex.ValsaRexRecord

/**
 * Adds nothing to BaseDao beyond fixing its entity type to ValsaRexRecord.
 */
abstract class BaseValsaRexDao : BaseDao<ValsaRexRecord>()
