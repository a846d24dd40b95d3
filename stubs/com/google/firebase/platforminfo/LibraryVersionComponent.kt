/*
 * Stand-in for firebase-common's LibraryVersionComponent and its VersionExtractor, named only by
 * library-internal branches of app/dispatch/MultiAdapter.kt and ViewAdapter.kt. firebase-common is
 * kept off the class path: the FirebaseCommonRegistrar member ViewAdapter calls is private there.
 */
package com.google.firebase.platforminfo

class LibraryVersionComponent {
    interface VersionExtractor<T> {
        fun extract(context: T): String?
    }
}
