/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package support

class HandlerRegistry(val capacity: Int) : breadcrumbs.BreadcrumbHandler {
    fun register(handler: breadcrumbs.BreadcrumbHandler) {}
}
