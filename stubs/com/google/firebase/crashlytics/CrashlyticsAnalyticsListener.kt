/*
 * Stand-in for Crashlytics' internal CrashlyticsAnalyticsListener, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics

import android.os.Bundle
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger

class CrashlyticsAnalyticsListener : AnalyticsConnector.AnalyticsConnectorListener {
    var breadcrumbHandler: BreadcrumbAnalyticsEventReceiver? = null
    var eventLogger: BlockingAnalyticsEventLogger? = null

    /**
     * Ignores the event, where the library hands its extras to breadcrumbHandler or eventLogger.
     */
    override fun onMessageTriggered(id: Int, extras: Bundle?) {}
}
