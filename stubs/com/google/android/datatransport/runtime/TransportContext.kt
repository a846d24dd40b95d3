/*
 * Stand-in for Firebase datatransport's TransportContext and its builder (transport-runtime, not on
 * the class path: the branches also read its Uploader's and WorkInitializer's private fields), named
 * only by library-internal branches of app/dispatch/ClickHandler.kt, MultiAdapter.kt,
 * DispatchListener.kt and scheduling/DirectCallback.kt.
 */
package com.google.android.datatransport.runtime

import com.google.android.datatransport.Priority

abstract class TransportContext {
    abstract fun getPriority(): Priority

    abstract fun withPriority(priority: Priority): TransportContext

    class Builder {
        private var backendName: String? = null
        private var extras: ByteArray? = null
        private var priority = Priority.DEFAULT

        fun setBackendName(name: String?): Builder = apply { backendName = name }

        fun setExtras(extras: ByteArray?): Builder = apply { this.extras = extras }

        fun setPriority(priority: Priority): Builder = apply { this.priority = priority }

        fun build(): TransportContext = object : TransportContext() {
            override fun getPriority(): Priority = priority

            override fun withPriority(priority: Priority): TransportContext =
                Builder().setBackendName(backendName).setExtras(extras).setPriority(priority).build()
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
