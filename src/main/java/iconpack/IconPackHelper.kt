package iconpack

/** What is known of an icon pack: the app that ships it. */
object IconPackHelper {
    class IconPack(@JvmField val packageName: String, @JvmField val name: String)
}
