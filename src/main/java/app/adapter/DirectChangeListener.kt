/*
 * Callbacks that a list owner implements to receive a DirectEntity's enabled toggles and its edit
 * requests.
 */
package app.adapter

import dorvalix.direct.model.entity.DirectEntity

interface DirectChangeListener {
    fun onEnabledChanged(direct: DirectEntity, newState: Boolean)
    fun onEditRequested(direct: DirectEntity)
}
