package com.torvavex.douyin.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.torvavex.douyin.CuckooApplication;
import com.torvavex.douyin.bean.MyContacts;

import java.util.ArrayList;
import java.util.List;

/**
 * The address book's phone contacts, kept from the last read so the contact screen can reuse
 * them while the address book is unchanged.
 */
public class ContactsUtils {

    private static ContactsUtils instance;

    /**
     * Contacts of the last read, null before the first.
     */
    public List<MyContacts> contacts;
    /**
     * Their phone numbers joined with ",", as the server's contact matching takes them.
     */
    public String numStr;

    /**
     * Row count and newest change time of the address book at the last read.
     */
    private String readState;

    public static ContactsUtils getInstance() {
        if (instance == null) {
            instance = new ContactsUtils();
        }
        return instance;
    }

    /**
     * Reads every contact with a phone number (one entry per number, digits only, a leading +86
     * dropped), keeps them and returns them.
     */
    public List<MyContacts> getAllContacts(Context context) {
        List<MyContacts> list = new ArrayList<>();
        StringBuilder numbers = new StringBuilder();
        Cursor cursor = null;
        try {
            // Rows are phone rows, so a contact with two numbers gives two entries. They are
            // sorted by display name.
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // A row whose number has no digits is skipped and does not appear in numStr.
                    String phone = normalize(cursor.getString(1));
                    if (TextUtils.isEmpty(phone)) {
                        continue;
                    }
                    String name = cursor.getString(0);
                    // A contact without a name is listed under its number.
                    list.add(new MyContacts(TextUtils.isEmpty(name) ? phone : name, phone));
                    if (numbers.length() > 0) {
                        numbers.append(',');
                    }
                    numbers.append(phone);
                }
            }
        } catch (SecurityException e) {
            // Without the contacts permission the query throws here. The empty result below still
            // replaces the kept contacts and numStr.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        contacts = list;
        numStr = numbers.toString();
        // Taken after the read, so isContactUpdate compares against the book as it was just read.
        readState = currentState(context);
        return list;
    }

    /**
     * The phone numbers of the last read.
     */
    public String getAllContacts() {
        return numStr;
    }

    /**
     * Whether the address book changed since the last read (always true before the first one).
     */
    public boolean isContactUpdate() {
        if (contacts == null || readState == null) {
            return true;
        }
        // Runs a full query of the address book on each call.
        return !readState.equals(currentState(CuckooApplication.getAppContext()));
    }

    /**
     * Name saved for the phone number in the last read, empty when none.
     */
    public String getContactName(String phone) {
        String wanted = normalize(phone);
        if (contacts != null && !TextUtils.isEmpty(wanted)) {
            for (MyContacts contact : contacts) {
                // Both sides are normalized, so "+86 138-0013-8000" matches a saved "13800138000".
                if (wanted.equals(contact.getPhone())) {
                    return contact.getName();
                }
            }
        }
        return "";
    }

    private static String normalize(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        // Strips the country code only from 13 digits starting with 86. For example, "+86 138 0013
        // 8000" gives "8613800138000", which becomes "13800138000". Numbers of any other length
        // that start with 86 are kept as they are.
        if (digits.startsWith("86") && digits.length() == 13) {
            digits = digits.substring(2);
        }
        return digits;
    }

    private static String currentState(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP},
                    null, null, null);
            // A null cursor or any failure gives "", an unknown state.
            if (cursor == null) {
                return "";
            }
            long newest = 0;
            while (cursor.moveToNext()) {
                newest = Math.max(newest, cursor.getLong(0));
            }
            // The state is the row count, ":", then the newest change time in milliseconds.
            // Adding, removing or editing a number changes it.
            return cursor.getCount() + ":" + newest;
        } catch (Exception e) {
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
