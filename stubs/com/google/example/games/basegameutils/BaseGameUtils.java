// A small working replacement of the games sample helper (never published to a registry),
// written from its callers in MainActivity: message dialogs and starting a sign-in resolution.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
    /** A dialog with the message and an OK button. */
    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    /** Shows the message for a failed activity result. */
    public static void showActivityResultError(Activity activity, int requestCode, int resultCode, int messageId) {
        // Shows messageId whatever resultCode is; the sample helper chose its message from
        // resultCode.
        makeSimpleDialog(activity, activity.getString(messageId)).show();
    }

    /** Starts the result's resolution and returns true; else shows the message and returns false. */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String message) {
        if (result.hasResolution()) {
            try {
                // client is unused; the sample helper reconnected it when starting the resolution
                // failed.
                result.startResolutionForResult(activity, requestCode);
                return true;
            } catch (IntentSender.SendIntentException e) {
                // falls through to the message
            }
        }
        makeSimpleDialog(activity, message).show();
        return false;
    }
}
