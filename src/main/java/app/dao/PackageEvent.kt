package app.dao

/** An app was opened. */
data class PackageEvent(val packageName: String)
