/*
 * Lets the player choose point-rummy table settings: a player count of 2 or 6, and a point value
 * step that carries a minimum entry. It then asks the server for a matching table and opens the
 * game activity for it. onCreateView wires all views and listeners, and the seek bar listener is
 * the one place that turns a step index into pointValue and minEntry. The plus and minus buttons
 * drive that listener through setProgress. Play Now compares the stored chip balance with minEntry
 * before calling checkTableExist, which records the returned table in the shared
 * Constants.number_of_table_joined list. The "ParentFragment" argument, "FreeGame" or "CashGame",
 * decides which balance is read, which label and image are shown, which table list opens and which
 * game name is sent.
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
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPointRummyGameSelectFragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePointRummyGameSelectFragment;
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

public class PointGameOptionFragment extends Fragment {
    /**
     * Login preference store; it is read once in onCreateView to get the chip balance for the
     * chosen game kind.
     */
    SharedPreferences preference;
    Button btnShowTable, btnTwoPlayer, btnSixPlayer, btnPlayNow, btnMyJoinTable;
    TextView txtPointValue, txtMinEntry, txtGameTypeText;
    SeekBar pointSeekBar;
    /**
     * noOfPlayer and pointValue are kept as strings because they go straight into the request
     * parameters. Their defaults match two players and seek bar step 0.
     */
    String noOfPlayer = "2", pointValue = "0.05", game = "";
    /**
     * The default of 4 is the minimum entry for step 0, so Play Now checks correctly before the
     * seek bar is ever moved.
     */
    int minEntry = 4;
    LinearLayout minusRangeLinear, plusRangeLinear, gameTypeLinear;
    /**
     * The balance is read once when the view is created and is not refreshed while this fragment
     * stays open. It stays 0 if game is neither "FreeGame" nor "CashGame".
     */
    double play_chips = 0;
    /**
     * Mirrors the seek bar progress. The plus and minus handlers keep it between 0 and 9, and
     * onProgressChanged writes it back so that drags and button steps stay in sync.
     */
    int range = 0;
    ImageView gameTypeImage;
    /**
     * A new dialog is created for each request in checkTableExist and dismissed in both response
     * callbacks.
     */
    ProgressDialog pd;
    /**
     * Holds at most the one table parsed from the latest search response, because it is cleared
     * before each add.
     */
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_point_game_option, container, false);

        btnShowTable = (Button) view.findViewById(R.id.btnShowTable);
        btnTwoPlayer = (Button) view.findViewById(R.id.btnTwoPlayer);
        btnSixPlayer = (Button) view.findViewById(R.id.btnSixPlayer);
        btnPlayNow = (Button) view.findViewById(R.id.btnPlayNow);
        btnMyJoinTable = (Button) view.findViewById(R.id.btnMyJoinTable);
        txtPointValue = (TextView) view.findViewById(R.id.txtPointValue);
        txtMinEntry = (TextView) view.findViewById(R.id.txtMinEntry);
        txtGameTypeText = (TextView) view.findViewById(R.id.txtGameTypeText);
        pointSeekBar = (SeekBar) view.findViewById(R.id.pointSeekBar);
        minusRangeLinear = (LinearLayout) view.findViewById(R.id.minusRangeLinear);
        plusRangeLinear = (LinearLayout) view.findViewById(R.id.plusRangeLinear);
        gameTypeLinear = (LinearLayout) view.findViewById(R.id.gameTypeLinear);
        gameTypeImage = (ImageView) view.findViewById(R.id.gameTypeImage);

        // The six-player button starts with its unselected look, which matches the default
        // noOfPlayer of "2".
        btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
        btnSixPlayer.setBackground(null);

        // Callers must supply a "ParentFragment" string, because the equals calls below
        // dereference game.
        game = getArguments().getString("ParentFragment");
        preference = getActivity().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);

        if (game.equals("FreeGame")) {
            // The stored balance is a string. A missing key falls back to "0", which makes Play
            // Now show the insufficient-balance dialog.
            play_chips = Double.parseDouble(preference.getString("PLAY_CHIPS","0"));
            txtGameTypeText.setText("Free Game");
            gameTypeImage.setImageResource(R.drawable.free_game);
        } else if (game.equals("CashGame")) {
            play_chips = Double.parseDouble(preference.getString("REAL_CHIPS","0"));
            txtGameTypeText.setText("Cash Game");
            gameTypeImage.setImageResource(R.drawable.cash_game);
        }

        btnShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full table list for the same game kind and passes the kind on as its
                // own ParentFragment argument. The transaction is added to the back stack, so Back
                // returns here.
                if (game.equals("FreeGame")) {

                    Fragment thisFragment = new FreePointRummyGameSelectFragment();
                    Bundle thisBundle = new Bundle();
                    thisBundle.putString("ParentFragment", "FreeGame");
                    thisFragment.setArguments(thisBundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, thisFragment)
                            .addToBackStack("Fragment").commit();

                } else if (game.equals("CashGame")) {

                    Fragment thisFragment = new CashPointRummyGameSelectFragment();
                    Bundle thisBundle = new Bundle();
                    thisBundle.putString("ParentFragment", "CashGame");
                    thisFragment.setArguments(thisBundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_frame, thisFragment)
                            .addToBackStack("Fragment").commit();
                }
            }
        });

        gameTypeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the game options screen with a slide animation, passing the current
                // game value along.
                GameOptionsFragment fragment = new GameOptionsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ParentFragment", game);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                transaction.replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
            }
        });

        btnTwoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the selection and the button styling change here. The value is read later,
                // when checkTableExist builds the request.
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

        plusRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at step 9, the top of the point value table. setProgress fires
                // onProgressChanged, which updates pointValue, minEntry and both labels.
                if (range != 9) {
                    range++;
                    pointSeekBar.setProgress(range);
                }
            }
        });

        minusRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at step 0. Like the plus button, it relies on onProgressChanged to update
                // the values.
                if (range != 0) {
                    range--;
                    pointSeekBar.setProgress(range);
                }
            }
        });

        pointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Storing the progress lets the plus and minus buttons step on from wherever the
                // user dragged the bar.
                range = i;

                // Each seek bar step maps to a point value and its minimum entry
                int min_entry = i;

                // Each minimum entry is 80 times its point value. For example, step 3 gives a
                // point value of 0.5 and a minimum entry of 0.5 × 80 = 40, and step 9 gives 40 ×
                // 80 = 3200. A progress outside 0 to 9 leaves pointValue unchanged and uses the
                // raw index as the minimum entry.
                if (i == 0) {
                    pointValue = "0.05";
                    min_entry = 4;
                } else if (i == 1) {
                    pointValue = "0.1";
                    min_entry = 8;
                } else if (i == 2) {
                    pointValue = "0.25";
                    min_entry = 20;
                } else if (i == 3) {
                    pointValue = "0.5";
                    min_entry = 40;
                } else if (i == 4) {
                    pointValue = "1";
                    min_entry = 80;
                } else if (i == 5) {
                    pointValue = "2";
                    min_entry = 160;
                } else if (i == 6) {
                    pointValue = "5";
                    min_entry = 400;
                } else if (i == 7) {
                    pointValue = "10";
                    min_entry = 800;
                } else if (i == 8) {
                    pointValue = "20";
                    min_entry = 1600;
                } else if (i == 9) {
                    pointValue = "40";
                    min_entry = 3200;
                }
                txtPointValue.setText(pointValue);
                // This is the value that the Play Now balance check compares against.
                minEntry = min_entry;
                txtMinEntry.setText("" + min_entry);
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
            public void onClick(View v) {
                // The comparison is strict: the balance must exceed the minimum entry. At step 3
                // (minimum 40), a balance of 40 is refused and 40.5 passes.
                if (play_chips > minEntry) {
                    checkTableExist();
                } else {
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        btnMyJoinTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player's joined-tables screen with no arguments and adds it to the
                // back stack.
                MyGameFragment newFragment = new MyGameFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_frame, newFragment)
                        .addToBackStack("Fragment").commit();
            }
        });

        return view;
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then sends a GET to
     * search_player_table.php with the player count, point value, game name and the fixed game
     * type "Point Rummy". The outcome is handled only in the two response callbacks.
     */
    private void checkTableExist() {

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams rp = new RequestParams();
        rp.put("no_of_player", noOfPlayer);
        rp.put("point", pointValue);
        // If game is neither value, no game parameter is sent.
        if (game.equals("FreeGame")) {
            rp.put("game","Free Game");
        } else if (game.equals("CashGame")) {
            rp.put("game", "Cash Game");
        }
        rp.put("game_type", "Point Rummy");

        Log.e("noOfPlayer", noOfPlayer);
        Log.e("point", pointValue);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_player_table.php?", rp, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The dialog is dismissed before the null-activity check, so it closes even if the
                // fragment has detached. The check then skips all UI work.
                pd.dismiss();

                if (getActivity() == null) {
                    return;
                }
                try {
                    String response = new String(responseBody);
                    JSONObject res = new JSONObject(response);
                    // A game starts only when status is "success" and table_details is non-empty.
                    // A success with an empty array does nothing visible, and any other status
                    // shows a toast.
                    if (res.optString("status").equals("success")) {
                        int currentIndex = 0;
                        // getJSONArray throws if the key is missing; the catch below handles that.
                        JSONArray arry = res.getJSONArray("table_details");
                        if (arry.length() != 0) {
                            // Only the first table in the response is used; any others are
                            // ignored.
                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail freePointRummyTableDetail = new FreePointRummyTableDetail();
                            // optString returns an empty string for any missing key, so absent
                            // fields become "" rather than causing an error.
                            JSONObject resObj = arry.optJSONObject(0);
                            String table_id = resObj.optString("table_id");
                            freePointRummyTableDetail.table_id = table_id;
                            String table_name = resObj.optString("table_name");
                            freePointRummyTableDetail.table_name = table_name;
                            String game_type = resObj.optString("game_type");
                            freePointRummyTableDetail.game_type = game_type;
                            String point_value = resObj.optString("point_value");
                            freePointRummyTableDetail.point_value = point_value;
                            String min_entry = resObj.optString("min_entry");
                            freePointRummyTableDetail.min_entry = min_entry;
                            String status = resObj.optString("status");
                            freePointRummyTableDetail.status = status;
                            String player_capacity = resObj.optString("player_capacity");
                            freePointRummyTableDetail.player_capacity = player_capacity;
                            String game = resObj.optString("game");
                            freePointRummyTableDetail.game = game;
                            String table_type = resObj.optString("table_type");
                            freePointRummyTableDetail.table_type = table_type;
                            String pool = resObj.optString("pool");
                            freePointRummyTableDetail.pool = pool;
                            String table_no = resObj.optString("table_no");
                            freePointRummyTableDetail.table_no = table_no;
                            String creared_on = resObj.optString("creared_on");
                            freePointRummyTableDetail.creared_on = creared_on;
                            String joker_type = resObj.optString("joker_type");
                            freePointRummyTableDetail.joker_type = joker_type;
                            String table_status = resObj.optString("table_status");
                            freePointRummyTableDetail.table_status = table_status;
                            String updated_on = resObj.optString("updated_on");
                            freePointRummyTableDetail.updated_on = updated_on;
                            freePointRummyTableList.add(freePointRummyTableDetail);
                            // Reads back the same object that was just added at index 0.
                            FreePointRummyTableDetail freePointRummyTableDetai2 = freePointRummyTableList.get(0);

                            String min_table_value = freePointRummyTableDetai2.min_entry;
                            String table_capacity = freePointRummyTableDetai2.player_capacity;
                            String groupID = freePointRummyTableDetai2.table_id;
                            String gamType = freePointRummyTableDetai2.game_type;
                            String table_type2 = freePointRummyTableDetai2.game;
                            String table_name2 = freePointRummyTableDetai2.table_name;
                            String poolamount = freePointRummyTableDetai2.pool;
                            String point_value2 = freePointRummyTableDetai2.point_value;

                            Log.e("PoolAmount", poolamount);

                            // Copies the table fields into the model that is stored in the shared
                            // joined-table list.
                            MultiTable multiTableModel2 = new MultiTable();
                            multiTableModel2.table_id = groupID;
                            multiTableModel2.game_type = gamType;
                            multiTableModel2.table_min_entry = min_table_value;
                            multiTableModel2.table_type = table_type2;
                            multiTableModel2.table_capacity = table_capacity;
                            multiTableModel2.table_name = table_name2;
                            multiTableModel2.poolamount = poolamount;
                            multiTableModel2.pointvalue = point_value2;


                            // Looks for an existing entry with the same table_id, so a repeat
                            // search that returns a joined table reuses its index instead of
                            // adding a duplicate. For example, if the list holds A and B and the
                            // response returns B, then currentIndex is 1 and nothing is added. If
                            // it returns C, C is appended and currentIndex is 2.
                            Boolean flag = false;
                            if (Constants.number_of_table_joined.size() > 0) {
                                for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                    if (Constants.number_of_table_joined.get(i).table_id.equals(multiTableModel2.table_id)) {
                                        flag = true;
                                        currentIndex = i;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    Constants.number_of_table_joined.add(multiTableModel2);
                                    currentIndex = Constants.number_of_table_joined.size() - 1;
                                }
                            } else {
                                // An empty list is handled the same way as no match: the table is
                                // appended and its index becomes 0.
                                Constants.number_of_table_joined.add(multiTableModel2);
                                currentIndex = Constants.number_of_table_joined.size() - 1;
                            }
                            // The extras carry the table details, plus its index in the shared
                            // joined-table list as "Position". The activity is started for a
                            // result with request code 1.
                            Intent i = new Intent(getActivity(), FreePlayerBaseActivity.class);
                            i.putExtra("Min_Table_Value", min_table_value);
                            i.putExtra("Group_Id", groupID);
                            i.putExtra("Position", currentIndex);
                            i.putExtra("Table_Name", table_name2);
                            i.putExtra("Pool_Amount", poolamount);
                            i.putExtra("pointValue", point_value2);
                            startActivityForResult(i, 1);

                        }
                    } else {
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged. The progress dialog is already dismissed, so
                    // the user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Uses the same order as onSuccess: dismiss first, then skip UI work if the
                // fragment has detached.
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                // Every failure, including HTTP error statuses, shows the same connection message.
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());
            }
        });
    }

    /**
     * Shows a modal dialog with the given message and an OK button that only dismisses it. Touches
     * outside the dialog do not close it.
     */
    private void callSimpledialog(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView txt = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        txt.setText(message);

        TextView ok = (TextView) dialog.findViewById(R.id.simple_dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
