/*
 * Lets the player pick a deal rummy table by player count and point value, then asks the server
 * for a matching table and opens the game screen for it. onCreateView reads the "ParentFragment"
 * argument to choose between free and cash play, loads the matching chip balance from shared
 * preferences and wires every control. The seek bar and the plus and minus controls keep range,
 * pointValue and the label in step. Play Now checks the balance against the chosen point value
 * before checkTableExist sends the search request. A found table is recorded in the shared
 * Constants.number_of_table_joined list, and its index there is handed to FreePlayerBaseActivity.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashDealRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreeDealRummyGameSelectFragment;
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

public class DealGameOptionFragment extends Fragment {

    Button btnDeal1, btnDeal2,btnMyJoinTable, btnShowTable, btnTwoPlayer, btnSixPlayer, btnPlayNow;
    /**
     * Player count sent as "no_of_player"; only "2" or "6" are ever set, and the default "2"
     * matches the six-player button being drawn unselected in onCreateView.
     */
    String noOfPlayer = "2";
    /**
     * Chosen point value as text. The default "10" is what seek bar step 0 maps to, so it is right
     * before the bar is touched.
     */
    String pointValue = "10";
    TextView txtPointValue, txtGameTypeText;
    SeekBar pointSeekBar;
    /**
     * Copy of the "ParentFragment" argument. Only "FreeGame" and "CashGame" change behaviour; any
     * other value leaves the balance at 0, sends no "game" parameter and makes Show Table do
     * nothing.
     */
    String game = "";
    ProgressDialog pd;
    /**
     * Balance in chips for the current mode, parsed once when the view is created, so it does not
     * follow later changes to the stored value.
     */
    double play_chips = 0;
    /**
     * Seek bar step from 0 to 7, mirrored here so the plus and minus controls can step it;
     * onProgressChanged writes it back whenever the bar moves.
     */
    int range = 0;
    /**
     * Refilled on each successful search; only its first element is ever read.
     */
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();
    LinearLayout minusRangeLinear, plusRangeLinear, gameTypeLinear;
    ImageView gameTypeImage;
    SharedPreferences preference;



    public DealGameOptionFragment() {



    }


    /**
     * Binds views, sets the mode from the arguments and attaches every listener; state set here
     * (game, play_chips) is read later by the Play Now handler and checkTableExist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_deal_game_option, container, false);


        btnShowTable = rootView.findViewById(R.id.btnShowTable);
        btnTwoPlayer = rootView.findViewById(R.id.btnTwoPlayer);
        btnSixPlayer = rootView.findViewById(R.id.btnSixPlayer);
        btnPlayNow = rootView.findViewById(R.id.btnPlayNow);
        txtPointValue = rootView.findViewById(R.id.txtPointValue);
        txtGameTypeText = rootView.findViewById(R.id.txtGameTypeText);
        pointSeekBar = rootView.findViewById(R.id.pointSeekBar);
        btnDeal1 = rootView.findViewById(R.id.btnDeal1);
        btnDeal2 = rootView.findViewById(R.id.btnDeal2);
        btnMyJoinTable = rootView.findViewById(R.id.btnMyJoinTable);
        minusRangeLinear = rootView.findViewById(R.id.minusRangeLinear);
        plusRangeLinear = rootView.findViewById(R.id.plusRangeLinear);
        gameTypeLinear = rootView.findViewById(R.id.gameTypeLinear);
        gameTypeImage = rootView.findViewById(R.id.gameTypeImage);


        // Six-player and second deal buttons start with no background and white text, matching the
        // default noOfPlayer of "2".
        btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
        btnSixPlayer.setBackground(null);

        btnDeal2.setTextColor(getActivity().getResources().getColor(R.color.white));
        btnDeal2.setBackground(null);


        // Precondition: the arguments must hold "ParentFragment", otherwise game is null and the
        // equals call below throws.
        game = getArguments().getString("ParentFragment");
        // One preference file serves both modes; only the key differs (PLAY_CHIPS for free,
        // REAL_CHIPS for cash), each falling back to "0" when absent.
        preference = getActivity().getSharedPreferences("RummyStoreLogin", 0);

        if (game.equals("FreeGame")) {
            String chips = preference.getString("PLAY_CHIPS", "0");
            play_chips = Double.parseDouble(chips);
            txtGameTypeText.setText("Free Game");
            gameTypeImage.setImageResource(R.drawable.free_game);
        } else if (game.equals("CashGame")) {
            String chips = preference.getString("REAL_CHIPS", "0");
            play_chips = Double.parseDouble(chips);
            txtGameTypeText.setText("Cash Game");
            gameTypeImage.setImageResource(R.drawable.cash_game);
        }



        // Opens the full table list for the current mode, replacing content_frame and pushing onto
        // the back stack so Back returns here.
        btnShowTable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (game.equals("FreeGame")) {

                    Fragment fragment = new FreeDealRummyGameSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ParentFragment", "FreeGame");
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();

                } else if (game.equals("CashGame")) {

                    Fragment fragment = new CashDealRummyGameSelectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ParentFragment", "CashGame");
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();

                }
            }
        });

        // Goes back to the mode options screen, passing the same game string so it keeps the mode,
        // with a slide-in-from-left animation.
        gameTypeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment fragment = new GameOptionsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ParentFragment", game);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                transaction.replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
            }
        });

        // The two player-count buttons act as a toggle: each sets noOfPlayer and swaps the
        // selected background and text colour between them.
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
            public void onClick(View v) {

                noOfPlayer = "6";
                btnSixPlayer.setBackgroundResource(R.drawable.select_players_btn);
                btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnTwoPlayer.setBackground(null);
            }
        });

        plusRangeLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Upper bound 7 is the last step in the point map below; setProgress fires
                // onProgressChanged, which updates range, pointValue and the label.
                if (!(range == 7)) {
                    range++;
                    pointSeekBar.setProgress(range);
                }
            }
        });

        minusRangeLinear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Stops at step 0, which maps to 10 points.
                if (!(range == 0)) {
                    range--;
                    pointSeekBar.setProgress(range);
                }
            }
        });

        pointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Fires for user drags and for setProgress from the plus and minus controls alike, so
            // this is the single place that turns a step into pointValue.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Map the seek bar step to a point value and display it in the textview
                int val = progress;
                range = progress;
                // Step-to-point table, e.g. step 3 gives 100 and step 7 gives 1000; a step outside
                // 0 to 7 would keep its raw number as the value.
                if (progress == 0) {
                    val = 10;
                } else if (progress == 1) {
                    val = 25;
                } else if (progress == 2) {
                    val = 50;
                } else if (progress == 3) {
                    val = 100;
                } else if (progress == 4) {
                    val = 200;
                } else if (progress == 5) {
                    val = 300;
                } else if (progress == 6) {
                    val = 500;
                } else if (progress == 7) {
                    val = 1000;
                }
                // Kept as text because it goes straight into the request parameters and is parsed
                // again for the balance check.
                pointValue = String.valueOf(val);
                txtPointValue.setText(val + "");

            }
        });

        btnPlayNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Balance must be strictly greater than the point value: with 100 chips, a
                // 100-point choice shows the balance dialog while a 50-point one starts the
                // search.
                if (play_chips > Double.parseDouble(pointValue)) {
                    checkTableExist();
                } else {
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        // Opens the list of tables the user has joined, with no arguments.
        btnMyJoinTable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Fragment fragment = new MyGameFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
            }
        });

        return rootView;
    }

    private void checkTableExist() {

        // Not cancelable, so the user cannot start a second search while this one is pending; both
        // response callbacks dismiss it.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();
        RequestParams params = new RequestParams();
        params.put("no_of_player", noOfPlayer);
        params.put("point", pointValue);
        // The server is sent the spaced display names, not the argument strings.
        if (game.equals("FreeGame")) {
            params.put("game", "Free Game");
        } else if (game.equals("CashGame")) {
            params.put("game", "Cash Game");
        }
        params.put("game_type", "Deal Rummy");
        Log.e("noOfPlayer", noOfPlayer);
        AsyncHttpClient client = new AsyncHttpClient();
        // Asynchronous GET; the handler's callbacks run later, possibly after the fragment has
        // left its activity.
        client.get(Constants.BASE_URL + "search_deal_player_table.php?", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                pd.dismiss();

                // The fragment may be detached by the time the reply arrives; returning here
                // avoids using a null activity for the toast or intent.
                if (getActivity() == null) {
                    return;
                }

                try {
                    String str = new String(response);

                    JSONObject object = new JSONObject(str);
                    // Any status other than "success" shows the toast asking for a different
                    // value.
                    if (object.optString("status").equals("success")) {
                        JSONArray jsonArray = object.getJSONArray("table_details");
                        // A successful reply with an empty table list leaves the screen as it is,
                        // with no message.
                        if(jsonArray.length()!=0){
                            freePointRummyTableList.clear();
                            // Reads only index 0, the first table the server offered; the list was
                            // just cleared, so get(0) below is that table.
                            for (int i = 0; i < 1; i++) {
                                FreePointRummyTableDetail freePointRummyTableDetailObject = new FreePointRummyTableDetail();
                                JSONObject rummytable = jsonArray.optJSONObject(i);
                                // optString gives an empty string for a missing key, so absent
                                // fields arrive as "" rather than throwing.
                                freePointRummyTableDetailObject.table_id = rummytable.optString("table_id");
                                freePointRummyTableDetailObject.table_name = rummytable.optString("table_name");
                                freePointRummyTableDetailObject.game_type = rummytable.optString("game_type");
                                freePointRummyTableDetailObject.point_value = rummytable.optString("point_value");
                                freePointRummyTableDetailObject.min_entry = rummytable.optString("min_entry");
                                freePointRummyTableDetailObject.status = rummytable.optString("status");
                                freePointRummyTableDetailObject.player_capacity = rummytable.optString("player_capacity");
                                freePointRummyTableDetailObject.game = rummytable.optString("game");
                                freePointRummyTableDetailObject.table_type = rummytable.optString("table_type");
                                freePointRummyTableDetailObject.pool = rummytable.optString("pool");
                                freePointRummyTableDetailObject.table_no = rummytable.optString("table_no");
                                freePointRummyTableDetailObject.creared_on = rummytable.optString("creared_on");
                                freePointRummyTableDetailObject.joker_type = rummytable.optString("joker_type");
                                freePointRummyTableDetailObject.table_status = rummytable.optString("table_status");
                                freePointRummyTableDetailObject.updated_on = rummytable.optString("updated_on");
                                freePointRummyTableList.add(freePointRummyTableDetailObject);
                            }


                            // These values are copied into a MultiTable; note that table_type
                            // takes the row's "game" value, not its "table_type".
                            FreePointRummyTableDetail freeObj = freePointRummyTableList.get(0);
                            String min_entry = freeObj.min_entry;
                            String player_capacity = freeObj.player_capacity;
                            String group_id = freeObj.table_id;
                            String game_type = freeObj.game_type;
                            String table_type = freeObj.game;
                            String table_name = freeObj.table_name;
                            String poolAmount = freeObj.pool;
                            // Local that hides the field of the same name; it carries the table's
                            // point value from the server, and that is what goes into the intent
                            // extra.
                            String pointValue = freeObj.point_value;
                            Log.e("PoolAmount", poolAmount);

                            int positionTable = 0;
                            MultiTable multiTable_obj = new MultiTable();
                            multiTable_obj.table_id = group_id;
                            multiTable_obj.game_type = game_type;
                            multiTable_obj.table_min_entry = min_entry;
                            multiTable_obj.table_type = table_type;
                            multiTable_obj.table_capacity = player_capacity;
                            multiTable_obj.table_name = table_name;
                            multiTable_obj.poolamount = poolAmount;
                            multiTable_obj.pointvalue = pointValue;
                            // Registers the table in the shared joined-tables list once per
                            // table_id; positionTable ends as its index, whether found or
                            // appended.
                            Boolean is_table_already_added = false;
                            if (Constants.number_of_table_joined.size() > 0) {
                                for (int k = 0; k < Constants.number_of_table_joined.size(); k++) {
                                    if (Constants.number_of_table_joined.get(k).table_id.equals(multiTable_obj.table_id)) {
                                        is_table_already_added = true;
                                        positionTable = k;
                                        break;
                                    }
                                }
                                // Example: with two tables already joined and this id new, it is
                                // appended and positionTable becomes 2; if its id matched entry 0,
                                // positionTable stays 0.
                                if (!is_table_already_added) {
                                    Constants.number_of_table_joined.add(multiTable_obj);
                                    positionTable = Constants.number_of_table_joined.size() - 1;
                                }
                            } else {
                                Constants.number_of_table_joined.add(multiTable_obj);
                                positionTable = Constants.number_of_table_joined.size() - 1;
                            }
                            // Opens the same game activity for free and cash mode, with request
                            // code 1; "Position" is the index into the shared joined-tables list.
                            Intent in = new Intent(getActivity(), FreePlayerBaseActivity.class);
                            in.putExtra("Min_Table_Value", min_entry);
                            in.putExtra("Group_Id", group_id);
                            in.putExtra("Position", positionTable);
                            in.putExtra("Table_Name", table_name);
                            in.putExtra("Pool_Amount", poolAmount);
                            in.putExtra("pointValue", pointValue);
                            startActivityForResult(in, 1);
                        }
                    } else {
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }

                }catch (JSONException e) {
                    // Malformed JSON is only logged; the progress dialog is already gone, so the
                    // user sees no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }
        });
    }
    /**
     * Modal message box with one OK button; touching outside does not close it, only OK does.
     */
    private void callSimpledialog(String text) {

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView txt = dialog.findViewById(R.id.simple_dialog_text);
        txt.setText(text);
        TextView txt_ok = dialog.findViewById(R.id.simple_dialog_ok);
        txt_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

}
