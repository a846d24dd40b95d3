/*
 * Plain value holder wrapping one piece of pasted text content.
 */
package dorvalix.direct.model.entity

data class PasteEntity(val content: String)
