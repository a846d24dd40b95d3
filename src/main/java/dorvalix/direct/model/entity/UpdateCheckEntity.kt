package dorvalix.direct.model.entity

/**
 * Pairs an update-needed flag with an UpdateEntity that may be null.
 */
data class UpdateCheckEntity(val needUpdate: Boolean, val updateEntity: UpdateEntity?)
