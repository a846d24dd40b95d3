/*
 * Holds a single email address as an immutable value with data-class equality.
 */
package dorvalix.direct.model.entity

data class EmailEntity(val email: String)
