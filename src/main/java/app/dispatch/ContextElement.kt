package app.dispatch

import kotlin.coroutines.CoroutineContext

/** Coroutine context element that is its own key type. */
class ContextElement : CoroutineContext.Element {
    /**
     * The companion object doubles as the key, so an instance is found with
     * context[ContextElement].
     */
    companion object Key : CoroutineContext.Key<ContextElement>
    override val key: CoroutineContext.Key<ContextElement> get() = Key
}
