package refs

/** A coordinate shared by the listeners of one float window. */
class CoordinateBox(var value: Float = 0f)
