/*
 * Room DAO with no queries of its own; its operations come from BaseDao typed to CarouselEntity.
 */
package app.database2

import androidx.room.Dao
import app.chat.database.BaseDao
import app.chat.entity.CarouselEntity

@Dao
abstract class CarouselDaoBase : BaseDao<CarouselEntity>()
