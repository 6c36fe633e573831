/*
 * A single static helper that shows a modal alert with the given message and one OK button that
 * only closes it; the screens use it for their "Sorry, try again." errors.
 */
package com.pelnetec.mbhitech.bullrummy.Utility;

import android.app.AlertDialog;
import android.content.Context;

public class Utility {

    public static void callDialog(String message, Context context) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
    }
}
