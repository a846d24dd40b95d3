/*
 * Stand-in for Crashlytics' internal BlockingAnalyticsEventLogger, named only by a library-internal
 * branch of app/dispatch/CallbackDispatcher.kt.
 */
package com.google.firebase.crashlytics.internal.analytics

import java.util.concurrent.TimeUnit

class BlockingAnalyticsEventLogger(val logger: CrashlyticsOriginAnalyticsEventLogger, val unit: TimeUnit)
