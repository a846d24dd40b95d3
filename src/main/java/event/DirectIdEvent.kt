package event

/** A direct was opened. */
data class DirectIdEvent(val id: Int)
