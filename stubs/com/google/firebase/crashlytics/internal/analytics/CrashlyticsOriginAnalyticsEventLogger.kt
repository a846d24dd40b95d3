/*
 * Stand-in for Crashlytics' internal CrashlyticsOriginAnalyticsEventLogger, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics.internal.analytics

import com.google.firebase.analytics.connector.AnalyticsConnector

class CrashlyticsOriginAnalyticsEventLogger(val analyticsConnector: AnalyticsConnector)
