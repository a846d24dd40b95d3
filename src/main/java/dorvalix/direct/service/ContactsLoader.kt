/*
 * Copies the device address book into the local contact table, replacing what was there. The
 * service runs it once per start on an IO thread. It does nothing unless the contacts permission
 * is held and the contacts setting is on. Contacts are read first, then a second query reads each
 * contact's phone numbers, and the collected rows are written in one delete-then-insert step.
 */
package dorvalix.direct.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import app.settings.AppSettings
import logging.AppLogger
import dorvalix.direct.DirectApp
import dorvalix.direct.model.AppDatabase
import dorvalix.direct.model.entity.ContactEntity
import util.hasPermission

class ContactsLoader(private val context: Context) {
    operator fun invoke() {
        // With the permission missing or the setting off, the stored contacts are left as they are
        // rather than cleared.
        if (hasPermission(context.applicationContext, android.Manifest.permission.READ_CONTACTS) && AppSettings.isContactEnabled()) {
            AppLogger.log("start load contact")
            if (ContextCompat.checkSelfPermission(DirectApp.app, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val now = System.currentTimeMillis()
                // Holds one row per phone number, so a contact with two numbers gives two rows
                // sharing its id, and a contact with no number gives none.
                val contactsList = ArrayList<ContactEntity>()
                context.contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    arrayOf(
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER,
                        ContactsContract.Contacts._ID
                    ),
                    null, null, null
                )?.use {
                    while (it.moveToNext()) {
                        val name =
                            it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                        val id =
                            it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                        val hasPhoneNumber = it.getInt(it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                        // The contact id is joined straight into the selection text, and this
                        // query runs once for every contact row.
                        context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null)?.use {
                            while (it.moveToNext()) {
                                val phoneNumber = it.getString(it.getColumnIndex(ContactsContract
                                    .CommonDataKinds.Phone.NUMBER))
                                contactsList.add(ContactEntity(id, phoneNumber, name, 0, 0))
                            }
                        }
                    }
                }
                // Runs even when the list is empty, for example when the contacts query returned
                // null, so the table is then emptied.
                AppDatabase.getInstance(DirectApp.app).contactDao().apply {
                    deleteAll()
                    insertAll(contactsList)
                }
                AppLogger.log("query contact: ${System.currentTimeMillis() - now}")
            }
        }
    }
}
