/*
 * Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorHandle, named only by a
 * library-internal branch of app/dispatch/CallbackDispatcher.kt.
 */
package connector

interface ListenerHandle
