/*
 * A picker step with no screen of its own: on first creation it opens the system chooser for any
 * image type, and once the user picks an image or backs out, it returns the result to its caller
 * and finishes.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SelectImageActivity extends AppCompatActivity {

    /**
     * onActivityResult checks this request code to tell the pick apart from other results.
     */
    private int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped on recreation, such as after a rotation, so a second chooser is not
        // launched while the first is still pending.
        if (savedInstanceState == null) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_IMAGE_REQUEST);
        }
    }

    /** Hands the chosen image back as the result's data Uri (what HelpSupportDetailsActivity reads), or RESULT_CANCELED. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The read-permission flag passes on to the caller the access to this content Uri that
            // this activity was granted.
            setResult(RESULT_OK, new Intent().setData(data.getData()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } else {
            setResult(RESULT_CANCELED);
        }
        // The activity finishes in every case, so the caller always gets a result.
        finish();
    }
}
