/*
 * Shows one support ticket as a conversation and lets the user reply with text or with an image.
 * The ticket id, status, opening message and date arrive as intent extras. The opening message is
 * kept as a synthetic entry at index 0, both in onCreate and after every reload. callHelpSupport
 * fetches the replies, rebuilds the list and adapter, then calls updateUnreadMessage. A text reply
 * goes through sendReply; an image goes through the permission check, the picker, a preview
 * dialog, base64 JPEG encoding and an AsyncTask POST. Both reply paths clear the input and reload
 * the thread on success, and a ticket whose status is "Close" hides the reply bar.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.HelpSupportDetailsListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.HelpSupportDetailItem;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpSupportDetailsActivity extends AppCompatActivity {

    private static final int STORAGE_PERMISSION_CODE = 123;
    TextView txtToolbar;
    ImageView img_logo,imgSendMessage,imgAttachment;
    /**
     * message and createDate default to "", but supportId and status stay null until they are read
     * from the extras.
     */
    String message = "", createDate ="",imageFilePath = "",supportId,status,imageBase64;
    RecyclerView helpSupportDetailsRecyclerView;
    HelpSupportDetailsListAdapter hAdapter;
    EditText edtMessage;
    HelpSupportDetailItem helpSupportDetailItem;
    ProgressDialog pd;
    LinearLayout replyLinear;
    /**
     * Adapter data; index 0 is always the synthetic opening message, and server replies follow it
     * in response order.
     */
    List<HelpSupportDetailItem> helpSupportDetailData = new ArrayList<>();
    /**
     * Request code matched in onActivityResult to recognise the image picker's result.
     */
    private int PICK_IMAGE_REQUEST = 1;

    private Bitmap bitmap;
    /**
     * Uri of the last picked image; uploadImage and doInBackground both resolve it again through
     * getPath, so it must stay set until the upload finishes.
     */
    private Uri imageFilePathURI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_support_details);

        txtToolbar = (TextView)findViewById(R.id.txtToolbar);
        img_logo = (ImageView)findViewById(R.id.img_logo);
        imgSendMessage = (ImageView)findViewById(R.id.imgSendMessage);
        imgAttachment = (ImageView)findViewById(R.id.imgAttachment);
        helpSupportDetailsRecyclerView = (RecyclerView)findViewById(R.id.helpSupportDetailsRecyclerView);

        edtMessage = (EditText)findViewById(R.id.edtMessage);
        replyLinear = (LinearLayout)findViewById(R.id.replyLinear);

        Intent intent = getIntent();
        // The caller must supply extras, because status is dereferenced a few lines below; if
        // extras exist but a key is missing, that value becomes "".
        if (intent.getExtras() != null) {
            supportId = intent.getExtras().getString("id", "");
            status = intent.getExtras().getString("status", "");
            message = intent.getExtras().getString("message", "");
            createDate = intent.getExtras().getString("createDate", "");
        }

        /* ------- Add First Message VERY IMPORTANT -------- */
        helpSupportDetailItem = new HelpSupportDetailItem();
        // Marker values (id and ticketId "-1", msgBy "0", type "0") set this entry apart from
        // server rows; the success handler repeats the same block so the opening message survives
        // every reload.
        helpSupportDetailItem.id = "-1";
        helpSupportDetailItem.ticketId = "-1";
        helpSupportDetailItem.msg = message;
        helpSupportDetailItem.msgBy = "0";
        helpSupportDetailItem.createdDate = createDate;
        helpSupportDetailItem.type = "0";
        helpSupportDetailItem.imagePath = "";
        helpSupportDetailItem.fileType = "";
        helpSupportDetailData.add(helpSupportDetailItem);
        /* ------- Add First Message VERY IMPORTANT -------- */

        if(status.equalsIgnoreCase("Close")){
            replyLinear.setVisibility(View.GONE);
        }

        imgSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected; whitespace-only text is still sent.
                if (edtMessage.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please insert message", Toast.LENGTH_SHORT).show();
                } else {

                    sendReply();
                }
            }
        });

        imgAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The runtime storage check runs only from API 22 through API 28; every other
                // version goes straight to the picker.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (ActivityCompat.checkSelfPermission(HelpSupportDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 is the value onRequestPermissionsResult checks for; if
                        // the user denies, nothing further happens.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                    } else {
                        showFileChooser();
                    }
                } else {
                    showFileChooser();
                }
            }
        });

        callHelpSupport();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked because exactly one permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showFileChooser();
            }
        }
    }

    public void startSelectImageActivity() {
        Intent intent = new Intent(this, SelectImageActivity.class);
        startActivity(intent);
    }

    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's result returns to onActivityResult under PICK_IMAGE_REQUEST.
        startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, is ignored.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageFilePathURI = data.getData();
            try {
                // The full image is decoded for the preview; an IOException here skips the dialog
                // entirely.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageFilePathURI);
                imageFilePath = getPath(imageFilePathURI);
                Log.e("File Path ", imageFilePath);


                final Dialog dialog = new Dialog(HelpSupportDetailsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_send_image);
                dialog.setCancelable(false);
                ImageView replyImageView = (ImageView) dialog.findViewById(R.id.replyImage);
                EditText edtReplyMessage = (EditText) dialog.findViewById(R.id.edtReplyMessage);

                Button btnSendImage = (Button) dialog.findViewById(R.id.btnSendImage);
                Button btnCancelDialog = (Button) dialog.findViewById(R.id.btnCancelDialog);

                replyImageView.setImageBitmap(bitmap);
                // The dialog is pre-filled with the main box's current text, and the dialog's
                // text, not the main box's, is what gets uploaded.
                edtReplyMessage.setText(edtMessage.getText().toString());

                btnCancelDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnSendImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed first because the upload task shows its own
                        // progress dialog.
                        uploadImage(edtReplyMessage.getText().toString());
                    }
                });

                dialog.show();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Resolves a content Uri to a file path in two queries. It takes the first column of the first
     * row, keeps the text after the last ':' as an image id (e.g. "image:42" becomes "42"), then
     * looks up that id's DATA column in MediaStore.
     */
    public String getPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();

        cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        // If no MediaStore row matches that id, the Uri's last path segment is returned in place
        // of a full path.
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : uri.getLastPathSegment();
        cursor.close();
        return path;
    }

    private void callHelpSupport() {
        RequestParams rp = new RequestParams();
        // Only the ticket id is sent; the server returns every reply for it.
        rp.put("supportId", supportId);

        invokeHelpSupport(rp);
    }

    private void invokeHelpSupport(RequestParams rp) {

        // show a progress dialog
        pd = new ProgressDialog(HelpSupportDetailsActivity.this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false); // set cancelable to false
        pd.show();

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "get_help_support_reply_details.php?", rp, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    // JSON Object
                    String str = new String(responseBody);

                    JSONObject obj = new JSONObject(str);
                    // On a non-success status the list is left as it was, and the adapter below is
                    // rebuilt from it.
                    if (obj.optString("status").equals("success")) {
                        // The list is cleared and the synthetic opening message is re-added, so
                        // index 0 stays the opening message after each reload.
                        helpSupportDetailData.clear();

                        /* ------- Add First Message VERY IMPORTANT -------- */
                        helpSupportDetailItem = new HelpSupportDetailItem();
                        helpSupportDetailItem.id = "-1";
                        helpSupportDetailItem.ticketId = "-1";
                        helpSupportDetailItem.msg = message;
                        helpSupportDetailItem.msgBy = "0";
                        helpSupportDetailItem.createdDate = createDate;
                        helpSupportDetailItem.type = "0";
                        helpSupportDetailItem.imagePath = "";
                        helpSupportDetailItem.fileType = "";
                        helpSupportDetailData.add(helpSupportDetailItem);
                        /* ------- Add First Message VERY IMPORTANT -------- */

                        JSONArray array = obj.getJSONArray("help_support_details");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject mJsonObj = array.getJSONObject(i);
                            helpSupportDetailItem = new HelpSupportDetailItem();

                            helpSupportDetailItem.id = mJsonObj.optString("id");
                            helpSupportDetailItem.ticketId = mJsonObj.optString("ticketid");
                            helpSupportDetailItem.msg = mJsonObj.optString("msg");
                            helpSupportDetailItem.msgBy = mJsonObj.optString("msgby");
                            helpSupportDetailItem.createdDate = mJsonObj.optString("created_date");
                            helpSupportDetailItem.type = mJsonObj.optString("type");
                            helpSupportDetailItem.imagePath = mJsonObj.optString("imagePath");
                            helpSupportDetailItem.fileType = mJsonObj.optString("fileType");

                            helpSupportDetailData.add(helpSupportDetailItem);
                        }
                    }

                    hAdapter = new HelpSupportDetailsListAdapter(HelpSupportDetailsActivity.this, helpSupportDetailData);
                    helpSupportDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    helpSupportDetailsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Scrolls to the newest entry: with three replies the list holds four items,
                    // so the position is 3.
                    helpSupportDetailsRecyclerView.scrollToPosition(helpSupportDetailData.size() - 1);
                    helpSupportDetailsRecyclerView.setAdapter(hAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                /* --------------- Update Unread Message ----------------------- VERY IMPORTANT ---------- */
                updateUnreadMessage();
                /* --------------- Update Unread Message ----------------------- VERY IMPORTANT ---------- */

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", HelpSupportDetailsActivity.this);
            }
        });
    }

    private void sendReply() {
        pd = new ProgressDialog(HelpSupportDetailsActivity.this);
        pd.setMessage("\tLoading...");
        pd.setCancelable(false); // set cancelable to false
        pd.show();

        RequestParams rp = new RequestParams();
        rp.put("supportId", supportId);
        // The reply text travels as a query parameter of the GET request.
        rp.put("message", edtMessage.getText().toString());


        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "insert_help_support_reply.php?", rp, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    // JSON Object
                    String str = new String(responseBody);

                    Log.e("Response",str);
                    JSONObject obj = new JSONObject(str);

                    // This endpoint signals success with "True", unlike the "success" checked by
                    // the fetch; any other value leaves the text in the box and shows no message.
                    if (obj.optString("status").equals("True")) {
                        edtMessage.setText("");
                        // Reloading the thread is what makes the new reply appear in the list.
                        callHelpSupport();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", HelpSupportDetailsActivity.this);
            }
        });
    }

    /**
     * Sends the ticket id to the server's unread-message update; the response is only logged,
     * while a failure shows the retry dialog.
     */
    private void updateUnreadMessage(){
        RequestParams rp = new RequestParams();
        rp.put("ticketId",  supportId);

        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(Constants.BASE_URL + "update_unread_message.php?", rp, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // JSON Object
                    String str = new String(responseBody);
                    Log.e("Response",str);
                    JSONObject obj = new JSONObject(str);
                    obj.optString("response").equals("true");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Utility.callDialog("Sorry, try again.", HelpSupportDetailsActivity.this);
            }
        });
    }

    private void callUploadImage() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
            }
        });
        thread.start();
    }

    /**
     * First decodes the file at the resolved path; if that yields null (for example when getPath
     * fell back to a bare segment), it uses the bitmap decoded for the preview.
     */
    private void uploadImage(final String message) {

        Log.e("path", "----------------" + getPath(imageFilePathURI));
        Bitmap bm = BitmapFactory.decodeFile(getPath(imageFilePathURI));
        if (bm == null) bm = bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Every image is re-encoded as JPEG at quality 90, whatever its original format.
        bm.compress(Bitmap.CompressFormat.JPEG, 90, baos); //bm is the bitmap object
        byte[] byteArrayImage = baos.toByteArray();

        // NO_WRAP keeps the base64 on one line; the result is stored in a field because the
        // background task reads it from there.
        imageBase64 = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP);
        Log.e("base64", "-----" + imageBase64);

        // The dialog's text becomes params[0] in doInBackground.
        new uploadImageToServer().execute(message);
    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread, so only the pre and post steps touch views.
     */
    public class uploadImageToServer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(HelpSupportDetailsActivity.this);
            pd.setMessage("\tUploading...");
            pd.setCancelable(false); // set cancelable to false
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String message = params[0];
            String path = getPath(imageFilePathURI);
            // The file name is the text after the last '/'; a path with no slash is used whole.
            String fileName = path.substring(getPath(imageFilePathURI).lastIndexOf("/") + 1);

            // form fields sent to the upload script
            List<NameValuePair> dataToServer = new ArrayList<NameValuePair>();

            dataToServer.add(new BasicNameValuePair("supportId", supportId));
            dataToServer.add(new BasicNameValuePair("base64", imageBase64));
            dataToServer.add(new BasicNameValuePair("file_name", fileName));
            dataToServer.add(new BasicNameValuePair("message", message));

            //Applying UrlEncodedFormEntity and passing NameValuePair
            try {
                //creating an object HttpClient to pass url
                HttpClient httpClient = new DefaultHttpClient();

                HttpPost httpPost = new HttpPost(Constants.BASE_URL + "upload_user_reply_imges.php");

                // The fields go as a URL-encoded form body, which carries the whole base64 image.
                httpPost.setEntity(new UrlEncodedFormEntity(dataToServer));

                HttpResponse httpResponse = httpClient.execute(httpPost);
                HttpEntity httpEntity = httpResponse.getEntity();
                // The body is only logged; any HTTP status counts as success, and only a thrown
                // exception leads to a null result.
                Log.v("log_tag", "In the try Loop" + EntityUtils.toString(httpEntity));
            } catch (Exception e) {
                Log.v("log_tag", "Error in http connection " + e.toString());
                return null;
            }
            return "Success";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            pd.dismiss();
            // Null means the request threw, so the input is kept and the retry dialog is shown.
            if (s == null) {
                Utility.callDialog("Sorry, try again.", HelpSupportDetailsActivity.this);
                return;
            }
            // On success the input is cleared and the thread is reloaded to show the uploaded
            // image.
            edtMessage.setText("");
            callHelpSupport();
        }
    }
}
