/*
 * Function-shaped action that nulls the given holder's binding when invoked.
 */
package app.binding.lifecycle

class ClearActivityBindingAction(private val owner: ActivityBindingHolder<*>) : () -> Unit {
    override fun invoke() {
        owner.binding = null
    }
}
