/*
 * Combines Transform and KProperty into a single pipe type over T and V.
 */
package app.pipeline

interface Pipe<T, V> : Transform<T, V>, KProperty<V>
