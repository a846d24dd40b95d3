/*
 * Saves a star toggle as a callable. invoke sets the entity's flag to 1 or 0, then stores that
 * flag and the current time in the entity's database row, found by id.
 */
package app.adapter

import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.DirectEntity

class StarUpdater(
    val entity: DirectEntity,
    val starred: Boolean
) : () -> Unit {
    override fun invoke() {
        entity.isStar = if (starred) 1 else 0
        AppDatabase
            .getInstance(DirectApp.app)
            .directDao()
            .updateStar(entity.id, entity.isStar, System.currentTimeMillis())
    }
}
