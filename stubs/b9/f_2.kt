/* Firebase LibraryVersionComponent (b9.f_2) and its VersionExtractor (a_2). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package b9

import android.content.Context

class f_2 {
    interface a_2 {
        fun c(context: Context): String?
    }
}
