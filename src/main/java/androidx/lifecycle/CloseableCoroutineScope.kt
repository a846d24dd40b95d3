/*
 * Coroutine scope that can be closed: closing cancels the Job in its context, and with it the
 * child coroutines.
 */
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
  override fun close() {
    coroutineContext.cancel(null)
  }
}
