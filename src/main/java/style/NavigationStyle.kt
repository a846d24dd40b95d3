package style

/**
 * How the intro's navigation bar is coloured: DEFAULT follows the current slide's background.
 */
enum class NavigationStyle {
    DEFAULT
}
