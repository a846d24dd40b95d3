/*
 * Wraps one URL string in a data class compared by value.
 */
package dorvalix.direct.model.entity

data class UrlEntity(val url: String)
