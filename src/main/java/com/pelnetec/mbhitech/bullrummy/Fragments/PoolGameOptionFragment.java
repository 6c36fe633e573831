/*
 * Lets a player pick pool rummy settings (two or six players, a 101 or 201 pool, and a point value
 * from an eight-step seek bar) for either a free or a cash game, chosen by the "ParentFragment"
 * argument. The selection listeners store their choices in the fields noOfPlayer, poolValue,
 * pointValue and range, and checkTableExist later reads those same fields to build its request.
 * Play Now compares the chip balance read from shared preferences with the point value and only
 * then asks the server for a matching table. On success the first returned table is recorded in
 * the shared Constants.number_of_table_joined list and FreePlayerBaseActivity is started for it.
 * Other controls replace this fragment with the table list, the game options screen or the
 * joined-games screen.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPoolRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePoolRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the current selection in fields rather than reading the views back, so the request always
 * uses whatever the last click or seek-bar change stored.
 */
public class PoolGameOptionFragment extends Fragment {

    Button  btnShowTable, btnTwoPlayer, btnSixPlayer , btnPlayNow ,btn100Pool, btn200Pool,
            btnMyJoinTable;
    TextView txtPointValue ,txtGameTypeText;
    SeekBar pointSeekBar;
    SharedPreferences preference;
    /**
     * Read once in onCreateView from shared preferences and not refreshed while the fragment
     * lives; it stays 0.0 when the game type is neither "FreeGame" nor "CashGame".
     */
    double play_chips = 0.0;
    ProgressDialog pd;
    /**
     * Defaults match the initial screen: two players, and point 10, which is seek-bar step 0.
     */
    String noOfPlayer = "2", pointValue = "10";
    /**
     * Matches the 101 button being the one left highlighted in onCreateView.
     */
    String poolValue = "101 Pools";
    /**
     * Mirrors the seek-bar progress index, kept between 0 and 7 by the plus and minus controls; it
     * is the index, not the point value.
     */
    int range = 0;
    /**
     * Either "FreeGame" or "CashGame"; it picks the chip balance, the header text, the table-list
     * fragment and the "game" request parameter.
     */
    String game = "";
    LinearLayout gameTypeLinear, minusRangeLinear, plusRangeLinear;
    ImageView gameTypeImage;

    /**
     * Holds at most the one table parsed from the latest response, because it is cleared before
     * each add.
     */
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pool_game_option, container, false);

        btnShowTable = (Button)view.findViewById(R.id.btnShowTable);
        btnTwoPlayer = (Button)view.findViewById(R.id.btnTwoPlayer);
        btnSixPlayer = (Button)view.findViewById(R.id.btnSixPlayer);
        btnPlayNow = (Button)view.findViewById(R.id.btnPlayNow);
        txtPointValue = (TextView)view.findViewById(R.id.txtPointValue);
        txtGameTypeText = (TextView)view.findViewById(R.id.txtGameTypeText);
        pointSeekBar = (SeekBar)view.findViewById(R.id.pointSeekBar);
        btn100Pool = (Button)view.findViewById(R.id.btn100Pool);
        btn200Pool = (Button)view.findViewById(R.id.btn200Pool);
        btnMyJoinTable = (Button)view.findViewById(R.id.btnMyJoinTable);
        minusRangeLinear = (LinearLayout)view.findViewById(R.id.minusRangeLinear);
        plusRangeLinear = (LinearLayout)view.findViewById(R.id.plusRangeLinear);
        gameTypeLinear = (LinearLayout)view.findViewById(R.id.gameTypeLinear);
        gameTypeImage = (ImageView)view.findViewById(R.id.gameTypeImage);


        Bundle bundle = getArguments();
        // If there are no arguments, or no "ParentFragment" key, bundle or game is null and the
        // equals calls below throw a NullPointerException.
        game = bundle.getString("ParentFragment");

        preference = getActivity().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);

        if (game.equals("FreeGame")){
            // A missing key falls back to "0"; a stored value that is not numeric makes
            // parseDouble throw NumberFormatException.
            play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS","0"));
            txtGameTypeText.setText("Free Game");
            gameTypeImage.setImageResource(R.drawable.free_game);
        }else if (game.equals("CashGame")){
            play_chips = Double.parseDouble(preference.getString("REAL_CHIPS","0"));
            txtGameTypeText.setText("Cash Game");
            gameTypeImage.setImageResource(R.drawable.cash_game);
        }

        // Opens the table list for the same game type, passing "ParentFragment" on so that screen
        // knows which game it serves.
        btnShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (game.equals("FreeGame")){
                    FreePoolRummyGameSelectFragment fragment = new FreePoolRummyGameSelectFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("ParentFragment", "FreeGame");
                    fragment.setArguments(bundle);

                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();

                }else if (game.equals("CashGame")){
                    CashPoolRummyGameSelectFragment fragment = new CashPoolRummyGameSelectFragment();

                    Bundle bundle = new Bundle();
                    bundle.putString("ParentFragment", "CashGame");
                    fragment.setArguments(bundle);

                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
                }
            }
        });

        // Goes back to the game options screen with a slide animation, passing the current game
        // type through.
        gameTypeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameOptionsFragment fragment = new GameOptionsFragment();

                Bundle bundle = new Bundle();
                bundle.putString("ParentFragment", game);
                fragment.setArguments(bundle);

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left,R.anim.slide_out_right);
                fragmentTransaction.replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
            }
        });

        // Clears the six-player and 201-pool buttons so that two players and 101 pools look
        // selected, matching the field defaults.
        btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
        btnSixPlayer.setBackground(null);

        btn200Pool.setTextColor(getActivity().getResources().getColor(R.color.white));
        btn200Pool.setBackground(null);

        // This listener and the six-player one form a toggle: each stores its count and swaps the
        // highlight and text colour between the two buttons.
        btnTwoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOfPlayer = "2";
                btnTwoPlayer.setBackgroundResource(R.drawable.select_players_btn);
                btnTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnSixPlayer.setBackground(null);
            }
        });

        btnSixPlayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                noOfPlayer = "6";
                btnSixPlayer.setBackgroundResource(R.drawable.select_players_btn);
                btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnTwoPlayer.setBackground(null);

            }
        });

        // Same toggle pattern as the player buttons, but for the pool size sent as the "pool"
        // parameter.
        btn100Pool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poolValue = "101 Pools";
                btn100Pool.setBackgroundResource(R.drawable.select_players_btn);
                btn100Pool.setTextColor(getActivity().getResources().getColor(R.color.black));
                btn200Pool.setTextColor(getActivity().getResources().getColor(R.color.white));
                btn200Pool.setBackground(null);
            }
        });

        btn200Pool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poolValue = "201 Pools";
                btn200Pool.setBackgroundResource(R.drawable.select_players_btn);
                btn200Pool.setTextColor(getActivity().getResources().getColor(R.color.black));
                btn100Pool.setTextColor(getActivity().getResources().getColor(R.color.white));
                btn100Pool.setBackground(null);
            }
        });

        // Stops at 7, the last mapped step. setProgress fires onProgressChanged, which updates
        // pointValue and the label; for example range 2, then plus gives range 3 and point 100.
        plusRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(range !=7) {
                    range++;
                    pointSeekBar.setProgress(range);
                }
            }
        });

        // Stops at 0; like plus, it relies on the seek-bar listener to refresh pointValue and the
        // label.
        minusRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (range!=0){
                    range--;
                    pointSeekBar.setProgress(range);
                }
            }
        });

        pointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Stored before i is overwritten below, so range keeps the index used by the plus
                // and minus controls.
                range = i;
                // Maps the step index to a point value: 0 to 10, 1 to 25, 2 to 50, 3 to 100, 4 to
                // 200, 5 to 300, 6 to 500 and 7 to 1000.
                if (i==0){
                    i = 10;
                }else if (i==1){
                    i = 25;
                }else if (i==2){
                    i = 50;
                }else  if (i==3){
                    i = 100;
                }else if (i==4){
                    i = 200;
                }else if (i==5){
                    i =300;
                }else if (i==6){
                    i = 500;
                }else if (i == 7){
                    i = 1000;
                }

                pointValue = String.valueOf(i);
                txtPointValue.setText(i+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        btnPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The comparison is strict, so a balance equal to the point value is refused. For
                // example, 100 chips with point 100 shows the insufficient-balance dialog, while
                // 101 chips goes on to search.
                if (play_chips > Double.parseDouble(pointValue)){
                    checkTableExist();
                }else{
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        btnMyJoinTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyGameFragment fragment = new MyGameFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
            }
        });

        return view;
    }


    /**
     * Sends the current selection to the server and, when a table is found, joins it. The progress
     * dialog cannot be cancelled, and both callbacks dismiss it before doing anything else.
     */
    private void checkTableExist(){

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();


        params.put("no_of_player", noOfPlayer);
        params.put("point",pointValue);

        // The server expects the spaced form ("Free Game" or "Cash Game"), not the internal
        // "FreeGame"/"CashGame" value.
        if (game.equals("FreeGame")){
            params.put("game","Free Game");
        }else if (game.equals("CashGame")){
            params.put("game","Cash Game");
        }


        params.put("game_type","Pool Rummy");
        params.put("pool",poolValue);

        Log.e("noOfPlayer",noOfPlayer);

        // The request runs asynchronously, so the handler below may run after the fragment has
        // left the screen.
        client.get(Constants.BASE_URL + "search_pool_player_table.php?", params ,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();

                // The fragment may be detached by the time the response arrives; stopping here
                // avoids using a null activity for the toast or the intent.
                if (getActivity() == null) {
                    return;
                }
                try {
                    // JSON Object
                    String responseStr = new String(responseBody);
                    JSONObject obj = new JSONObject(responseStr);


                    // Any status other than "success" shows the toast. A success with an empty
                    // table_details array does nothing beyond closing the progress dialog. A
                    // missing table_details array throws JSONException, which is caught below.
                    if (obj.optString("status").equals("success")) {

                        JSONArray result = obj.getJSONArray("table_details");
                        if (result.length() != 0) {
                            freePointRummyTableList.clear();

                            // Only the first table in the array is used; any others are ignored.
                            FreePointRummyTableDetail serverTable = new FreePointRummyTableDetail();
                            JSONObject detailObj = result.optJSONObject(0);

                            serverTable.table_id = detailObj.optString("table_id");
                            serverTable.table_name = detailObj.optString("table_name");
                            serverTable.game_type = detailObj.optString("game_type");
                            serverTable.point_value = detailObj.optString("point_value");
                            serverTable.min_entry = detailObj.optString("min_entry");
                            serverTable.status = detailObj.optString("status");
                            serverTable.player_capacity = detailObj.optString("player_capacity");
                            serverTable.game = detailObj.optString("game");
                            serverTable.table_type = detailObj.optString("table_type");
                            serverTable.pool = detailObj.optString("pool");
                            serverTable.table_no = detailObj.optString("table_no");
                            serverTable.creared_on = detailObj.optString("creared_on");
                            serverTable.joker_type = detailObj.optString("joker_type");
                            serverTable.table_status = detailObj.optString("table_status");
                            serverTable.updated_on = detailObj.optString("updated_on");

                            freePointRummyTableList.add(serverTable);

                            // Reads back the entry just added, which is the same object as
                            // serverTable.
                            FreePointRummyTableDetail tableDetail = freePointRummyTableList.get(0);

                            String min_entry = tableDetail.min_entry;
                            String player_capacity = tableDetail.player_capacity;
                            String table_id = tableDetail.table_id;
                            String game_type = tableDetail.game_type;
                            String game = tableDetail.game;
                            String table_name = tableDetail.table_name;
                            String pool = tableDetail.pool;
                            String point_value = tableDetail.point_value;

                            Log.e("PoolAmount",pool);

                            MultiTable multiTable = new MultiTable();
                            multiTable.table_id = table_id;
                            multiTable.game_type = game_type;
                            multiTable.table_min_entry = min_entry;
                            // table_type here gets the server's "game" field, not its "table_type"
                            // field.
                            multiTable.table_type = game;
                            multiTable.table_capacity = player_capacity;
                            multiTable.table_name = table_name;
                            multiTable.poolamount = pool;
                            multiTable.pointvalue = point_value;

                            // position is the index in the shared joined-tables list. A table
                            // already there is reused by table_id, so it is never added twice. For
                            // example, with tables A and B joined, a response for B gives position
                            // 1 with no add, while a response for C appends it and gives position
                            // 2.
                            int position = 0;
                            boolean check =  false;
                            if (Constants.number_of_table_joined.size() > 0){
                                for (int i =0; i<Constants.number_of_table_joined.size();i++){
                                    if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)){
                                        check = true;
                                        position = i;
                                        break;
                                    }
                                }

                                if (!check){
                                    Constants.number_of_table_joined.add(multiTable);
                                    position = Constants.number_of_table_joined.size() - 1;
                                }

                            }else{
                                Constants.number_of_table_joined.add(multiTable);
                                position = Constants.number_of_table_joined.size() - 1;
                            }


                            // Passes the table's own values from the response, not the values
                            // chosen on this screen, and starts it with request code 1.
                            Intent i = new Intent(getActivity(),FreePlayerBaseActivity.class);
                            i.putExtra("Min_Table_Value", min_entry);
                            i.putExtra("Group_Id", table_id);
                            i.putExtra("Position", position);
                            i.putExtra("Table_Name", table_name);
                            i.putExtra("Pool_Amount", pool);
                            i.putExtra("pointValue", point_value);
                            startActivityForResult(i, 1);

                        }

                    }else{
                        Toast.makeText (getActivity () , "Table not found please select different value", Toast.LENGTH_SHORT).show ();
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged; the progress dialog is already closed,
                    // so the screen simply returns to idle.
                    e.printStackTrace();

                }

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Dismissed before the activity check so that the blocking dialog never stays up
                // after a failed request.
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Every failure, whatever its status code, is reported as a connection problem.
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",getActivity());
            }
        });
    }

    /**
     * Shows a message in a custom dialog layout; outside touches do not close it, and the OK view
     * dismisses it.
     */
    private void callSimpledialog(String msg){
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView text = (TextView)dialog.findViewById(R.id.simple_dialog_text);
        text.setText(msg);

        TextView ok_button = (TextView)dialog.findViewById(R.id.simple_dialog_ok);
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
