/*
 * A function from T to V that is also a KProperty and creates matching Stage sinks.
 */
package app.pipeline

interface Transform<T, V> : KProperty<V>, (T) -> V {

    fun createStage(): Stage<T, V>

    interface Stage<T, V> : Sink<V>, (T) -> V

}
