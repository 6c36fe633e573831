/*
 * Checks the ticket conversation screen, reached by tapping a row's viewMessage button in the
 * ticket list. One test reads the thread, sends a text reply and then an image reply chosen
 * through a chooser result. It checks that each reply lands in the store's "replies" array and
 * that the image is kept under "files". The other test refuses an empty reply and hides the reply
 * bar of a closed ticket. The nested Gallery provider answers for the image uri with a file in the
 * TemporaryFolder, so Gallery.image must be set before the provider is queried.
 */
package com.pelnetec.mbhitech.bullrummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportDetailsActivityTest {

    /**
     * TemporaryFolder removes the image file after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiStandIn api;

    @Before
    public void start() {
        api = TestApp.api();
    }

    /** Opens the ticket list as the app does and taps the row of the ticket. */
    private HelpSupportDetailsActivity open(int row) throws Exception {
        // Signs in on every call, so one test can open two tickets in turn; the wait makes sure
        // the list holds more than row children before the tap.
        TestApp.signIn(api, "alice");
        HelpAndSupportActivity list = Robolectric.buildActivity(HelpAndSupportActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestApp.waitFor("the tickets", () -> rows.getChildCount() > row);
        rows.getChildAt(row).findViewById(R.id.viewMessage).performClick();
        // The intent started by the tap carries the chosen ticket to the details screen.
        return Robolectric.buildActivity(HelpSupportDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheConversationAndKeepsATextAndAnImageReply() throws Exception {
        HelpSupportDetailsActivity chat = open(0);
        TestApp.waitForText(chat, "My deposit is not shown | 2024-06-01 08:00:00 | We are checking it | 2024-06-01 09:00:00");
        JSONArray replies = api.store().getJSONArray("replies");
        // Opening the thread marks the first reply read in the store; the check holds the api lock
        // while reading it, as this file does whenever it touches the store.
        TestApp.waitFor("the reply read", () -> {
            synchronized (api) {
                return replies.optJSONObject(0).optString("read").equals("1");
            }
        });

        EditText message = chat.findViewById(R.id.edtMessage);
        message.setText("Any news?");
        chat.findViewById(R.id.imgSendMessage).performClick();
        // The box clears only when the send is answered, so an empty box means the reply was
        // stored.
        TestApp.waitFor("the reply sent", () -> message.getText().length() == 0); // the box itself shows the text until the answer
        TestApp.waitForText(chat, "Any news?");
        // reply() gives "ticketid msg type fileType", with 0 when fileType is empty: ticket 1,
        // text "Any news?", type 0, no file.
        assertEquals("1 Any news? 0 0", reply(replies, 1));
        assertEquals("", message.getText().toString());

        // Gallery.image is static and is set before the provider is registered, so query and
        // openFile find the file.
        Gallery.image = folder.newFile("shot.png");
        Files.write(Gallery.image.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        Robolectric.setupContentProvider(Gallery.class, "media");
        chat.findViewById(R.id.imgAttachment).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feeds the chooser's own intent back as a successful result carrying the gallery uri; id
        // 7 matches the row Gallery returns.
        shadowOf(chat).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // After the image result the screen shows a dialog with a caption box and a send button.
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.edtReplyMessage)).setText("Screenshot");
        send.findViewById(R.id.btnSendImage).performClick();

        TestApp.waitForText(chat, "Screenshot");
        // Type 1 with fileType "image" marks an image reply to ticket 1 with the caption.
        assertEquals("1 Screenshot 1 image", reply(replies, 2));
        String file = replies.getJSONObject(2).getString("imagePath");
        // The stored path joins uploads/support/, the ticket id 1 and the file name shot.png.
        assertEquals("uploads/support/1_shot.png", file);
        // A non-empty entry under "files" shows the uploaded bytes were kept.
        assertFalse(api.store().getJSONObject("files").getString(file).isEmpty());
    }

    @Test
    public void refusesAnEmptyReplyAndHidesTheReplyBarOfAClosedTicket() throws Exception {
        // Adds ticket 2 for user 1 with status "Close"; it shows as the second row of the list.
        synchronized (api) {
            api.store().getJSONArray("tickets").put(new JSONObject().put("id", "2").put("user_id", "1").put("subject", "Game")
                    .put("message", "Table froze").put("msg_status", "Close").put("created_date", "2024-06-02 10:00:00"));
        }
        HelpSupportDetailsActivity open = open(0);
        open.findViewById(R.id.imgSendMessage).performClick();
        // The refusal is a toast, and the reply bar of the open ticket stays visible.
        assertEquals("Please insert message", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, open.findViewById(R.id.replyLinear).getVisibility());

        HelpSupportDetailsActivity closed = open(1);
        TestApp.waitForText(closed, "Table froze | 2024-06-02 10:00:00");
        assertEquals(View.GONE, closed.findViewById(R.id.replyLinear).getVisibility());
        // Only the stored reply remains, so neither the empty send nor the closed ticket added
        // one.
        assertEquals(1, api.store().getJSONArray("replies").length());
    }

    /**
     * Formats a stored reply as one line of its ticket id, text, type and file type, using " 0"
     * for an empty file type.
     */
    private static String reply(JSONArray replies, int i) throws Exception {
        JSONObject r = replies.getJSONObject(i);
        return r.getString("ticketid") + " " + r.getString("msg") + " " + r.getString("type") + (r.getString("fileType").isEmpty() ? " 0" : " " + r.getString("fileType"));
    }

    /**
     * Base64 text that is decoded and written as the bytes of the gallery's image file.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    /** The phone's media store as the gallery hands an image on: every row is the test's image file. */
    public static class Gallery extends ContentProvider {
        static File image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Whatever the uri or selection, the cursor has the columns _ID and DATA and one row:
            // id "7" and the image file's path.
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            rows.addRow(new Object[] {"7", image.getPath()});
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the same file read-only for any uri and mode.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Reports image/png for every uri.
            return "image/png";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report no rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
