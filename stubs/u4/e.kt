/* A Firebase datatransport internal interface (u4.e) with no member the code names. Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package u4

interface e
