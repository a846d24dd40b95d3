/*
 * Measures elapsed wall-clock time for each string id. startTiming records the start time in a
 * shared map, and stopTiming works out the difference and removes the entry.
 */
package app.storage

import java.util.HashMap
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object ElapsedTimer {
    val startTimes = HashMap<String, Long>()

    fun startTiming(id: String) {
        startTimes[id] = System.currentTimeMillis()
    }

    fun stopTiming(id: String) {
        // An id that was never started, or was already stopped, gives null here, and the call does
        // nothing.
        val startTime = startTimes[id]
        startTime?.let {
            val ms = System.currentTimeMillis() - startTime
            "$id cost : ${ms.toDuration(DurationUnit.MILLISECONDS)}"
            startTimes.remove(id)
        }
    }
}
