/*
 * Pairs a slide direction with the distance moved along it.
 */
package app.floating

data class SlideDirection(
    val direction: Direction,
    val distance: Float
)
