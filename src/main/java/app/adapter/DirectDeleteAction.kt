/*
 * Wraps one DirectEntity in a no-argument action that deletes it through CollectionUtils when
 * invoked.
 */
package app.adapter

import app.support.CollectionUtils
import dorvalix.direct.model.entity.DirectEntity

class DirectDeleteAction(val entity: DirectEntity) : () -> Unit {
    override fun invoke() {
        CollectionUtils.deleteDirect(entity)
    }
}
