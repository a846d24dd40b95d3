package app.model.base

/**
 * Abstract, adding no members to core.RecordBase.
 */
abstract class BaseHiltActivity : core.RecordBase()
