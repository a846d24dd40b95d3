/*
 * Stand-in for Crashlytics' internal BlockingAnalyticsEventLogger, named only by a library-internal
 * branch of app/dispatch/CallbackDispatcher.kt.
 */
package timing

import analyticslog.ConnectorEventLogger
import java.util.concurrent.TimeUnit

class TimedEventLogger(val logger: ConnectorEventLogger, val unit: TimeUnit)
