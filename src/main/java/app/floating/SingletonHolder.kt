/*
 * Holds one lazily created Singleton, built on first access, along with a settable callback.
 */
package app.floating

object SingletonHolder {
    var callback: Singleton.Callback? = null

    val instance: Singleton by lazy {
        Singleton()
    }
}
