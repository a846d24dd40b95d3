/*
 * Answers contact queries for tests from the in-memory contacts map. A query on the Phone content
 * URI returns one NUMBER row per number of the contact whose id follows "=" in the selection. Any
 * other URI returns every contact with its name, a 0 or 1 has-phone flag and its id, in insertion
 * order. Writes are ignored.
 */
package dorvalix.direct

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract

/**
 * The host's contacts provider for tests: contacts and their phone numbers, answering the two
 * queries the app makes (all contacts; the numbers of one CONTACT_ID).
 */
class TestContactsProvider : ContentProvider() {
    /** id to (name, numbers) */
    val contacts = LinkedHashMap<String, Pair<String, List<String>>>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        if (uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI) {
            // For a selection such as "contact_id = 5" this yields "5"; an unknown id gives an
            // empty cursor, and a null selection throws.
            val id = selection!!.substringAfter("=").trim()
            return MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                contacts[id]?.second?.forEach { addRow(arrayOf(it)) }
            }
        }
        val cursor = MatrixCursor(arrayOf(ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts._ID))
        contacts.forEach { (id, c) -> cursor.addRow(arrayOf(c.first, if (c.second.isEmpty()) 0 else 1, id)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
