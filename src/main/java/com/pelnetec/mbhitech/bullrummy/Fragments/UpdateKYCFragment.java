/*
 * Shows and edits a user's KYC record: email, mobile number, a chosen ID proof type, a PAN number,
 * and images of the ID proof and the PAN card. When its view is created it loads the saved record
 * from the server, filling in and locking any fields the server already has. At the same time it
 * fetches the SMS gateway settings that OTP messages use later. Saving sends the text fields
 * first; only when the server reports success are the picked images uploaded in turn, ID proof
 * then PAN card, under one progress dialog shared through the pd field and dismissed at the end of
 * that chain. Mobile verification creates an OTP, registers it with the server, texts it, and
 * compares the typed code locally before asking the server to mark the number verified.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.SpinnerAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.squareup.picasso.Picasso;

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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the save button through its own onClick; every other button gets an anonymous listener
 * in onCreateView. All working state lives in fields that network callbacks read and write when
 * they complete, so the order in which those callbacks finish decides what each one sees.
 */
public class UpdateKYCFragment extends Fragment implements View.OnClickListener {
    String login_username, userId;
    Context context;
    SharedPreferences myPreferences;
    /**
     * chooseFileType is set to "IdProof" or "Pan" just before the chooser opens; onActivityResult
     * treats any value other than "IdProof" as the PAN slot.
     */
    String id_proof, pan_card, chooseFileType = "";
    Button save, btn_id_proof_upload, btn_pan_num_upload, btn_email_verify, btn_mobile_verify;
    EditText emailid, mobile;
    EditText pancard;
    Spinner idproof;
    /**
     * Holds only the last picked image for the on-screen preview; the uploads decode the image
     * again on their own.
     */
    private Bitmap bitmap;
    ImageView panImage, idProofImage;
    /**
     * An empty path means no image has been picked for that slot, and the save chain uses these
     * paths to decide which uploads to run. otp stays empty until addOtp creates one; after that
     * the same code is reused for every resend and for the verify request.
     */
    String panImagePath = "", otp = "";
    String idProofImagePath = "";
    ProgressDialog pd;
    SpinnerAdapter sAdapter;
    TextView txtPanCardStatus, txtIdProofStatus, txtMobileNoStatus, txtEmailStatus;
    Dialog mobileDialog;
    String selectedProof = "";
    TextView txtIdProof, txtPanFilePath;
    /**
     * Index 0 is the placeholder entry. Save validation and callSaveKYCDetail both compare against
     * its exact text, and getKycDetails turns a server value into a spinner position with indexOf
     * on this list.
     */
    ArrayList<String> idProofArray = new ArrayList<>();
    private Uri idProofFilePath, panFilePath;
    /**
     * Both image picks share this request code, so onActivityResult tells them apart only through
     * chooseFileType.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Written by uploadIdProof and uploadPanCard just before each starts its task, and read by
     * that task's doInBackground.
     */
    String idProofBase64, panBase64;
    private static final int STORAGE_PERMISSION_CODE = 123;
    /**
     * Five letters, then four digits, then one letter, for example ABCDE1234F. It is used with
     * find, so it can match inside longer text; the save handler pairs it with an exact length-10
     * check.
     */
    final String pan_pattern = "(([A-Za-z]{5})([0-9]{4})([a-zA-Z]{1}))";
    /**
     * Filled by getSMSGatewayDetails from the first gateway record. sendOtp sends whatever is held
     * here, which is still empty if that request has not finished or has failed.
     */
    String senderId = "", authenticationKey = "";

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    public UpdateKYCFragment() {
    }


    /**
     * Stores the two values in the argument Bundle, which the framework keeps when the fragment is
     * recreated; onCreate reads them back into mParam1 and mParam2.
     */
    public static UpdateKYCFragment newInstance(String param1, String param2) {
        UpdateKYCFragment fragment = new UpdateKYCFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor, and in that
        // case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update_kyc, container, false);
        // This context comes from the inflated view, and the preference reads and the later
        // failure dialogs use it.
        context = rootView.getContext();
        txtIdProof = (TextView) rootView.findViewById(R.id.txtIdProof);
        txtPanFilePath = (TextView) rootView.findViewById(R.id.txtPanFilePath);
        btn_id_proof_upload = (Button) rootView.findViewById(R.id.btn_id_proof_upload);
        btn_pan_num_upload = (Button) rootView.findViewById(R.id.btn_pan_num_upload);
        txtEmailStatus = (TextView) rootView.findViewById(R.id.txtEmailStatus);
        txtMobileNoStatus = (TextView) rootView.findViewById(R.id.txtMobileNoStatus);
        txtIdProofStatus = (TextView) rootView.findViewById(R.id.txtIdProofStatus);
        txtPanCardStatus = (TextView) rootView.findViewById(R.id.txtPanCardStatus);
        idProofImage = (ImageView) rootView.findViewById(R.id.idProofImage);
        panImage = (ImageView) rootView.findViewById(R.id.panImage);
        btn_email_verify = (Button) rootView.findViewById(R.id.btn_email_verify);
        btn_mobile_verify = (Button) rootView.findViewById(R.id.btn_mobile_verify);

        // Asks for permission to read external storage before any image is picked, because getPath
        // and the uploads read image files by path. It returns at once if the permission is
        // already granted.
        requestStoragePermission();


        // Login data lives in the RummyStoreLogin preferences. USERNAME and USERID default to
        // empty strings, and those values are sent as they are in every request.
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);

        login_username = myPreferences.getString("USERNAME", "");
        userId = myPreferences.getString("USERID", "");
        myPreferences.getString("EMAILID", "");
        myPreferences.getString("MOBILENO", "");
        myPreferences.getString("PAN_CODE", "");

        emailid = (EditText) rootView.findViewById(R.id.etxt_kyc_email_id);
        mobile = (EditText) rootView.findViewById(R.id.etxt_kyc_mobile_num);
        idproof = (Spinner) rootView.findViewById(R.id.spinner_id_proof);
        pancard = (EditText) rootView.findViewById(R.id.etxt_kyc_pan_card_number);

        // The placeholder must stay first and keep this exact spelling, because several checks
        // compare against it by text.
        idProofArray.add("Please Select an Option");
        idProofArray.add("Aadhar Card");
        idProofArray.add("Ration Card");
        idProofArray.add("Voter ID");
        idProofArray.add("Passport");
        idProofArray.add("Driving License");

        sAdapter = new SpinnerAdapter(getActivity(), idProofArray);
        idproof.setAdapter(sAdapter);

        idproof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                // Updated on every selection, including the placeholder; the save validation reads
                // this value to reject the placeholder.
                selectedProof = idProofArray.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent) {

            }
        });

        btn_id_proof_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the slot before the chooser opens is what sends the returned image to
                // the ID proof fields instead of the PAN fields.
                chooseFileType = "IdProof";
                showFileChooser();
            }
        });

        btn_pan_num_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFileType = "Pan";
                showFileChooser();
            }
        });
        btn_email_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is only checked for being non-empty; the server decides whether the
                // address is usable.
                if (emailid.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please enter email id", Toast.LENGTH_SHORT).show();
                } else {
                    sendEmailVerificationMail();
                }
            }
        });
        btn_mobile_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mobile.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please enter mobile no", Toast.LENGTH_SHORT).show();
                } else if (mobile.getText().toString().length() < 10 || mobile.getText().toString().length() > 10) {
                    Toast.makeText(getActivity(), "Invalid mobile no", Toast.LENGTH_SHORT).show();
                } else {
                    addOtp();
                }
            }
        });
        save = (Button) rootView.findViewById(R.id.btn_kyc_save);
        save.setOnClickListener(this);


        // Both requests start together and finish in any order. The blocking dialog shown by
        // getKycDetails covers only the KYC request, not the gateway request.
        getKycDetails();
        getSMSGatewayDetails();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_kyc_save:
                // All four inputs must be filled and the spinner must be off its placeholder. The
                // image picks are optional at this point.
                if (emailid.getText().toString().equals("") || mobile.getText().toString().equals("") || (pancard.getText().toString().equals("")) ||
                        selectedProof.equals("Please Select an Option")) {
                    Toast.makeText(getActivity(), "Please fill all the details", Toast.LENGTH_SHORT).show();
                } else {
                    // The pattern test runs first, then the exact length. With a length of exactly
                    // 10 and a pattern that needs 10 characters, find can only succeed on the
                    // whole text. For example, "ABCDE1234F" passes, while "xABCDE1234F" contains a
                    // match but fails on its length of 11.
                    boolean is_pan_valid = regex_matcher(pancard.getText().toString());
                    if (!is_pan_valid) {
                        Toast.makeText(getActivity(), "Invalid PAN number", Toast.LENGTH_SHORT).show();
                    } else if (pancard.length() > 10 || pancard.length() < 10) {
                        Toast.makeText(getActivity(), "Invalid PAN number", Toast.LENGTH_SHORT).show();
                    } else {
                        callSaveKYCDetail();
                    }
                }

                break;
        }
    }

    /**
     * Returns true when the PAN pattern occurs anywhere in the input. After a successful find,
     * group 0 is the whole match, so result stays true; a failed find gives false.
     */
    private boolean regex_matcher(String panNum) {
        Pattern pattern = Pattern.compile(pan_pattern);
        //create a matcher with an input string
        Matcher matcher = pattern.matcher(panNum);
        boolean result = matcher.find();
        if (result) {
            if (matcher.group(0) != null) {
                result = true;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Loads the sender id and key from the first element of sms_gateway_details, and only when the
     * status is exactly success. An empty array shows a toast, and a JSON error is only printed,
     * so the fields keep their previous values.
     */
    public void getSMSGatewayDetails() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_sms_gateway_details.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response = null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("success")) {
                        JSONArray jsonArry = jsonObject.getJSONArray("sms_gateway_details");
                        if (jsonArry.length() != 0) {
                            senderId = jsonArry.getJSONObject(0).getString("senderid");
                            authenticationKey = jsonArry.getJSONObject(0).getString("userkey");
                        } else {
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /**
     * Shows a blocking progress dialog, requests the user's KYC record and fills the form from the
     * first element of kyc_details. A text value counts as present only when it is neither empty
     * nor the literal text null. Present values are shown and their fields disabled so they can't
     * be edited again. The method is called again after a save, an upload or a mobile verification
     * succeeds, to refresh the screen.
     */
    private void getKycDetails() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams requestParams = new RequestParams();
        requestParams.put("username", login_username);
        requestParams.put("user_id", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_kyc_details.php?", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                // Dismissing before parsing means a malformed reply can't leave the blocking
                // dialog open.
                pd.dismiss();
                String response = null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("kyc_details");
                        if (jsonArray.length() != 0) {

                            if (jsonArray.getJSONObject(0).getString("email") != null && !jsonArray.getJSONObject(0).getString("email").equals("") && !jsonArray.getJSONObject(0).getString("email").equals("null")) {
                                emailid.setText(jsonArray.getJSONObject(0).getString("email"));
                                emailid.setEnabled(false);
                            }

                            if (jsonArray.getJSONObject(0).getString("mobile_no") != null && !jsonArray.getJSONObject(0).getString("mobile_no").equals("") && !jsonArray.getJSONObject(0).getString("mobile_no").equals("null")) {
                                mobile.setText(jsonArray.getJSONObject(0).getString("mobile_no"));
                                mobile.setEnabled(false);
                            }
                            // The status texts are shown exactly as the server sends them. A
                            // status of Verified, in any letter case, hides the matching verify
                            // button.
                            txtEmailStatus.setText(jsonArray.getJSONObject(0).getString("email_status"));
                            txtMobileNoStatus.setText(jsonArray.getJSONObject(0).getString("mobile_status"));
                            txtIdProofStatus.setText(jsonArray.getJSONObject(0).getString("id_proof_status"));
                            txtPanCardStatus.setText(jsonArray.getJSONObject(0).getString("pan_status"));
                            if (jsonArray.getJSONObject(0).getString("email_status").equalsIgnoreCase("Verified")) {
                                btn_email_verify.setVisibility(View.GONE);
                            }
                            if (jsonArray.getJSONObject(0).getString("mobile_status").equalsIgnoreCase("Verified")) {
                                btn_mobile_verify.setVisibility(View.GONE);
                            }

                            if (jsonArray.getJSONObject(0).getString("pan_no") != null && !jsonArray.getJSONObject(0).getString("pan_no").equals("") && !jsonArray.getJSONObject(0).getString("pan_no").equals("null")) {
                                pancard.setText(jsonArray.getJSONObject(0).getString("pan_no"));
                                pancard.setEnabled(false);
                            }
                            // Only a value that exactly matches an entry in idProofArray is
                            // applied. The spinner is locked unless that value is the placeholder;
                            // for example, "Passport" selects index 4 and disables the spinner.
                            if (jsonArray.getJSONObject(0).getString("id_proof") != null && idProofArray.contains(jsonArray.getJSONObject(0).getString("id_proof")) && !jsonArray.getJSONObject(0).getString("id_proof").equals("null")) {
                                if (!jsonArray.getJSONObject(0).getString("id_proof").equals("Please Select an Option")) {
                                    idproof.setEnabled(false);
                                }
                                idproof.setSelection(idProofArray.indexOf(jsonArray.getJSONObject(0).getString("id_proof")));

                            }

                            // A stored image URL hides the upload button and loads the image from
                            // BASE_IMAGE_URL plus the relative path. The label shows the relative
                            // path, not a local file.
                            if (jsonArray.getJSONObject(0).getString("id_proof_url") != null && !jsonArray.getJSONObject(0).getString("id_proof_url").equals("") && !jsonArray.getJSONObject(0).getString("id_proof_url").equals("null")) {
                                btn_id_proof_upload.setVisibility(View.GONE);
                                idProofImage.setVisibility(View.VISIBLE);
                                Picasso.with(getActivity()).load(Constants.BASE_IMAGE_URL + jsonArray.getJSONObject(0).getString("id_proof_url")).into(idProofImage);
                                txtIdProof.setText(jsonArray.getJSONObject(0).getString("id_proof_url"));
                            }


                            if (jsonArray.getJSONObject(0).getString("pan_card_url") != null && !jsonArray.getJSONObject(0).getString("pan_card_url").equals("") && !jsonArray.getJSONObject(0).getString("pan_card_url").equals("null")) {
                                btn_pan_num_upload.setVisibility(View.GONE);
                                txtPanFilePath.setText(jsonArray.getJSONObject(0).getString("pan_card_url"));
                                panImage.setVisibility(View.VISIBLE);
                                Picasso.with(getActivity()).load(Constants.BASE_IMAGE_URL + jsonArray.getJSONObject(0).getString("pan_card_url")).into(panImage);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", context);

            }
        });
    }

    /**
     * Gathers the form into request params, turning the placeholder into an empty id_proof. The
     * email field is not part of these params, and both URL params go out empty because the images
     * are sent by separate upload requests afterwards. pan_card is also kept in a field for
     * callDialog.
     */
    private void callSaveKYCDetail() {
        // Reads the spinner's current item directly, not selectedProof, so the value matches what
        // is on screen.
        id_proof = idproof.getSelectedItem().toString();
        if (id_proof.equalsIgnoreCase("Please Select an Option")) {
            id_proof = "";
        }
        pan_card = pancard.getText().toString();

        RequestParams requestParams = new RequestParams();

        requestParams.put("username", login_username);
        requestParams.put("id_proof", id_proof);
        requestParams.put("pan_no", pan_card);
        requestParams.put("mobile", mobile.getText().toString());
        requestParams.put("id_proof_url", "");
        requestParams.put("pan_url", "");

        invokeSaveKYCDetail(requestParams);
    }

    /**
     * Sends the text fields and starts the image chain when the status equals the exact success
     * sentence. The progress dialog it creates stays open across the uploads and is dismissed by
     * whichever step ends the chain. Any other status, or a JSON error, only dismisses the dialog
     * and shows no message.
     */
    private void invokeSaveKYCDetail(RequestParams requestParams) {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "update_kyc.php?", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String response = null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    // The status must match this whole sentence; differently worded text takes the
                    // else branch like a failure.
                    if (jsonObject.optString("status").equals("KYC Documents Updated Successfully.")) {

                        // Selected images are uploaded one after another; the progress dialog stays until the last one
                        if (!idProofImagePath.equals("")) {
                            // When a PAN image is also picked, the ID proof task starts the PAN
                            // upload itself once it succeeds, which is why this branch does not
                            // call uploadPanCard.
                            uploadIdProof();
                        } else if (!panImagePath.equals("")) {
                            uploadPanCard();
                        } else {
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            Toast.makeText(getActivity(), "KYC update successfully", Toast.LENGTH_SHORT).show();
                            getKycDetails();
                        }


                    } else {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                } catch (JSONException e) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Utility.callDialog("Sorry, try again.", context);
            }
        });
    }


    /**
     * Asks the server to email a verification link to the typed address. Only a status of True
     * shows a toast; any other status is silent apart from closing the dialog.
     */
    private void sendEmailVerificationMail() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams requestParams = new RequestParams();
        requestParams.put("email", emailid.getText().toString());
        requestParams.put("user_id", userId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "send_email_verification_email.php?", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response = null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("True")) {
                        Toast.makeText(getActivity(), "Email verification link send to email id", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", context);

            }
        });
    }

    /**
     * Registers the OTP with the server for this user and number. On any HTTP success it texts the
     * code and opens the entry dialog; the reply body is not inspected.
     */
    private void addOtp() {
        SecureRandom rand = new SecureRandom();
        // The OTP is generated once and reused for resends
        if (otp.equals("")) {
            // nextInt(200000) gives 0 to 199999, so the code lies between 100000 and 299999 and
            // always has six digits; for example, a draw of 42 becomes 100042.
            int number = (rand.nextInt(200000) + 100000);
            otp = String.valueOf(number);
        }

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams requestParams = new RequestParams();
        requestParams.put("otp", otp);
        requestParams.put("user_id", userId);
        requestParams.put("mobile_no", mobile.getText().toString());
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "add_otp.php?", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                sendOtp();
                openMobileNoVerificationDialog();
            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", context);

            }
        });

    }

    /**
     * Texts the current otp through an external SMS HTTP endpoint, using the sender id and key
     * loaded by getSMSGatewayDetails. The reply is only logged. A failure shows the retry dialog,
     * but the verification dialog opened by addOtp stays up.
     */
    private void sendOtp() {
        String message = "Your OTP for mobile number verification is " + otp;
        RequestParams requestParams = new RequestParams();
        requestParams.put("country", "91");
        requestParams.put("sender", senderId);
        requestParams.put("route", "4");
        requestParams.put("mobiles", mobile.getText().toString());
        requestParams.put("authkey", authenticationKey);
        requestParams.put("message", message);

        AsyncHttpClient client = new AsyncHttpClient();
        final String url = Constants.server("https://api.msg91.com/api/sendhttp.php?");
        client.get(url, requestParams, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String respose = new String(bytes);
                Log.e("Send Otp response", respose);

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Utility.callDialog("Sorry, try again.", context);

            }
        });

    }

    /**
     * Each call builds a new dialog and replaces mobileDialog. Verify compares the typed text with
     * otp exactly, so a code with a leading space fails. Only a match dismisses the dialog and
     * calls verifyMobileNo. Resend texts the same otp again without registering it with the server
     * a second time.
     */
    public void openMobileNoVerificationDialog() {
        mobileDialog = new Dialog(getActivity());
        mobileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mobileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mobileDialog.setContentView(R.layout.dialog_mobile_no_verification);
        final EditText edtOtp = (EditText) mobileDialog.findViewById(R.id.edtOtp);
        Button button_save = (Button) mobileDialog.findViewById(R.id.btnVerify);
        Button button_resend = (Button) mobileDialog.findViewById(R.id.btnResend);
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtOtp.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please enter OTP", Toast.LENGTH_SHORT).show();
                } else if (!edtOtp.getText().toString().equals(otp)) {
                    Toast.makeText(getActivity(), "OTP is not valid", Toast.LENGTH_SHORT).show();
                } else {
                    mobileDialog.dismiss();
                    verifyMobileNo();
                }
            }
        });
        button_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });

        mobileDialog.show();


    }

    /**
     * Sends the OTP and number to the server. On a status of True it reloads the record, so the
     * mobile status label updates and the verify button hides.
     */
    private void verifyMobileNo() {
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams requestParams = new RequestParams();
        requestParams.put("otp", otp);
        requestParams.put("mobile_no", mobile.getText().toString());
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "verify_mobile_no.php?", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                pd.dismiss();
                String response = null;
                try {
                    response = new String(bytes);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("status").equals("True")) {
                        Toast.makeText(getActivity(), "Your mobile no is verified successfully", Toast.LENGTH_SHORT).show();
                        getKycDetails();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }


            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", context);

            }
        });


    }


    /**
     * Opens a chooser for any image type; the picked image comes back to onActivityResult under
     * PICK_IMAGE_REQUEST.
     */
    private void showFileChooser() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a content uri are ignored, leaving the earlier
        // selection for that slot in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            if (chooseFileType.equalsIgnoreCase("IdProof")) {
                idProofFilePath = data.getData();
                try {
                    // The decoded bitmap is only a preview. The resolved path also marks this slot
                    // as picked for the save chain, and an IOException leaves the slot's previous
                    // path unchanged.
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), idProofFilePath);
                    idProofImagePath = getPath(idProofFilePath);
                    txtIdProof.setText(idProofImagePath);
                    idProofImage.setVisibility(View.VISIBLE);
                    idProofImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                panFilePath = data.getData();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), panFilePath);
                    panImagePath = getPath(panFilePath);
                    txtPanFilePath.setText(panImagePath);
                    panImage.setVisibility(View.VISIBLE);
                    panImage.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
    }


    // Resolves a picked document uri to a file path via its media store id
    public String getPath(Uri uri) {
        // Works in two queries. The first reads the first column of the first row and keeps the
        // text after its last colon, so "image:57" gives "57". The second looks that id up among
        // external media images and returns its DATA column. If no row matches, the uri's last
        // path segment is returned instead, and BitmapFactory may not be able to open it; the
        // upload methods then fall back to the uri.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        String document_id = cursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        cursor.close();

        cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : uri.getLastPathSegment();
        cursor.close();

        return path;
    }

    private void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return;
        }

        ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);

        ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }


    //This method will be called when the user will tap on allow or deny
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        //Checking the request code of our request
        if (requestCode == STORAGE_PERMISSION_CODE) {
            //If permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //Displaying a toast
                Toast.makeText(getActivity(), "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
            } else {
                //Displaying another toast if permission is not granted
                Toast.makeText(getActivity(), "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void callUploadIdProof() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadIdProof();
            }
        });
        thread.start();
    }

    /**
     * Decodes the picked image, first from the resolved file path and, if that yields null, from
     * the content uri. It then re-encodes the image as JPEG at quality 90 and stores it as Base64
     * in idProofBase64 before starting the upload task, which reads that field. Decoding and
     * encoding run on the calling thread; only the HTTP post runs in the task.
     */
    private void uploadIdProof() {
        Log.e("path", "----------------" + getPath(idProofFilePath));
        Bitmap bitmap = BitmapFactory.decodeFile(getPath(idProofFilePath));
        if (bitmap == null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), idProofFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] bitMapData = stream.toByteArray();
        // Flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks when it is sent as a
        // form value.
        idProofBase64 = Base64.encodeToString(bitMapData, 2);
        Log.e("base64", "-----" + idProofBase64);
        new uploadIdProofToServer().execute();

    }

    private void callUploadPanCard() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadPanCard();
            }
        });
        thread.start();
    }

    /**
     * Follows the same steps as uploadIdProof for the PAN slot, writing panBase64 and starting the
     * PAN upload task.
     */
    private void uploadPanCard() {
        Log.e("path", "----------------" + getPath(panFilePath));
        Bitmap bitmap = BitmapFactory.decodeFile(getPath(panFilePath));
        if (bitmap == null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), panFilePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        byte[] bitMapData = stream.toByteArray();
        panBase64 = Base64.encodeToString(bitMapData, 2);
        Log.e("base64", "-----" + panBase64);
        new uploadPanCardToServer().execute();

    }

    /**
     * Posts the PAN image as a URL-encoded form in doInBackground and passes Success or Error to
     * onPostExecute. It is the last step of the save chain whether it started directly or after
     * the ID proof upload, so it dismisses pd and reloads the record itself.
     */
    public class uploadPanCardToServer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Keeps the text after the last slash, so /sdcard/Pictures/pan.jpg gives pan.jpg. A
            // path with no slash is used whole, because lastIndexOf returns -1.
            String panFileName = getPath(panFilePath).substring(getPath(panFilePath).lastIndexOf("/") + 1);
            ArrayList <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("base64", panBase64));
            nameValuePairs.add(new BasicNameValuePair("file_name", panFileName));
            nameValuePairs.add(new BasicNameValuePair("username", login_username));

            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(Constants.BASE_URL + "update_pan_card_image.php?");
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Any HTTP response counts as Success, since the body is only logged; only an
                // exception produces Error.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                Log.v("log_tag", "In the try Loop" + EntityUtils.toString(entity));

            } catch (Exception e) {
                Log.v("log_tag", "Error in http connection " + e.toString());
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            pd.dismiss();
            if (!"Success".equals(aVoid)) {
                Utility.callDialog("Sorry, try again.", context);
                return;
            }
            Toast.makeText(getActivity(), "KYC update successfully", Toast.LENGTH_SHORT).show();
            getKycDetails();
        }
    }


    /**
     * Sends the same kind of post for the ID proof; its onPostExecute decides whether the chain
     * continues to the PAN image.
     */
    public class uploadIdProofToServer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            String idProofFileName = getPath(idProofFilePath).substring(getPath(idProofFilePath).lastIndexOf("/") + 1);
            ArrayList <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("base64", idProofBase64));
            nameValuePairs.add(new BasicNameValuePair("file_name", idProofFileName));
            nameValuePairs.add(new BasicNameValuePair("username", login_username));

            try {
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httppost = new HttpPost(Constants.BASE_URL + "update_id_proof_image.php");
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                HttpEntity entity = response.getEntity();
                Log.v("log_tag", "In the try Loop" + EntityUtils.toString(entity));

            } catch (Exception e) {
                Log.v("log_tag", "Error in http connection " + e.toString());
                return "Error";
            }

            return "Success";
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            // Error ends the chain with the retry dialog. On success the work passes to
            // uploadPanCard when a PAN image is picked, leaving pd open for that task to dismiss;
            // otherwise the chain finishes here.
            if (!"Success".equals(aVoid)) {
                pd.dismiss();
                Utility.callDialog("Sorry, try again.", context);
            } else if (!panImagePath.equals("")) {
                uploadPanCard();
            } else {
                pd.dismiss();
                Toast.makeText(getActivity(), "KYC update successfully", Toast.LENGTH_SHORT).show();
                getKycDetails();
            }


        }
    }


    /**
     * Shows a one-button message dialog that can't be closed by touching outside it. When OK is
     * tapped and the message is the save-success sentence, a non-empty pan_card is stored as
     * PAN_CODE in the login preferences and the PAN field is locked. This step relies on pan_card
     * having been set by callSaveKYCDetail.
     */
    private void callDialog(String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView dialog_text = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        dialog_text.setText(message);
        TextView dialog_ok = (TextView) dialog.findViewById(R.id.simple_dialog_ok);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (message.equals("KYC Documents Updated Successfully.")) {
                    SharedPreferences.Editor editor = myPreferences.edit();

                    if (!pan_card.equals("")) {
                        editor.putString("PAN_CODE", pan_card);
                        pancard.setEnabled(false);
                    }
                    editor.apply();
                }
            }
        });
    }
}
