/* Stand-in (GUIDE decision 4): Firebase / datatransport / Crashlytics internals that only the library branches of app/dispatch/CallbackDispatcher name; the types and members named, nothing more. */
package timing

import java.util.concurrent.TimeUnit

class TimedEventLogger(val logger: analyticslog.ConnectorEventLogger, val unit: TimeUnit)
