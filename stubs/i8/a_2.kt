/* A Firebase Crashlytics internal listener (i8.a_2.a_3) and its argument (i8.b_2). Stand-in named only by library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt (kept, never run by the app). */
package i8

class a_2 {
    interface a_3 {
        fun h(value: b_2?)
    }
}

class b_2
