package refs

/** A Boolean shared by the listeners of one float window. */
class BooleanBox(var value: Boolean = false)
