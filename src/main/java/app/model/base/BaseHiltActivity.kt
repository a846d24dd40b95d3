package app.model.base

/**
 * Abstract, adding no members to core.CoreActivity.
 */
abstract class BaseHiltActivity : core.CoreActivity()
