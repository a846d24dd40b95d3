/*
 * Stand-in for Crashlytics' internal CrashlyticsOriginAnalyticsEventLogger, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package analyticslog

import com.google.firebase.analytics.connector.AnalyticsConnector

class ConnectorEventLogger(val analyticsConnector: AnalyticsConnector)
