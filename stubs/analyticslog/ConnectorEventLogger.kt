/*
 * Stand-in for Crashlytics' internal CrashlyticsOriginAnalyticsEventLogger, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package analyticslog

import connector.AnalyticsLink

class ConnectorEventLogger(val analyticsLink: AnalyticsLink)
