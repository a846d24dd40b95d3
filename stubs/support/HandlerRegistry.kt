/*
 * Stand-in for Crashlytics' internal BreadcrumbAnalyticsEventReceiver, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package support

import breadcrumbs.BreadcrumbHandler

class HandlerRegistry(val capacity: Int) {
    val handlers = ArrayList<BreadcrumbHandler>(capacity)

    fun register(handler: BreadcrumbHandler) {
        handlers.add(handler)
    }
}
