package app.model.base

/**
 * Passes initialCapacity straight to core.SortedRecordBase and adds no members.
 */
abstract class BaseSortedRecord(initialCapacity: Int) : core.SortedRecordBase(initialCapacity)
