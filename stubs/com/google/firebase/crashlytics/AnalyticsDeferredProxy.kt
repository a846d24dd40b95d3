/*
 * Stand-in for Crashlytics' internal AnalyticsDeferredProxy (the bridge that collects breadcrumb
 * handlers until Firebase Analytics is available), named only by a library-internal branch of
 * app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger

class AnalyticsDeferredProxy {
    var pendingHandlers: MutableList<BreadcrumbHandler> = ArrayList()
    var breadcrumbHandler: BreadcrumbAnalyticsEventReceiver? = null
    var eventLogger: BlockingAnalyticsEventLogger? = null
}
