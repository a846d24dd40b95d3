package dorvalix.direct.model.entity

/**
 * An activity of an installed app that can become a direct: its intent URI opens it. enabled
 * says whether it is kept as a direct.
 */
data class AppDirect(
    val appName: String,
    val packageName: String,
    val label: String,
    val uri: String,
    val className: String,
) {
    var enabled: Boolean = false
}
