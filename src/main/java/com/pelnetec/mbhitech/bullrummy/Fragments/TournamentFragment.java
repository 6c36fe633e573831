/*
 * Shows the tournament list for the stored user. onCreateView wires the back and game-type
 * controls and starts getTournamentDetails. Its callback filters the server's tournament_details
 * array and converts it into TournamentsItem objects held in tournamentsData. Ended tournaments
 * are kept only while their end date is no earlier than yesterday, and every other status is kept.
 * After each parsed response a new TournamentAdapter is bound to the RecyclerView over that list,
 * and both clickable controls swap content_frame to a new LobyFragment.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Adapters.TournamentAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.TournamentsItem;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentFragment extends Fragment implements View.OnClickListener {
    RecyclerView tournamentRecyclerView;
    TournamentAdapter tAdapter;
    private int[] images = {R.drawable.promo_a, R.drawable.promo_b, R.drawable.promo_c, R.drawable.promo_d,R.drawable.promo_b, R.drawable.promo_c};

     private String[] tour_names = { "Club", "Special", "Jackpots", "Cash","Depositors Delight", "Weekend Loot"};
    /**
     * Scratch reference assigned a new object before each add, so every list entry is a separate
     * item.
     */
    TournamentsItem tournamentsItem;
    /**
     * Backing list handed to the adapter. It persists across responses and is cleared only when
     * the array is non-empty or the status is not success.
     */
    List<TournamentsItem> tournamentsData = new ArrayList<>();
    SharedPreferences preference;
    ProgressDialog pd;
    String userId;
    TextView txtNoRecordFound,txtGameTypeText;
    LinearLayout gameTypeLinear;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);
        Constants.is_main_page_visible = false;

        tournamentRecyclerView=(RecyclerView)view.findViewById(R.id.tournamentRecyclerView);
        txtNoRecordFound = (TextView)view.findViewById(R.id.txtNoRecordFound);
        ImageView ivBack=(ImageView)view.findViewById(R.id.btn_back);
        txtGameTypeText = (TextView)view.findViewById(R.id.txtGameTypeText);

        gameTypeLinear=(LinearLayout)view.findViewById(R.id.gameTypeLinear);
        // Same preferences file and USERID key as the redeem screen; the id is read once and sent
        // with the tournaments request.
        preference = getActivity().getSharedPreferences("RummyStoreLogin",Context.MODE_PRIVATE);
        userId = preference.getString("USERID","");

        // This fragment is the click listener for both views, and onClick tells them apart by view
        // id.
        ivBack.setOnClickListener(this);
        gameTypeLinear.setOnClickListener(this);

        getTournamentDetails();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                Fragment fragment = new LobyFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Swaps in a new LobyFragment with no animation and no back-stack entry.
                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
                break;

            case R.id.gameTypeLinear:

                Fragment test = new LobyFragment();
                FragmentTransaction fragmentTransactionTest = getActivity().getSupportFragmentManager().beginTransaction();
                // The animations must be set before replace so they apply to that operation; this
                // is the only path that animates the switch.
                fragmentTransactionTest.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                fragmentTransactionTest.replace(R.id.content_frame, test);
                fragmentTransactionTest.commit();

                break;
        }


    }

    /**
     * Requests get_tournaments_details.php for userId with no progress dialog. Parsing, filtering
     * and adapter setup all happen in onSuccess, and onFailure only shows a connection dialog.
     */
    public void getTournamentDetails() {

        RequestParams requestParams = new RequestParams();
        requestParams.put("user_id", userId);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_tournaments_details.php?",requestParams,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseBody) {

                        try {
                            String str = new String(responseBody);
                            Log.e("Response", str);
                            JSONObject jsonObject = new JSONObject(str);

                            String result = jsonObject.optString("status");

                            // A non-success status clears the list and shows the no-record text.
                            // The adapter is still rebound below, so the RecyclerView empties.
                            if (result.equals("success")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("tournament_details");
                                // An empty array shows the no-record text and a toast but leaves
                                // tournamentsData as it was, so items from an earlier response are
                                // rebound.
                                if (jsonArray.length() != 0) {
                                    // Cleared only once data is known to be present, then refilled
                                    // from scratch so repeated loads don't duplicate entries.
                                    tournamentsData.clear();
                                    txtNoRecordFound.setVisibility(View.GONE);
                                    for (int i2 = 0; i2 < jsonArray.length(); i2++) {

                                        // The status match ignores case, so End or END count as
                                        // ended. A missing status field throws JSONException,
                                        // which aborts the whole loop and skips the adapter setup.
                                        if (jsonArray.getJSONObject(i2).getString("status").equalsIgnoreCase("end")){
                                            // An ended tournament with an empty end date is
                                            // dropped rather than shown.
                                            if (jsonArray.getJSONObject(i2).getString("tournament_end_date") != null && !(jsonArray.getJSONObject(i2).getString("tournament_end_date").equals(""))){
                                                Calendar currentDate = Calendar.getInstance();
                                                // The cutoff is yesterday: on day D it becomes D
                                                // minus one, so an ended tournament stays listed
                                                // through the day after its end date.
                                                currentDate.add(Calendar.DATE, -1);
                                                System.out.println("Current time =&gt; "+ currentDate.getTime());
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                                // Formatting and re-parsing with the date-only
                                                // pattern discards the time of day, so the cutoff is
                                                // midnight and compares directly with the parsed end
                                                // date.
                                                String format1 = sdf.format(currentDate.getTime());

                                                String splitDate = jsonArray.getJSONObject(i2).getString("tournament_end_date");
                                                // Only the text before the first space is used, so
                                                // any trailing time part is ignored. That text must
                                                // match yyyy-MM-dd, or a ParseException drops this
                                                // item.
                                                String[] date = splitDate.split(" ");

                                                Date endDateFormat;
                                                Date startDateFormat;
                                                try {
                                                    startDateFormat = sdf.parse(format1);
                                                    String endDate = date[0];
                                                    endDateFormat = sdf.parse(endDate);

                                                    // Keeps the item when the end date is on or after
                                                    // the cutoff: with the cutoff at D minus one, an end
                                                    // date of D minus one or D is kept, while D minus
                                                    // two is dropped.
                                                    if(startDateFormat.equals(endDateFormat) || endDateFormat.after(startDateFormat)){

                                                        tournamentsItem = new TournamentsItem();
                                                        // Every key here is read with getString, so an entry
                                                        // missing any one of them throws JSONException and
                                                        // stops the whole load; the same holds in the branch
                                                        // below.
                                                        tournamentsItem.setTournamentId(jsonArray.getJSONObject(i2).getString("tournament_id"));
                                                        tournamentsItem.setPrice(jsonArray.getJSONObject(i2).getString("price"));
                                                        tournamentsItem.setTitle(jsonArray.getJSONObject(i2).getString("title"));
                                                        tournamentsItem.setStartDate(jsonArray.getJSONObject(i2).getString("start_date"));
                                                        tournamentsItem.setStartTime(jsonArray.getJSONObject(i2).getString("start_time"));
                                                        tournamentsItem.setRegStartDate(jsonArray.getJSONObject(i2).getString("reg_start_date"));
                                                        tournamentsItem.setRegStartTime(jsonArray.getJSONObject(i2).getString("reg_start_time"));
                                                        tournamentsItem.setRegEndDate(jsonArray.getJSONObject(i2).getString("reg_end_date"));
                                                        tournamentsItem.setRegEndTime(jsonArray.getJSONObject(i2).getString("reg_end_time"));
                                                        tournamentsItem.setEntryFee(jsonArray.getJSONObject(i2).getString("entry_fee"));
                                                        tournamentsItem.setNoOfPlayer(jsonArray.getJSONObject(i2).getString("no_of_player"));
                                                        tournamentsItem.setDescription(jsonArray.getJSONObject(i2).getString("description"));
                                                        tournamentsItem.setFile(jsonArray.getJSONObject(i2).getString("file"));
                                                        tournamentsItem.setCreatedDate(jsonArray.getJSONObject(i2).getString("created_date"));
                                                        tournamentsItem.setUpdatedDate(jsonArray.getJSONObject(i2).getString("updated_date"));
                                                        tournamentsItem.setStatus(jsonArray.getJSONObject(i2).getString("status"));
                                                        tournamentsItem.setUserId(jsonArray.getJSONObject(i2).getString("user_id"));
                                                        tournamentsItem.setPlayerCount(jsonArray.getJSONObject(i2).getString("player_count"));

                                                        tournamentsData.add(tournamentsItem);

                                                    }
                                                } catch (ParseException e) {
                                                    // Only this item is skipped; the loop goes on with
                                                    // the next entry.
                                                    e.printStackTrace();
                                                }
                                            }
                                        }else {

                                            // Non-ended statuses are added without any date check
                                            // and copy the same fields as the ended branch.
                                            tournamentsItem = new TournamentsItem();
                                            tournamentsItem.setTournamentId(jsonArray.getJSONObject(i2).getString("tournament_id"));
                                            tournamentsItem.setPrice(jsonArray.getJSONObject(i2).getString("price"));
                                            tournamentsItem.setTitle(jsonArray.getJSONObject(i2).getString("title"));
                                            tournamentsItem.setStartDate(jsonArray.getJSONObject(i2).getString("start_date"));
                                            tournamentsItem.setStartTime(jsonArray.getJSONObject(i2).getString("start_time"));
                                            tournamentsItem.setRegStartDate(jsonArray.getJSONObject(i2).getString("reg_start_date"));
                                            tournamentsItem.setRegStartTime(jsonArray.getJSONObject(i2).getString("reg_start_time"));
                                            tournamentsItem.setRegEndDate(jsonArray.getJSONObject(i2).getString("reg_end_date"));
                                            tournamentsItem.setRegEndTime(jsonArray.getJSONObject(i2).getString("reg_end_time"));
                                            tournamentsItem.setEntryFee(jsonArray.getJSONObject(i2).getString("entry_fee"));
                                            tournamentsItem.setNoOfPlayer(jsonArray.getJSONObject(i2).getString("no_of_player"));
                                            tournamentsItem.setDescription(jsonArray.getJSONObject(i2).getString("description"));
                                            tournamentsItem.setFile(jsonArray.getJSONObject(i2).getString("file"));
                                            tournamentsItem.setCreatedDate(jsonArray.getJSONObject(i2).getString("created_date"));
                                            tournamentsItem.setUpdatedDate(jsonArray.getJSONObject(i2).getString("updated_date"));
                                            tournamentsItem.setStatus(jsonArray.getJSONObject(i2).getString("status"));
                                            tournamentsItem.setUserId(jsonArray.getJSONObject(i2).getString("user_id"));
                                            tournamentsItem.setPlayerCount(jsonArray.getJSONObject(i2).getString("player_count"));

                                            tournamentsData.add(tournamentsItem);
                                        }
                                    }
                                } else {
                                    txtNoRecordFound.setVisibility(View.VISIBLE);
                                    Toast.makeText(getActivity(), "No record found",Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                txtNoRecordFound.setVisibility(View.VISIBLE);
                                tournamentsData.clear();
                            }

                            // A fresh adapter and layout manager are created on every parsed
                            // response, with this fragment passed to the adapter alongside the
                            // list.
                            tAdapter = new TournamentAdapter(getActivity(), tournamentsData, TournamentFragment.this);
                            RecyclerView.LayoutManager tournLayoutManager = new LinearLayoutManager(getActivity());
                            tournamentRecyclerView.setLayoutManager(tournLayoutManager);
                            tournamentRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            tournamentRecyclerView.setAdapter(tAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] responseBody, Throwable error) {
                        // Failure leaves tournamentsData and the RecyclerView untouched and only
                        // passes the connection message to Utility.callDialog.
                        Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.", getActivity());

                    }
                });
    }
}
