package app.model.base

/**
 * Passes layoutId straight to core.SortedRecordBase and adds no members.
 */
abstract class BaseFragment(layoutId: Int) : core.SortedRecordBase(layoutId)
