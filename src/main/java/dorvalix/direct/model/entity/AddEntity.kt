package dorvalix.direct.model.entity

/**
 * Marker item for the "add" tile at the end of a grid.
 */
class AddEntity
