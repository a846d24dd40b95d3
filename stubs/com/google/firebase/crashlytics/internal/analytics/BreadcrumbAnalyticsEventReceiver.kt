/*
 * Stand-in for Crashlytics' internal BreadcrumbAnalyticsEventReceiver, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics.internal.analytics

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler

class BreadcrumbAnalyticsEventReceiver(val capacity: Int) {
    val handlers = ArrayList<BreadcrumbHandler>(capacity)

    fun register(handler: BreadcrumbHandler) {
        handlers.add(handler)
    }
}
