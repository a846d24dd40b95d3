package app.floating

/** The four swipe directions of the sidebar; each names its binding `gesture_<DIRECTION>`. */
enum class Direction { TOP, BOTTOM, LEFT, RIGHT }
