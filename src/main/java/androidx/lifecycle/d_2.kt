package androidx.lifecycle

import app.support.CollectionUtils
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class d_2(override val coroutineContext: CoroutineContext) : Closeable, CoroutineScope {
  /**
   * Closing the scope cancels its coroutine context with no cause.
   */
  override fun close() {
    CollectionUtils.cancel(coroutineContext, null)
  }
}
