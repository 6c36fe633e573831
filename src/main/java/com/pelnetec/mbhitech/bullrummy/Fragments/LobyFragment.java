/*
 * Drives the lobby screen of a rummy app. The player picks cash, practice or tournament mode, then
 * a variant (point, pool, deal or papplu), a player count and a stake, and the fragment asks the
 * server for a matching table and opens the game activity. onCreateView wires every control,
 * starts a 5-second timer that reloads the account into SharedPreferences and redraws the
 * balances, and starts three fetches: tournaments, slider banners and stake values.
 * getPointMinEntryValue loads the stakes for the selected mode and variant into pointValueArray,
 * which all four seek bars index. Each Play Now button checks the active balance and calls one
 * checkXTableExist method, which records the table in Constants.number_of_table_joined before
 * launching. Tournaments re-poll every 5 seconds through tournamentHandler, and onDestroyView
 * stops both timers and the handler.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelnetec.mbhitech.bullrummy.Adapters.SlidingImageAdapter;
import com.pelnetec.mbhitech.bullrummy.Adapters.TournamentListAdapter;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashDealRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPappluRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPointRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPoolRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePappluRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePointRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePoolRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreemDealRummyGameSelectActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.ImageModel;
import com.pelnetec.mbhitech.bullrummy.model.SliderItem;
import com.pelnetec.mbhitech.bullrummy.model.TournamentsItem;
import com.viewpagerindicator.CirclePageIndicator;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI state lives in plain fields, not in a saved bundle. game ("CashGame" or "FreeGame") and
 * gameType decide which request parameters and which activities are used. The per-variant player
 * count, stake and seek bar index fields are written by the listeners and read by the Play Now
 * handlers and the table search methods.
 */
public class LobyFragment extends Fragment {

    LinearLayout cashLinear, practiceLinear, tournamentLinear, pointLinear, poolLinear, dealLinear, minusRangeLinear,
            plusRangeLinear, minusPoolRangeLinear, plusPoolRangeLinear, minusDealRangeLinear, plusDealRangeLinear,
            cashFreeLinear, linearTournament, redeemPointsLinear, pappluLinear, minusPappluRangeLinear, plusPappluRangeLinear;
    /**
     * Defaults match the first screen state: cash mode, point rummy, two players and the 101 pool.
     * The stake strings are replaced from pointValueArray once a stake list arrives, so a Play Now
     * tap before that uses these defaults. All of them are sent to the server as text and parsed
     * with Double.parseDouble only where a balance check needs a number.
     */
    String pointNoOfPlayer = "2", pointValue = "0.05", poolNoOfPlayer = "2", poolPointValue = "10", poolValue = "101 Pools",
            dealNoOfPlayer = "2", dealPointValue = "10", pappluNoOfPlayer = "2", pappluPointValue = "10", game = "CashGame",
            gameType = "Point Rummy", tournamentType = "All";
    TextView txtPoint, txtPool, txtDeal, txtMinEntry, txtPointValue, txtPoolValue, txtDealValue, practice_pts, real_cash_text,
            txtAll, txtCash, txtFree, txtPapplu, txtPappluValue;
    Button add_cash_button, btnShowTable, btnTwoPlayer, btnSixPlayer, btnPointPlayNow, btnPoolShowTable, btnPoolTwoPlayer,
            btnPoolSixPlayer, btn100Pool, btn200Pool, btnPoolPlayNow, btnDealShowTable, btnDealTwoPlayer, btnDealSixPlayer,
            btnDeal1, btnDeal2, btnDealPlayNow, btnMyJoinTable, btnMyJoinTablePool, btnMyJoinTableDeal, btnPappluShowTable,
            btnPappluTwoPlayer, btnPappluSixPlayer, btnPappluPlayNow, btnMyJoinTablePapplu;
    SharedPreferences preference;
    /**
     * play_chips is the balance of the active mode and is the value every Play Now check compares
     * against. playChips and realChips hold the practice and cash balances read from preferences.
     * The mode tabs and the timer copy one of them into play_chips.
     */
    double play_chips = 0, playChips = 0, realChips = 0;
    String userId;
    /**
     * Index of the selected stake in pointValueArray, one per seek bar. The plus and minus buttons
     * step it, the listeners overwrite it with the bar's progress, and getPointMinEntryValue
     * resets all four to 0 on every response.
     */
    int pointRange = 0, poolRange = 0, dealRange = 0, pappluRange = 0;
    /**
     * Holds only the first table of the latest table search. Each checkXTableExist method clears
     * it before adding one entry, so it never holds more than one.
     */
    List<FreePointRummyTableDetail> freePointRummyTableList = new ArrayList<>();
    ProgressDialog pd;
    SliderItem sliderItem;
    String rewardPoints = "";
    /**
     * Static, like currentPage and NUM_PAGES below, so these are shared by every instance of the
     * fragment. The auto-scroll task in getSliderDetails reads currentPage and NUM_PAGES, and the
     * indicator's page listener writes currentPage.
     */
    private static ViewPager mPager;
    TextView txtRewardPoints, txtNoRecordFound;
    ImageView addRewardBonus;
    private ArrayList<ImageModel> imageModelArrayList;
    /**
     * Three drawable ids that populateList wraps in ImageModel objects.
     */
    private int[] myImageList = new int[]{R.drawable.play_rummy, R.drawable.play_rummy, R.drawable.play_rummy};
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    SeekBar pointSeekBar, poolSeekBar, dealSeekBar, pappluSeekBar;
    SeekBar.OnSeekBarChangeListener pointSeekBarListener, poolSeekBarListener, dealSeekBarListener, pappluSeekBarListener;
    CirclePageIndicator indicator;
    private int[] images = {R.drawable.promo_a, R.drawable.promo_b, R.drawable.promo_c, R.drawable.promo_d,
            R.drawable.promo_b, R.drawable.promo_c};
    private String[] tour_names = {"Club", "Special", "Jackpots", "Cash", "Depositors Delight", "Weekend Loot"};

    RecyclerView tournamentRecyclerView;
    LinearLayoutManager mLayoutManager;
    TournamentListAdapter tAdapter;
    List<TournamentsItem> tournamentsData = new ArrayList<>();
    TournamentsItem tournamentsItem;
    Timer timer, swipeTimer;
    /**
     * Bound to the main looper, so a delayed tournament refresh runs on the UI thread whichever
     * thread posts it. removeCallbacksAndMessages(null) on it cancels a pending refresh.
     */
    private final Handler tournamentHandler = new Handler(Looper.getMainLooper());

    /**
     * Stake values for the currently selected mode and variant, in server order and as the
     * server's text. All four seek bars share this one list, so at any time it matches only the
     * active variant's bar. Each listener checks progress against its size before indexing.
     */
    List<String> pointValueArray = new ArrayList<>();
    /**
     * Banner items from the slider endpoint. The list is cleared and refilled on each non-empty
     * response and given to SlidingImageAdapter.
     */
    List<SliderItem> sliderData = new ArrayList<SliderItem>();

    /**
     * Builds the lobby view. It binds views, attaches every listener, reads cached balances, then
     * starts the 5 s account timer and the three first requests. The seek bar listener fields are
     * assigned only inside the setOnSeekBarChangeListener calls. getPointMinEntryValue's response
     * calls those fields directly, so the listeners must be attached before that request is made.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_loby, container, false);

        // Sets the shared static flag each time the view is created; nothing in this class sets it
        // back to false.
        Constants.is_main_page_visible = true;

        cashLinear = (LinearLayout) view.findViewById(R.id.cashLinear);
        practiceLinear = (LinearLayout) view.findViewById(R.id.practiceLinear);
        tournamentLinear = (LinearLayout) view.findViewById(R.id.tournamentLinear);
        pointLinear = (LinearLayout) view.findViewById(R.id.pointLinear);
        poolLinear = (LinearLayout) view.findViewById(R.id.poolLinear);
        dealLinear = (LinearLayout) view.findViewById(R.id.dealLinear);
        minusRangeLinear = (LinearLayout) view.findViewById(R.id.minusRangeLinear);
        plusRangeLinear = (LinearLayout) view.findViewById(R.id.plusRangeLinear);
        minusPoolRangeLinear = (LinearLayout) view.findViewById(R.id.minusPoolRangeLinear);
        plusPoolRangeLinear = (LinearLayout) view.findViewById(R.id.plusPoolRangeLinear);
        minusDealRangeLinear = (LinearLayout) view.findViewById(R.id.minusDealRangeLinear);
        plusDealRangeLinear = (LinearLayout) view.findViewById(R.id.plusDealRangeLinear);
        cashFreeLinear = (LinearLayout) view.findViewById(R.id.cashFreeLinear);
        linearTournament = (LinearLayout) view.findViewById(R.id.linearTournament);
        redeemPointsLinear = (LinearLayout) view.findViewById(R.id.redeemPointsLinear);
        pappluLinear = (LinearLayout) view.findViewById(R.id.pappluLinear);
        minusPappluRangeLinear = (LinearLayout) view.findViewById(R.id.minusPappluRangeLinear);
        plusPappluRangeLinear = (LinearLayout) view.findViewById(R.id.plusPappluRangeLinear);

        txtPapplu = (TextView) view.findViewById(R.id.txtPapplu);
        txtPoint = (TextView) view.findViewById(R.id.txtPoint);
        txtPool = (TextView) view.findViewById(R.id.txtPool);
        txtDeal = (TextView) view.findViewById(R.id.txtDeal);
        txtMinEntry = (TextView) view.findViewById(R.id.txtMinEntry);
        txtPointValue = (TextView) view.findViewById(R.id.txtPointValue);
        txtPoolValue = (TextView) view.findViewById(R.id.txtPoolValue);
        txtDealValue = (TextView) view.findViewById(R.id.txtDealValue);
        practice_pts = (TextView) view.findViewById(R.id.practice_pts);
        real_cash_text = (TextView) view.findViewById(R.id.real_cash_text);
        txtAll = (TextView) view.findViewById(R.id.txtAll);
        txtCash = (TextView) view.findViewById(R.id.txtCash);
        txtFree = (TextView) view.findViewById(R.id.txtFree);
        txtPappluValue = (TextView) view.findViewById(R.id.txtPappluValue);
        add_cash_button = (Button) view.findViewById(R.id.add_cash_button);
        btnShowTable = (Button) view.findViewById(R.id.btnShowTable);
        btnTwoPlayer = (Button) view.findViewById(R.id.btnTwoPlayer);
        btnSixPlayer = (Button) view.findViewById(R.id.btnSixPlayer);
        btnPointPlayNow = (Button) view.findViewById(R.id.btnPlayNow);
        btnPoolShowTable = (Button) view.findViewById(R.id.btnPoolShowTable);
        btnPoolTwoPlayer = (Button) view.findViewById(R.id.btnPoolTwoPlayer);
        btnPoolSixPlayer = (Button) view.findViewById(R.id.btnPoolSixPlayer);
        btn100Pool = (Button) view.findViewById(R.id.btn100Pool);
        btn200Pool = (Button) view.findViewById(R.id.btn200Pool);
        btnPoolPlayNow = (Button) view.findViewById(R.id.btnPoolPlayNow);
        btnDealShowTable = (Button) view.findViewById(R.id.btnDealShowTable);
        btnDealTwoPlayer = (Button) view.findViewById(R.id.btnDealTwoPlayer);
        btnDealSixPlayer = (Button) view.findViewById(R.id.btnDealSixPlayer);
        btnDeal1 = (Button) view.findViewById(R.id.btnDeal1);
        btnDeal2 = (Button) view.findViewById(R.id.btnDeal2);
        btnDealPlayNow = (Button) view.findViewById(R.id.btnDealPlayNow);
        btnMyJoinTable = (Button) view.findViewById(R.id.btnMyJoinTable);
        btnMyJoinTablePool = (Button) view.findViewById(R.id.btnMyJoinTablePool);
        btnMyJoinTableDeal = (Button) view.findViewById(R.id.btnMyJoinTableDeal);
        btnPappluShowTable = (Button) view.findViewById(R.id.btnPappluShowTable);
        btnPappluTwoPlayer = (Button) view.findViewById(R.id.btnPappluTwoPlayer);
        btnPappluSixPlayer = (Button) view.findViewById(R.id.btnPappluSixPlayer);
        btnPappluPlayNow = (Button) view.findViewById(R.id.btnPappluPlayNow);
        btnMyJoinTablePapplu = (Button) view.findViewById(R.id.btnMyJoinTablePapplu);

        pointSeekBar = (SeekBar) view.findViewById(R.id.pointSeekBar);
        poolSeekBar = (SeekBar) view.findViewById(R.id.poolSeekBar);
        dealSeekBar = (SeekBar) view.findViewById(R.id.dealSeekBar);
        pappluSeekBar = (SeekBar) view.findViewById(R.id.pappluSeekBar);

        tournamentRecyclerView = (RecyclerView) view.findViewById(R.id.tournamentRecyclerView);
        txtRewardPoints = (TextView)view.findViewById(R.id.txtRewardPoints);
        txtNoRecordFound = (TextView)view.findViewById(R.id.txtNoRecordFound);
        addRewardBonus = (ImageView)view.findViewById(R.id.addRewardBonus);

        // The empty list made on this line is dropped at once, because populateList builds and
        // returns its own list.
        imageModelArrayList = new ArrayList<>();
        imageModelArrayList = populateList();

        // Assigning the static field here means the pager of the most recently created view is the
        // one the banner task scrolls.
        mPager = (ViewPager) view.findViewById(R.id.pager);

        indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);

        // The page change listener goes on the indicator, which takes over the pager's listener
        // once setViewPager runs. onPageSelected stores manual swipes in currentPage, so the
        // auto-scroll goes on from the page the user chose.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // These are cached account values that invokeUserLogin refreshes. Missing keys fall back
        // to "0", so balances start at zero. Double.parseDouble throws NumberFormatException if a
        // stored balance is not numeric.
        preference = getActivity().getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);

        playChips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
        realChips = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
        userId = preference.getString("USERID", "");
        rewardPoints = preference.getString("REWARD_POINTS", "0");

        // The lobby starts in cash mode (game = "CashGame"), so the active balance starts as the
        // real-chip balance.
        play_chips = realChips;

        // Replaces this fragment in content_frame and adds the transaction to the back stack under
        // the new fragment's class name, so Back returns to the lobby. The redeem and My Join
        // Table buttons use the same pattern.
        add_cash_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCashFragment fragment = new AddCashFragment();
                String backStateName = fragment.getClass().getName();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(backStateName).commit();
            }
        });

        // Cash tab. It highlights itself, shows the game panel, makes real chips the active
        // balance and sets game to "CashGame". It then reloads the stake list, because the request
        // sends the mode as "Cash Game".
        cashLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cashLinear.setBackgroundResource(R.drawable.red_left_rounded_bck);
                practiceLinear.setBackgroundResource(R.drawable.black_background);
                tournamentLinear.setBackgroundResource(R.drawable.black_right_rounded_background);

                cashFreeLinear.setVisibility(View.VISIBLE);
                linearTournament.setVisibility(View.GONE);

                play_chips = realChips;
                game = "CashGame";
                getPointMinEntryValue();
            }
        });

        // Practice tab. It works like the cash tab but uses the practice balance and game =
        // "FreeGame", which getPointMinEntryValue sends as "Free Game".
        practiceLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cashLinear.setBackgroundResource(R.drawable.black_left_rounded_background);
                practiceLinear.setBackgroundResource(R.drawable.red_background);
                tournamentLinear.setBackgroundResource(R.drawable.black_right_rounded_background);

                cashFreeLinear.setVisibility(View.VISIBLE);
                linearTournament.setVisibility(View.GONE);

                play_chips = playChips;
                game = "FreeGame";
                getPointMinEntryValue();
            }
        });

        // Tournament tab only swaps panels and starts no request. The list under it is already
        // kept current by getTournamentDetails and scheduleRefresh.
        tournamentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cashLinear.setBackgroundResource(R.drawable.black_left_rounded_background);
                practiceLinear.setBackgroundResource(R.drawable.black_background);
                tournamentLinear.setBackgroundResource(R.drawable.red_right_rounded_background);
                cashFreeLinear.setVisibility(View.GONE);
                linearTournament.setVisibility(View.VISIBLE);
            }
        });

        // Each variant tab highlights itself, greys the other three, shows only its own panel and
        // stores a variant name in gameType. That text is sent as game_type and compared
        // case-insensitively in getPointMinEntryValue. It must match one of the four names used
        // there, or the response updates no seek bar max.
        txtPapplu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtPapplu.setBackgroundResource(R.drawable.white_rounded_background);
                txtPapplu.setTextColor(getActivity().getResources().getColor(R.color.firebrick));
                txtPoint.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPoint.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtPool.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPool.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtDeal.setBackgroundResource(R.drawable.gray_rounded_background);
                txtDeal.setTextColor(getActivity().getResources().getColor(R.color.black));
                pappluLinear.setVisibility(View.VISIBLE);
                pointLinear.setVisibility(View.GONE);
                poolLinear.setVisibility(View.GONE);
                dealLinear.setVisibility(View.GONE);
                gameType = "Papplu Rummy";
                getPointMinEntryValue();
            }
        });

        // Point tab: same pattern as the papplu tab. In the stake request it makes pointNoOfPlayer
        // the player count.
        txtPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtPapplu.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPapplu.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtPoint.setBackgroundResource(R.drawable.white_rounded_background);
                txtPoint.setTextColor(getActivity().getResources().getColor(R.color.firebrick));
                txtPool.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPool.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtDeal.setBackgroundResource(R.drawable.gray_rounded_background);
                txtDeal.setTextColor(getActivity().getResources().getColor(R.color.black));
                pappluLinear.setVisibility(View.GONE);
                pointLinear.setVisibility(View.VISIBLE);
                poolLinear.setVisibility(View.GONE);
                dealLinear.setVisibility(View.GONE);
                gameType = "Point Rummy";
                getPointMinEntryValue();
            }
        });

        // Pool tab: the stake request then sends poolNoOfPlayer. The pool field is sent as well,
        // as it is for every variant.
        txtPool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtPapplu.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPapplu.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtPoint.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPoint.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtPool.setBackgroundResource(R.drawable.white_rounded_background);
                txtPool.setTextColor(getActivity().getResources().getColor(R.color.firebrick));
                txtDeal.setBackgroundResource(R.drawable.gray_rounded_background);
                txtDeal.setTextColor(getActivity().getResources().getColor(R.color.black));
                pappluLinear.setVisibility(View.GONE);
                pointLinear.setVisibility(View.GONE);
                poolLinear.setVisibility(View.VISIBLE);
                dealLinear.setVisibility(View.GONE);
                gameType = "Pool Rummy";
                getPointMinEntryValue();
            }
        });

        // Deal tab: the stake request then sends dealNoOfPlayer.
        txtDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtPapplu.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPapplu.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtPoint.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPoint.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtPool.setBackgroundResource(R.drawable.gray_rounded_background);
                txtPool.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtDeal.setBackgroundResource(R.drawable.white_rounded_background);
                txtDeal.setTextColor(getActivity().getResources().getColor(R.color.firebrick));

                pappluLinear.setVisibility(View.GONE);
                pointLinear.setVisibility(View.GONE);
                poolLinear.setVisibility(View.GONE);
                dealLinear.setVisibility(View.VISIBLE);
                gameType = "Deal Rummy";
                getPointMinEntryValue();
            }
        });

        // Tournament filters set tournamentType to "All", "Cash" or "Free" and fetch at once. That
        // fetch ends in scheduleRefresh, which first drops any refresh already queued, so the 5 s
        // polling restarts from this click.
        txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtAll.setBackgroundResource(R.drawable.white_rounded_background);
                txtAll.setTextColor(getActivity().getResources().getColor(R.color.firebrick));
                txtCash.setBackgroundResource(R.drawable.gray_rounded_background);
                txtCash.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtFree.setBackgroundResource(R.drawable.gray_rounded_background);
                txtFree.setTextColor(getActivity().getResources().getColor(R.color.black));

                tournamentType = "All";
                getTournamentDetails();
            }
        });

        // Cash filter: same pattern as "All", sending tournamentType "Cash".
        txtCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtAll.setBackgroundResource(R.drawable.gray_rounded_background);
                txtAll.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtCash.setBackgroundResource(R.drawable.white_rounded_background);
                txtCash.setTextColor(getActivity().getResources().getColor(R.color.firebrick));
                txtFree.setBackgroundResource(R.drawable.gray_rounded_background);
                txtFree.setTextColor(getActivity().getResources().getColor(R.color.black));

                tournamentType = "Cash";
                getTournamentDetails();
            }
        });

        // Free filter: same pattern as "All", sending tournamentType "Free".
        txtFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtAll.setBackgroundResource(R.drawable.gray_rounded_background);
                txtAll.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtCash.setBackgroundResource(R.drawable.gray_rounded_background);
                txtCash.setTextColor(getActivity().getResources().getColor(R.color.black));
                txtFree.setBackgroundResource(R.drawable.white_rounded_background);
                txtFree.setTextColor(getActivity().getResources().getColor(R.color.firebrick));

                tournamentType = "Free";
                getTournamentDetails();
            }
        });

        // Opens the point table list for the active mode. game only ever holds "FreeGame" or
        // "CashGame" in this class, so exactly one branch runs.
        btnShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (game.equals("FreeGame")) {
                    Intent i = new Intent(getActivity(), FreePointRummyGameSelectActivity.class);
                    startActivity(i);
                } else if (game.equals("CashGame")) {
                    Intent i = new Intent(getActivity(), CashPointRummyGameSelectActivity.class);
                    startActivity(i);
                }

            }
        });

        // Player count buttons store "2" or "6" as text for no_of_player and restyle the pair as a
        // toggle. The stake list is reloaded because the request includes the active variant's
        // count.
        btnTwoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointNoOfPlayer = "2";
                btnTwoPlayer.setBackgroundResource(R.drawable.left_red_bck);
                btnTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnSixPlayer.setBackgroundResource(R.drawable.right_gray_bck);
                getPointMinEntryValue();
            }
        });

        // Six-player button: mirror of the two-player one, storing "6" and marking the right half
        // red.
        btnSixPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pointNoOfPlayer = "6";
                btnSixPlayer.setBackgroundResource(R.drawable.right_red_bck);
                btnSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnTwoPlayer.setBackgroundResource(R.drawable.left_gray_bck);
                getPointMinEntryValue();
            }
        });

        // Steps the stake index up unless it is already the last index (size - 1). setProgress
        // then fires the listener, which updates pointValue and both labels. Example: with four
        // stakes, index 3 is the top and more taps do nothing.
        plusRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointRange != pointValueArray.size() - 1) {
                    pointRange = pointRange + 1;
                    pointSeekBar.setProgress(pointRange);
                }
            }
        });

        // Steps the stake index down unless it is already 0. The listener again updates the value
        // and labels.
        minusRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pointRange != 0) {
                    pointRange = pointRange - 1;
                    pointSeekBar.setProgress(pointRange);
                }
            }
        });

        // The listener is also kept in pointSeekBarListener so getPointMinEntryValue can call it
        // for index 0 without moving the bar.
        pointSeekBar.setOnSeekBarChangeListener(pointSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Ignores positions past the end of the current stake list. This happens when the
                // list was just replaced by a shorter one. The minimum entry is the stake times
                // 80, formatted to two decimals: a stake of "0.05" gives 4.00, and "0.5" gives
                // 40.00.
                if (progress < pointValueArray.size()) {
                    pointRange = progress;
                    pointValue = pointValueArray.get(progress);
                    String minEntry = String.format("%.2f", Double.parseDouble(pointValue) * 80);
                    txtPointValue.setText(pointValue);
                    txtMinEntry.setText(minEntry);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Allows a search only when the active balance is strictly above stake × 80. With stake
        // 0.05 the limit is 4.0, so a balance of exactly 4.0 is refused and 4.01 passes.
        btnPointPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double minEntry = Double.parseDouble(pointValue) * 80;
                if (play_chips > minEntry) {
                    checkPointTableExist();
                } else {
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        // Opens the papplu table list for the active mode, choosing the free or cash activity by
        // game.
        btnPappluShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (game.equals("FreeGame")) {
                    Intent i = new Intent(getActivity(), FreePappluRummyGameSelectActivity.class);
                    startActivity(i);
                } else if (game.equals("CashGame")) {
                    Intent i = new Intent(getActivity(), CashPappluRummyGameSelectActivity.class);
                    startActivity(i);
                }
            }
        });

        // Papplu player count toggle: sets pappluNoOfPlayer and reloads stakes, like the point
        // buttons.
        btnPappluTwoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pappluNoOfPlayer = "2";
                btnPappluTwoPlayer.setBackgroundResource(R.drawable.left_red_bck);
                btnPappluTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnPappluSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnPappluSixPlayer.setBackgroundResource(R.drawable.right_gray_bck);
                getPointMinEntryValue();
            }
        });

        btnPappluSixPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pappluNoOfPlayer = "6";
                btnPappluSixPlayer.setBackgroundResource(R.drawable.right_red_bck);
                btnPappluSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnPappluTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnPappluTwoPlayer.setBackgroundResource(R.drawable.left_gray_bck);
                getPointMinEntryValue();
            }
        });

        // Same bounded step as the point plus button, applied to pappluRange and the papplu bar.
        plusPappluRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pappluRange != pointValueArray.size() - 1) {
                    pappluRange = pappluRange + 1;
                    pappluSeekBar.setProgress(pappluRange);
                }
            }
        });

        minusPappluRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pappluRange != 0) {
                    pappluRange = pappluRange - 1;
                    pappluSeekBar.setProgress(pappluRange);
                }
            }
        });

        // Stored in pappluSeekBarListener for the direct call made in getPointMinEntryValue.
        pappluSeekBar.setOnSeekBarChangeListener(pappluSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Shows the stake after parsing it to a double, so "10" is shown as "10.0" and
                // "0.5" stays "0.5". No ×80 minimum is derived for papplu.
                if (progress < pointValueArray.size()) {
                    pappluRange = progress;
                    pappluPointValue = pointValueArray.get(progress);
                    double pappluMinEntry = Double.parseDouble(pappluPointValue);
                    txtPappluValue.setText("" + pappluMinEntry);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Compares the balance with the raw stake and no multiplier. A stake of 10 needs a balance
        // above 10, so exactly 10 is refused.
        btnPappluPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double pappluMin = Double.parseDouble(pappluPointValue);
                if (play_chips > pappluMin) {
                    checkPappluTableExist();
                } else {
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        // Opens the pool table list for the active mode.
        btnPoolShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (game.equals("FreeGame")) {
                    Intent i = new Intent(getActivity(), FreePoolRummyGameSelectActivity.class);
                    startActivity(i);
                } else if (game.equals("CashGame")) {
                    Intent i = new Intent(getActivity(), CashPoolRummyGameSelectActivity.class);
                    startActivity(i);
                }
            }
        });

        // Pool player count toggle: sets poolNoOfPlayer and reloads stakes.
        btnPoolTwoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poolNoOfPlayer = "2";
                btnPoolTwoPlayer.setBackgroundResource(R.drawable.left_red_bck);
                btnPoolTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnPoolSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnPoolSixPlayer.setBackgroundResource(R.drawable.right_gray_bck);
                getPointMinEntryValue();
            }
        });

        btnPoolSixPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poolNoOfPlayer = "6";
                btnPoolSixPlayer.setBackgroundResource(R.drawable.right_red_bck);
                btnPoolSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnPoolTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnPoolTwoPlayer.setBackgroundResource(R.drawable.left_gray_bck);
                getPointMinEntryValue();
            }
        });

        // Pool size buttons set poolValue to "101 Pools" or "201 Pools". That text is sent as the
        // pool parameter in the stake request and again in checkPoolTableExist, and reloading here
        // fetches the stakes for the new size.
        btn100Pool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poolValue = "101 Pools";
                btn100Pool.setBackgroundResource(R.drawable.left_red_bck);
                btn100Pool.setTextColor(getActivity().getResources().getColor(R.color.white));
                btn200Pool.setTextColor(getActivity().getResources().getColor(R.color.black));
                btn200Pool.setBackgroundResource(R.drawable.right_gray_bck);
                getPointMinEntryValue();
            }
        });

        btn200Pool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                poolValue = "201 Pools";
                btn200Pool.setBackgroundResource(R.drawable.right_red_bck);
                btn200Pool.setTextColor(getActivity().getResources().getColor(R.color.white));
                btn100Pool.setTextColor(getActivity().getResources().getColor(R.color.black));
                btn100Pool.setBackgroundResource(R.drawable.left_gray_bck);
                getPointMinEntryValue();
            }
        });

        // Same bounded step on poolRange and the pool bar.
        plusPoolRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poolRange != pointValueArray.size() - 1) {
                    poolRange = poolRange + 1;
                    poolSeekBar.setProgress(poolRange);
                }
            }
        });

        minusPoolRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (poolRange != 0) {
                    poolRange = poolRange - 1;
                    poolSeekBar.setProgress(poolRange);
                }
            }
        });

        // Stored in poolSeekBarListener so getPointMinEntryValue can refresh the label at index 0.
        poolSeekBar.setOnSeekBarChangeListener(poolSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The pool label shows the stake text as received, with no formatting or
                // multiplier.
                if (progress < pointValueArray.size()) {
                    poolRange = progress;
                    poolPointValue = pointValueArray.get(progress);
                    txtPoolValue.setText(poolPointValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Pool tables need a balance strictly above the raw stake. Example: stake "10" needs more
        // than 10.0.
        btnPoolPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (play_chips > Double.parseDouble(poolPointValue)) {
                    checkPoolTableExist();
                } else {
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        // Deal player count toggle: sets dealNoOfPlayer and reloads stakes.
        btnDealTwoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealNoOfPlayer = "2";
                btnDealTwoPlayer.setBackgroundResource(R.drawable.left_red_bck);
                btnDealTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnDealSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnDealSixPlayer.setBackgroundResource(R.drawable.right_gray_bck);
                getPointMinEntryValue();
            }
        });

        btnDealSixPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealNoOfPlayer = "6";
                btnDealSixPlayer.setBackgroundResource(R.drawable.right_red_bck);
                btnDealSixPlayer.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnDealTwoPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnDealTwoPlayer.setBackgroundResource(R.drawable.left_gray_bck);
                getPointMinEntryValue();
            }
        });

        // Same bounded step on dealRange and the deal bar.
        plusDealRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealRange != pointValueArray.size() - 1) {
                    dealRange = dealRange + 1;
                    dealSeekBar.setProgress(dealRange);
                }
            }
        });

        minusDealRangeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dealRange != 0) {
                    dealRange = dealRange - 1;
                    dealSeekBar.setProgress(dealRange);
                }
            }
        });

        // Stored in dealSeekBarListener for the direct call made in getPointMinEntryValue.
        dealSeekBar.setOnSeekBarChangeListener(dealSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Guard and update as in the pool listener: the index is kept only while it lies
                // inside the shared stake list.
                if (progress < pointValueArray.size()) {
                    dealRange = progress;
                    dealPointValue = pointValueArray.get(progress);
                    txtDealValue.setText(dealPointValue);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Opens the deal table list for the active mode.
        btnDealShowTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (game.equals("FreeGame")) {
                    Intent i = new Intent(getActivity(), FreemDealRummyGameSelectActivity.class);
                    startActivity(i);
                } else if (game.equals("CashGame")) {
                    Intent i = new Intent(getActivity(), CashDealRummyGameSelectActivity.class);
                    startActivity(i);
                }
            }
        });

        // Deal tables need a balance strictly above the raw stake.
        btnDealPlayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (play_chips > Double.parseDouble(dealPointValue)) {
                    checkDealTableExist();
                } else {
                    callSimpledialog("You don't have sufficient balance");
                }
            }
        });

        // Opens RedeemChipsFragment in content_frame with a back stack entry.
        redeemPointsLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedeemChipsFragment fragment = new RedeemChipsFragment();
                String backStateName = fragment.getClass().getName();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(backStateName).commit();
            }
        });


        // All four My Join Table buttons open the same MyGameFragment, whichever variant panel
        // they sit in.
        btnMyJoinTablePapplu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGameFragment fragment = new MyGameFragment();
                String backStateName = fragment.getClass().getName();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(backStateName).commit();
            }
        });

        btnMyJoinTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGameFragment fragment = new MyGameFragment();
                String backStateName = fragment.getClass().getName();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(backStateName).commit();
            }
        });

        btnMyJoinTableDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGameFragment fragment = new MyGameFragment();
                String backStateName = fragment.getClass().getName();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(backStateName).commit();
            }
        });

        btnMyJoinTablePool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyGameFragment fragment = new MyGameFragment();
                String backStateName = fragment.getClass().getName();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(backStateName).commit();
            }
        });

        // Runs on the Timer's own background thread: the first run starts at once, then one every
        // 5000 ms. Each run calls invokeUserLogin, which blocks until its response handler has
        // run. The preference reads that follow therefore see the values just written. Only the
        // label updates are moved to the UI thread.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                final String username, password;
                username = preference.getString("USERNAME", "");
                password = preference.getString("PASSWORD", "");
                boolean isLogin = preference.getBoolean("ISLOGIN", false);

                // If the stored login flag is false or missing, the run does nothing, and the
                // balances keep the values read in onCreateView.
                if (isLogin) {

                    RequestParams params = new RequestParams();
                    params.put("username", username);
                    params.put("password", password);

                    invokeUserLogin(params);

                    // Captured as final strings so the UI-thread runnable below can parse them
                    // after this run has moved on.
                    final String playChipsValue = preference.getString("PLAY_CHIPS", "0");
                    final String realChipsValue = preference.getString("REAL_CHIPS", "0");
                    preference.getString("REDEEM_BAL", "0");
                    preference.getString("OnlinePlayer", "0");
                    // The balance fields are refreshed here on the timer thread, so the mode tabs
                    // copy the newest practice or cash amount into play_chips.
                    rewardPoints = preference.getString("REWARD_POINTS", "0");
                    playChips = Double.parseDouble(preference.getString("PLAY_CHIPS", "0"));
                    realChips = Double.parseDouble(preference.getString("REAL_CHIPS", "0"));
                    // getActivity() returns null once the fragment is detached. That tick then
                    // skips the label update, which matters because Timer.cancel lets a run
                    // already in progress finish.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Balances are shown with two decimals, so "125.5" becomes
                                // "125.50". The active balance follows the mode: practice chips
                                // when game is "FreeGame", real chips otherwise.
                                double pChips = Double.parseDouble(playChipsValue);
                                double rChips = Double.parseDouble(realChipsValue);

                                String playChipsText = String.format("%.2f", pChips);
                                String realChipsText = String.format("%.2f", rChips);

                                if (game.equalsIgnoreCase("FreeGame")){
                                    play_chips = pChips;
                                }else{
                                    play_chips  = rChips;
                                }

                                practice_pts.setText("" + playChipsText);
                                real_cash_text.setText("" + realChipsText);
                                txtRewardPoints.setText(rewardPoints);
                            }
                        });
                    }
                }
            }
        }, 0, 5000);

        // The three requests are independent and may complete in any order. The stake request also
        // shows the blocking progress dialog while it runs.
        getTournamentDetails();
        getSliderDetails();
        getPointMinEntryValue();

        return view;
    }

    /*
       Get user details
    */
    private void invokeUserLogin(RequestParams params) {

        // SyncHttpClient runs the request on the calling thread and returns only after the handler
        // has run. This is why it is called from the timer thread: Android throws on network calls
        // made on the main thread. It posts the stored username and password to user_details.php.
        SyncHttpClient client = new SyncHttpClient();
        client.post(Constants.BASE_URL + "user_details.php", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String response = new String(responseBody);

                    // The response is expected to hold a status object whose user field is
                    // checked, plus an accounts_details object with the balances.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject statusObject = jsonObject.optJSONObject("status");
                    String status = statusObject.optString("user");

                    // Only a "valid" user status updates the cache. Any other status, a JSON error
                    // or a failure keeps the earlier preference values, so the timer goes on
                    // showing the last known balances.
                    if (status.equals("valid")) {
                        JSONObject accountDetails = jsonObject.optJSONObject("accounts_details");

                        String account_id = accountDetails.optString("account_id");
                        String plays_chip = accountDetails.optString("play_chips");
                        String real_chip = accountDetails.optString("real_chips");
                        String red_bal = accountDetails.optString("redeemable_balance");
                        String bonus = accountDetails.optString("bonus");
                        String player_club = accountDetails.optString("player_club");
                        String player_status = accountDetails.optString("player_status");
                        String dated = accountDetails.optString("updated_date");
                        String rewardPoints = accountDetails.optString("rewardPoints");

                        // apply() updates the in-memory preferences at once and writes to disk
                        // later. The timer run's reads right after this call therefore already see
                        // the new values.
                        SharedPreferences.Editor editor = preference.edit();

                        editor.putString("ACCOUNT_ID", account_id);
                        editor.putString("PLAY_CHIPS", plays_chip);
                        editor.putString("REAL_CHIPS", real_chip);
                        editor.putString("REDEEM_BAL", red_bal);
                        editor.putString("BONUS", bonus);
                        editor.putString("PLAYER_CLUB", player_club);
                        editor.putString("PLAYER_STATUS", player_status);
                        editor.putString("ACCOUNT_UPDATED_DATE", dated);
                        editor.putString("REWARD_POINTS", rewardPoints);
                        editor.apply();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    /**
     * Fetches banner items. When there are any, it binds them to the pager, sizes the indicator
     * and starts a 3-second auto-scroll. A success with an empty array shows a toast instead and
     * leaves any adapter already set on the pager.
     */
    public void getSliderDetails() {

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_mobile_slider_details.php?", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String response = new String(responseBody);
                    // Logs the raw response body at error level under the tag "Response", as
                    // getTournamentDetails also does.
                    Log.e("Response", response);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");

                    if (status.equals("success")) {

                        JSONArray jsonArrSlider = jsonObject.getJSONArray("slider_details");

                        if (jsonArrSlider.length() != 0) {
                            sliderData.clear();

                            for (int i = 0; i < jsonArrSlider.length(); i++) {

                                sliderItem = new SliderItem();

                                // getString throws JSONException if a banner lacks id, title,
                                // simage or rank. That ends the whole loop, and no adapter is set.
                                sliderItem.setId(jsonArrSlider.getJSONObject(i).getString("id"));
                                sliderItem.setTitle(jsonArrSlider.getJSONObject(i).getString("title"));
                                sliderItem.setSimage(jsonArrSlider.getJSONObject(i).getString("simage"));
                                sliderItem.setRank(jsonArrSlider.getJSONObject(i).getString("rank"));
                                sliderData.add(sliderItem);
                            }

                            // The adapter is built from sliderData; the ImageModel list from
                            // populateList is not passed to it. The indicator must get the pager
                            // after the adapter is set so it can count the pages.
                            mPager.setAdapter(new SlidingImageAdapter(getActivity(), sliderData));
                            indicator.setViewPager(mPager);
                            final float density = getResources().getDisplayMetrics().density;
                            // The dot radius grows with the number of banners: 4 banners on a
                            // density 2.0 screen give 8 px.
                            indicator.setRadius(sliderData.size() * density);

                            // NUM_PAGES is what the auto-scroll wraps at, so it must follow the
                            // adapter's item count.
                            NUM_PAGES = sliderData.size();

                            // Auto-scroll the viewpager
                            final Handler handler = new Handler();
                            // Each tick shows currentPage and then increments it, wrapping to 0
                            // when it equals NUM_PAGES. With 3 pages the pages shown run 0, 1, 2,
                            // 0 and so on. The handler was created on the thread running this
                            // callback, so the pager is changed there, not on the timer thread.
                            final Runnable Update = new Runnable() {
                                public void run() {
                                    if (currentPage == NUM_PAGES) {
                                        currentPage = 0;
                                    }
                                    mPager.setCurrentItem(currentPage++, true);
                                }
                            };
                            // getSliderDetails is called only from onCreateView, so one banner
                            // timer is started per view. The first tick comes after 3000 ms, then
                            // one every 3000 ms, and onDestroyView cancels it.
                            swipeTimer = new Timer();
                            swipeTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(Update);
                                }
                            }, 3000, 3000);

                        } else {
                            // Shown when the status is success but the banner array is empty. A
                            // non-success status shows nothing.
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                // Network or HTTP failure: only a retry message is shown, and no auto-scroll
                // starts.
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /*
       Get point value and min entry value based on different type
    */
    private void getPointMinEntryValue() {

        // Shows a non-cancelable progress dialog held in pd. Both response handlers dismiss it
        // before anything else, so it closes even when the fragment has detached.
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        // no_of_player comes from the active variant's count. Any gameType other than point, pool
        // or deal uses the papplu count. Example: "Pool Rummy" after the six-player pool button
        // sends no_of_player=6.
        if (gameType.equalsIgnoreCase("Point Rummy")) {
            params.put("no_of_player", pointNoOfPlayer);
        } else if (gameType.equalsIgnoreCase("Pool Rummy")) {
            params.put("no_of_player", poolNoOfPlayer);
        } else if (gameType.equalsIgnoreCase("Deal Rummy")) {
            params.put("no_of_player", dealNoOfPlayer);
        } else {
            params.put("no_of_player", pappluNoOfPlayer);
        }

        // Turns the internal mode names into the server's spelled-out "Free Game" or "Cash Game".
        if (game.equals("FreeGame")) {
            params.put("game", "Free Game");
        } else if (game.equals("CashGame")) {
            params.put("game", "Cash Game");
        }

        // game_type is the exact tab text, such as "Deal Rummy". The pool parameter goes out for
        // every variant and carries the last chosen pool size.
        params.put("game_type", gameType);
        params.put("pool", poolValue);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_table_point_minentry_value.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                // A detached fragment has no activity for dialogs or toasts, so the response is
                // dropped after the dialog closes.
                if (getActivity() == null) {
                    return;
                }
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");

                    if (status.equals("success")) {

                        // The shared stake list is replaced as a whole. Entries stay as the
                        // server's strings, so values like "0.05" reach the labels and requests
                        // unrounded.
                        pointValueArray.clear();
                        JSONArray jsonArrayValue = jsonObject.getJSONArray("value_array");

                        if (jsonArrayValue.length() != 0) {

                            for (int i = 0; i < jsonArrayValue.length(); i++) {

                                String pointValue = jsonArrayValue.getJSONObject(i).getString("value");
                                pointValueArray.add(pointValue);
                            }

                        }
                        // Only the active variant's bar gets a new max: list size - 1, so 5 values
                        // give max 4. Its listener is called with 0 because setProgress(0) below
                        // does not notify when a bar is already at 0, and the labels must still
                        // show the first stake of the new list.
                        if (gameType.equalsIgnoreCase("Point Rummy")) {
                            pointSeekBar.setMax((int) pointValueArray.size() - 1);
                            pointSeekBarListener.onProgressChanged(pointSeekBar, 0, false);
                        } else if (gameType.equalsIgnoreCase("Pool Rummy")) {
                            poolSeekBar.setMax((int) pointValueArray.size() - 1);
                            poolSeekBarListener.onProgressChanged(poolSeekBar, 0, false);
                        } else if (gameType.equalsIgnoreCase("Deal Rummy")) {
                            dealSeekBar.setMax((int) pointValueArray.size() - 1);
                            dealSeekBarListener.onProgressChanged(dealSeekBar, 0, false);
                        } else if (gameType.equalsIgnoreCase("Papplu Rummy")) {
                            pappluSeekBar.setMax((int) pointValueArray.size() - 1);
                            pappluSeekBarListener.onProgressChanged(pappluSeekBar, 0, false);
                        }

                        // Every index and bar returns to 0 so the plus and minus buttons start
                        // from the first stake. A bar of another variant that moves to 0 here
                        // fires its listener. That listener reads the new shared list, so its
                        // value field takes that list's first entry.
                        poolRange = 0;
                        pointRange = 0;
                        dealRange = 0;
                        pappluRange = 0;

                        pointSeekBar.setProgress(0);
                        poolSeekBar.setProgress(0);
                        dealSeekBar.setProgress(0);
                        pappluSeekBar.setProgress(0);

                    } else {
                        // A non-success status resets every bar to index 0 and max 0 and shows a
                        // toast. pointValueArray is cleared only on the success path, so here it
                        // still holds the previous list.
                        poolRange = 0;
                        pointRange = 0;
                        dealRange = 0;
                        pappluRange = 0;

                        pointSeekBar.setProgress(0);
                        poolSeekBar.setProgress(0);
                        dealSeekBar.setProgress(0);
                        pappluSeekBar.setProgress(0);

                        pointSeekBar.setMax(0);
                        poolSeekBar.setMax(0);
                        dealSeekBar.setMax(0);
                        pappluSeekBar.setMax(0);
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed body is logged. pd has already been dismissed, so the screen
                    // stays usable with the earlier stakes.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The dialog is dismissed first and the activity check comes next, so a late
                // failure after detach neither leaves the dialog up nor tries to show a message.
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /*
       Get image array
    */
    private ArrayList<ImageModel> populateList() {

        // Wraps each drawable id from myImageList in an ImageModel, in array order, so the list
        // has exactly as many entries as that array: three.
        ArrayList<ImageModel> list = new ArrayList<>();

        for (int i = 0; i < myImageList.length; i++) {
            ImageModel imageModel = new ImageModel();
            imageModel.setImage_drawable(myImageList[i]);
            list.add(imageModel);
        }

        return list;
    }

    /*
       Get tournament list
    */
    public void getTournamentDetails() {

        // Requests the tournament list for this user and the chosen filter. userId is read from
        // preferences in onCreateView and is empty text if none was stored.
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("tournamentType", tournamentType);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_tournaments_details.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    String response = new String(responseBody);
                    Log.e("Response", response);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");

                    // On each success the list is rebuilt from scratch, then the adapter, layout
                    // manager and animator are recreated, so every 5 s poll redraws the whole
                    // list.
                    if (status.equals("success")) {

                        JSONArray jsonArrTournament = jsonObject.getJSONArray("tournament_details");

                        if (jsonArrTournament.length() != 0) {
                            tournamentsData.clear();
                            txtNoRecordFound.setVisibility(View.GONE);

                            for (int i = 0; i < jsonArrTournament.length(); i++) {

                                // Tournaments with status "end" (any case) are kept only if their
                                // end date is yesterday or later. Tournaments with any other
                                // status are kept as they come.
                                if (jsonArrTournament.getJSONObject(i).getString("status").equalsIgnoreCase("end")) {

                                    if (jsonArrTournament.getJSONObject(i).getString("tournament_end_date") != null && !jsonArrTournament.getJSONObject(i).getString("tournament_end_date").equals("")) {

                                        // Yesterday's date is formatted and parsed back with the
                                        // same yyyy-MM-dd pattern, so both Date values fall at
                                        // midnight and compare by day only.
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                                        System.out.println("Current time =&gt; " + calendar.getTime());

                                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                                        String formattedDate = df.format(calendar.getTime());

                                        String tournamentDate = jsonArrTournament.getJSONObject(i).getString("tournament_end_date");
                                        // Only the text before the first space of
                                        // tournament_end_date is kept, which drops any time part.
                                        // Example: with today as day D, an end date of D or D-1 is
                                        // kept and D-2 is dropped.
                                        String[] toDate = tournamentDate.split(" ");
                                        String tournamentEndDate = toDate[0];

                                        Date date1 = null;
                                        Date date2 = null;
                                        try {
                                            date1 = df.parse(formattedDate);
                                            date2 = df.parse(tournamentEndDate);
                                            if (date1.equals(date2) || date2.after(date1)) {
                                                tournamentsItem = new TournamentsItem();

                                                tournamentsItem.setTournamentId(jsonArrTournament.getJSONObject(i).getString("tournament_id"));
                                                tournamentsItem.setPrice(jsonArrTournament.getJSONObject(i).getString("price"));
                                                tournamentsItem.setTitle(jsonArrTournament.getJSONObject(i).getString("title"));
                                                tournamentsItem.setStartDate(jsonArrTournament.getJSONObject(i).getString("start_date"));
                                                tournamentsItem.setStartTime(jsonArrTournament.getJSONObject(i).getString("start_time"));
                                                tournamentsItem.setRegStartDate(jsonArrTournament.getJSONObject(i).getString("reg_start_date"));
                                                tournamentsItem.setRegStartTime(jsonArrTournament.getJSONObject(i).getString("reg_start_time"));
                                                tournamentsItem.setRegEndDate(jsonArrTournament.getJSONObject(i).getString("reg_end_date"));
                                                tournamentsItem.setRegEndTime(jsonArrTournament.getJSONObject(i).getString("reg_end_time"));
                                                tournamentsItem.setEntryFee(jsonArrTournament.getJSONObject(i).getString("entry_fee"));
                                                tournamentsItem.setNoOfPlayer(jsonArrTournament.getJSONObject(i).getString("no_of_player"));
                                                tournamentsItem.setDescription(jsonArrTournament.getJSONObject(i).getString("description"));
                                                tournamentsItem.setFile(jsonArrTournament.getJSONObject(i).getString("file"));
                                                tournamentsItem.setCreatedDate(jsonArrTournament.getJSONObject(i).getString("created_date"));
                                                tournamentsItem.setUpdatedDate(jsonArrTournament.getJSONObject(i).getString("updated_date"));
                                                tournamentsItem.setStatus(jsonArrTournament.getJSONObject(i).getString("status"));
                                                tournamentsItem.setUserId(jsonArrTournament.getJSONObject(i).getString("user_id"));
                                                tournamentsItem.setPlayerCount(jsonArrTournament.getJSONObject(i).getString("player_count"));

                                                tournamentsData.add(tournamentsItem);
                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } else {
                                    // Non-ended tournaments get the same eighteen fields copied
                                    // without any date check. getString throws if a field is
                                    // missing, and the catch below then ends the whole rebuild.
                                    tournamentsItem = new TournamentsItem();

                                    tournamentsItem.setTournamentId(jsonArrTournament.getJSONObject(i).getString("tournament_id"));
                                    tournamentsItem.setPrice(jsonArrTournament.getJSONObject(i).getString("price"));
                                    tournamentsItem.setTitle(jsonArrTournament.getJSONObject(i).getString("title"));
                                    tournamentsItem.setStartDate(jsonArrTournament.getJSONObject(i).getString("start_date"));
                                    tournamentsItem.setStartTime(jsonArrTournament.getJSONObject(i).getString("start_time"));
                                    tournamentsItem.setRegStartDate(jsonArrTournament.getJSONObject(i).getString("reg_start_date"));
                                    tournamentsItem.setRegStartTime(jsonArrTournament.getJSONObject(i).getString("reg_start_time"));
                                    tournamentsItem.setRegEndDate(jsonArrTournament.getJSONObject(i).getString("reg_end_date"));
                                    tournamentsItem.setRegEndTime(jsonArrTournament.getJSONObject(i).getString("reg_end_time"));
                                    tournamentsItem.setEntryFee(jsonArrTournament.getJSONObject(i).getString("entry_fee"));
                                    tournamentsItem.setNoOfPlayer(jsonArrTournament.getJSONObject(i).getString("no_of_player"));
                                    tournamentsItem.setDescription(jsonArrTournament.getJSONObject(i).getString("description"));
                                    tournamentsItem.setFile(jsonArrTournament.getJSONObject(i).getString("file"));
                                    tournamentsItem.setCreatedDate(jsonArrTournament.getJSONObject(i).getString("created_date"));
                                    tournamentsItem.setUpdatedDate(jsonArrTournament.getJSONObject(i).getString("updated_date"));
                                    tournamentsItem.setStatus(jsonArrTournament.getJSONObject(i).getString("status"));
                                    tournamentsItem.setUserId(jsonArrTournament.getJSONObject(i).getString("user_id"));
                                    tournamentsItem.setPlayerCount(jsonArrTournament.getJSONObject(i).getString("player_count"));

                                    tournamentsData.add(tournamentsItem);
                                }
                            }
                        } else {
                            // An empty array clears the list, shows the no-record label and a
                            // toast. The adapter below is still rebuilt, so the RecyclerView shows
                            // nothing.
                            tournamentsData.clear();
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-success status empties the list and shows the label without a
                        // toast.
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        tournamentsData.clear();
                    }

                    // The adapter receives this fragment as well as the list.
                    tAdapter = new TournamentListAdapter(getActivity(), tournamentsData, LobyFragment.this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    tournamentRecyclerView.setLayoutManager(layoutManager);
                    tournamentRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    tournamentRecyclerView.setAdapter(tAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so a JSON error still queues the next poll. The
                // failure handler does not call it, so after a failed request polling stops until
                // a filter tab, or another caller of this public method, fetches again.
                scheduleRefresh();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // No activity check here, unlike the stake and table handlers, and no refresh is
                // queued.
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /*
       Refresh tournament list
    */
    public void scheduleRefresh() {

        // getView() is null after onDestroyView, so a response that arrives late does not restart
        // polling for a view that is gone.
        if (getView() == null) {
            return;
        }
        // Removing every pending callback first keeps at most one refresh queued. Otherwise each
        // filter click would add a second 5 s loop next to the first.
        tournamentHandler.removeCallbacksAndMessages(null);
        // Posted to the main looper, so getTournamentDetails runs on the UI thread 5000 ms later.
        tournamentHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getTournamentDetails();
            }
        }, 5000);
    }

    @Override
    public void onDestroyView() {
        // Stops the account timer and the banner timer and drops any queued tournament refresh, so
        // no scheduled task touches the destroyed views. The account timer is also set to null;
        // the static pager field keeps the old pager until the next onCreateView.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        tournamentHandler.removeCallbacksAndMessages(null);
    }

    private void checkPappluTableExist() {

        // Searches for a papplu table that matches the chosen player count and stake in the active
        // mode. It sends game_type "Papplu Rummy" to search_deal_player_table.php, the endpoint
        // the deal search uses too.
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("no_of_player", pappluNoOfPlayer);
        params.put("point", pappluPointValue);

        if (game.equals("FreeGame")) {
            params.put("game", "Free Game");
        } else if (game.equals("CashGame")) {
            params.put("game", "Cash Game");
        }

        params.put("game_type", "Papplu Rummy");

        // Logs the player count and stake being searched, under the tags noOfPlayer and point.
        Log.e("noOfPlayer", pappluNoOfPlayer);
        Log.e("point", pappluPointValue);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_deal_player_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    // tablePosition is the index into Constants.number_of_table_joined that is
                    // handed to the game activity in the direct join path.
                    int tablePosition = 0;

                    if (status.equals("success")) {

                        JSONArray jsonArrTable = jsonObject.getJSONArray("table_details");

                        // A success with an empty table_details array only closes the progress
                        // dialog; no message is shown.
                        if (jsonArrTable.length() != 0) {

                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail details = new FreePointRummyTableDetail();
                            // Only the first table of the response is used. optString gives empty
                            // text for any field it lacks.
                            JSONObject jsonObject1 = jsonArrTable.optJSONObject(0);

                            details.table_id = jsonObject1.optString("table_id");
                            details.table_name = jsonObject1.optString("table_name");
                            details.game_type = jsonObject1.optString("game_type");
                            details.point_value = jsonObject1.optString("point_value");
                            details.min_entry = jsonObject1.optString("min_entry");
                            details.status = jsonObject1.optString("status");
                            details.player_capacity = jsonObject1.optString("player_capacity");
                            details.game = jsonObject1.optString("game");
                            details.table_type = jsonObject1.optString("table_type");
                            details.pool = jsonObject1.optString("pool");
                            details.table_no = jsonObject1.optString("table_no");
                            details.creared_on = jsonObject1.optString("creared_on");
                            details.joker_type = jsonObject1.optString("joker_type");
                            details.table_status = jsonObject1.optString("table_status");
                            details.updated_on = jsonObject1.optString("updated_on");
                            freePointRummyTableList.add(details);

                            // The detail goes into freePointRummyTableList and is read straight
                            // back. Its fields are copied into final locals because the Yes button
                            // listener below captures them and runs after this handler has
                            // returned.
                            FreePointRummyTableDetail item = freePointRummyTableList.get(0);
                            final String min_entry_str = item.min_entry;
                            final String player_capacity = item.player_capacity;
                            final String table_id = item.table_id;
                            final String game_type = item.game_type;
                            // This local game holds the server's mode text and hides the field of
                            // the same name. The launch checks below therefore compare the
                            // server's "Free Game" or "Cash Game", not the lobby's "FreeGame" or
                            // "CashGame". If the server sends neither, no activity starts.
                            final String game = item.game;
                            final String table_name = item.table_name;
                            final String pool_amount = item.pool;
                            final String pointvalue = item.point_value;

                            Log.e("PoolAmount", pool_amount);

                            // MultiTable is the entry type of the shared
                            // Constants.number_of_table_joined list. Its table_type holds the
                            // server's mode text, not the table_type field of the response.
                            final MultiTable tableObjet = new MultiTable();
                            tableObjet.table_id = table_id;
                            tableObjet.game_type = game_type;
                            tableObjet.table_min_entry = min_entry_str;
                            tableObjet.table_type = game;
                            tableObjet.table_capacity = player_capacity;
                            tableObjet.table_name = table_name;
                            tableObjet.poolamount = pool_amount;
                            tableObjet.pointvalue = pointvalue;

                            int position = 0;

                            // The top-level table_status of the response decides the flow, not the
                            // table_status inside the table object. "Join" in any case joins at
                            // once; anything else asks the user first through
                            // dialog_join_new_table.
                            String join_table_status = jsonObject.optString("table_status");
                            if (join_table_status.equalsIgnoreCase("Join")) {
                                Boolean isJoined = false;
                                // Looks the table up by table_id in the shared joined list and
                                // reuses its index, or appends it and takes the new last index, so
                                // this path never adds an id that is already there. Example: list
                                // ids A, B; a response with B gives position 1 and no change, and
                                // one with C appends it and gives 2.
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                            isJoined = true;
                                            position = i;
                                            break;
                                        }
                                    }
                                    if (!isJoined) {
                                        Constants.number_of_table_joined.add(tableObjet);
                                        position = Constants.number_of_table_joined.size() - 1;
                                    }
                                    tablePosition = position;
                                } else {
                                    // With an empty joined list the table becomes entry 0.
                                    Constants.number_of_table_joined.add(tableObjet);
                                    position = Constants.number_of_table_joined.size() - 1;
                                    tablePosition = position;
                                }

                                // Position tells the game activity which entry of the joined list
                                // is its table. Both activities get the same extras apart from
                                // gameType "Free" or "Cash", and both start with request code 1.
                                if (game.equalsIgnoreCase("Free Game")) {
                                    Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Free");
                                    startActivityForResult(intent, 1);
                                } else if (game.equalsIgnoreCase("Cash Game")) {
                                    Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Cash");
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                // Confirmation dialog without a title bar, with a transparent
                                // window background so the layout's own shape shows.
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_join_new_table);

                                Button btnNotJoinTable = (Button) dialog.findViewById(R.id.btnNotJoinTable);
                                Button btnYesJoinTable = (Button) dialog.findViewById(R.id.btnYesJoinTable);

                                // Declining only closes the dialog. The joined list is left
                                // unchanged and nothing is launched.
                                btnNotJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dialog.dismiss();
                                    }
                                });

                                btnYesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Same lookup-or-append as the direct path, done only
                                        // after the user confirms. position is local here because
                                        // the handler's tablePosition is not visible inside this
                                        // listener.
                                        dialog.dismiss();
                                        Boolean isJoined = false;
                                        int position = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                                    isJoined = true;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                            if (!isJoined) {
                                                Constants.number_of_table_joined.add(tableObjet);
                                                position = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(tableObjet);
                                            position = Constants.number_of_table_joined.size() - 1;
                                        }

                                        if (game.equalsIgnoreCase("Free Game")) {
                                            Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Free");
                                            startActivityForResult(intent, 1);
                                        } else if (game.equalsIgnoreCase("Cash Game")) {
                                            Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Cash");
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        // Reached for any status other than success. The progress dialog is
                        // already gone.
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSON error is only logged. The joined list may already hold the table if
                    // the error came after it was added.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Dismissed before the activity check, as in the success path, so the spinner
                // never outlives the request.
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    private void checkPointTableExist() {

        // Point rummy search. It follows the papplu flow but sends pointNoOfPlayer and pointValue,
        // game_type "Point Rummy", and uses search_player_table.php.
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("no_of_player", pointNoOfPlayer);
        // pointValue is the stake text picked on the point bar, or "0.05" if no stake list has
        // loaded yet.
        params.put("point", pointValue);

        if (game.equals("FreeGame")) {
            params.put("game", "Free Game");
        } else if (game.equals("CashGame")) {
            params.put("game", "Cash Game");
        }

        params.put("game_type", "Point Rummy");

        Log.e("noOfPlayer", pointNoOfPlayer);
        Log.e("point", pointValue);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_player_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    // Starts at 0 and changes only in the direct join path.
                    int tablePosition = 0;

                    if (status.equals("success")) {

                        JSONArray jsonArrTable = jsonObject.getJSONArray("table_details");

                        if (jsonArrTable.length() != 0) {

                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail details = new FreePointRummyTableDetail();
                            // Only element 0 is read, whatever the array's length. The server's
                            // order decides which table is offered.
                            JSONObject jsonObject1 = jsonArrTable.optJSONObject(0);

                            details.table_id = jsonObject1.optString("table_id");
                            details.table_name = jsonObject1.optString("table_name");
                            details.game_type = jsonObject1.optString("game_type");
                            details.point_value = jsonObject1.optString("point_value");
                            details.min_entry = jsonObject1.optString("min_entry");
                            details.status = jsonObject1.optString("status");
                            details.player_capacity = jsonObject1.optString("player_capacity");
                            details.game = jsonObject1.optString("game");
                            details.table_type = jsonObject1.optString("table_type");
                            details.pool = jsonObject1.optString("pool");
                            details.table_no = jsonObject1.optString("table_no");
                            details.creared_on = jsonObject1.optString("creared_on");
                            details.joker_type = jsonObject1.optString("joker_type");
                            details.table_status = jsonObject1.optString("table_status");
                            details.updated_on = jsonObject1.optString("updated_on");
                            freePointRummyTableList.add(details);

                            FreePointRummyTableDetail item = freePointRummyTableList.get(0);
                            final String min_entry_str = item.min_entry;
                            final String player_capacity = item.player_capacity;
                            final String table_id = item.table_id;
                            final String game_type = item.game_type;
                            final String game = item.game;
                            final String table_name = item.table_name;
                            final String pool_amount = item.pool;
                            final String pointvalue = item.point_value;

                            Log.e("PoolAmount", pool_amount);

                            final MultiTable tableObjet = new MultiTable();
                            tableObjet.table_id = table_id;
                            tableObjet.game_type = game_type;
                            tableObjet.table_min_entry = min_entry_str;
                            tableObjet.table_type = game;
                            tableObjet.table_capacity = player_capacity;
                            tableObjet.table_name = table_name;
                            tableObjet.poolamount = pool_amount;
                            tableObjet.pointvalue = pointvalue;

                            int position = 0;

                            // "Join" means the player goes straight to the table; other values
                            // show the confirmation dialog first.
                            String join_table_status = jsonObject.optString("table_status");
                            if (join_table_status.equalsIgnoreCase("Join")) {
                                Boolean isJoined = false;
                                // Finds an existing entry for this table_id and reuses its index,
                                // or appends and uses the new last index.
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                            isJoined = true;
                                            position = i;
                                            break;
                                        }
                                    }
                                    if (!isJoined) {
                                        Constants.number_of_table_joined.add(tableObjet);
                                        position = Constants.number_of_table_joined.size() - 1;
                                    }
                                    tablePosition = position;
                                } else {
                                    Constants.number_of_table_joined.add(tableObjet);
                                    position = Constants.number_of_table_joined.size() - 1;
                                    tablePosition = position;
                                }

                                // Compared case-insensitively against the server's text, so "FREE
                                // GAME" also opens the free activity.
                                if (game.equalsIgnoreCase("Free Game")) {
                                    Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Free");
                                    startActivityForResult(intent, 1);
                                } else if (game.equalsIgnoreCase("Cash Game")) {
                                    Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Cash");
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                // Any status other than "Join" asks before joining, using the same
                                // dialog layout as the other searches.
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_join_new_table);

                                Button btnNotJoinTable = (Button) dialog.findViewById(R.id.btnNotJoinTable);
                                Button btnYesJoinTable = (Button) dialog.findViewById(R.id.btnYesJoinTable);

                                btnNotJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dialog.dismiss();
                                    }
                                });

                                btnYesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Closes the dialog before registering and launching, so
                                        // it is not left on screen behind the game activity.
                                        dialog.dismiss();
                                        Boolean isJoined = false;
                                        int position = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                                    isJoined = true;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                            if (!isJoined) {
                                                Constants.number_of_table_joined.add(tableObjet);
                                                position = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(tableObjet);
                                            position = Constants.number_of_table_joined.size() - 1;
                                        }

                                        if (game.equalsIgnoreCase("Free Game")) {
                                            Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Free");
                                            startActivityForResult(intent, 1);
                                        } else if (game.equalsIgnoreCase("Cash Game")) {
                                            Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Cash");
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        // Shown when the search status is not success, asking for a different
                        // player count or stake.
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    private void checkPoolTableExist() {

        // Pool rummy search. It adds pool=poolValue so the server can match a 101 or 201 pool, and
        // uses search_pool_player_table.php. The rest follows the papplu flow.
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("no_of_player", poolNoOfPlayer);
        params.put("point", poolPointValue);

        if (game.equals("FreeGame")) {
            params.put("game", "Free Game");
        } else if (game.equals("CashGame")) {
            params.put("game", "Cash Game");
        }

        params.put("game_type", "Pool Rummy");
        // Sent only in this search. The point, deal and papplu searches do not include the pool
        // size.
        params.put("pool", poolValue);

        Log.e("noOfPlayer", poolNoOfPlayer);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_pool_player_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    int tablePosition = 0;

                    if (status.equals("success")) {

                        JSONArray jsonArrTable = jsonObject.getJSONArray("table_details");

                        if (jsonArrTable.length() != 0) {

                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail details = new FreePointRummyTableDetail();
                            // Only the first table is taken. Its pool field becomes Pool_Amount in
                            // the launch extras.
                            JSONObject jsonObject1 = jsonArrTable.optJSONObject(0);

                            details.table_id = jsonObject1.optString("table_id");
                            details.table_name = jsonObject1.optString("table_name");
                            details.game_type = jsonObject1.optString("game_type");
                            details.point_value = jsonObject1.optString("point_value");
                            details.min_entry = jsonObject1.optString("min_entry");
                            details.status = jsonObject1.optString("status");
                            details.player_capacity = jsonObject1.optString("player_capacity");
                            details.game = jsonObject1.optString("game");
                            details.table_type = jsonObject1.optString("table_type");
                            details.pool = jsonObject1.optString("pool");
                            details.table_no = jsonObject1.optString("table_no");
                            details.creared_on = jsonObject1.optString("creared_on");
                            details.joker_type = jsonObject1.optString("joker_type");
                            details.table_status = jsonObject1.optString("table_status");
                            details.updated_on = jsonObject1.optString("updated_on");
                            freePointRummyTableList.add(details);

                            FreePointRummyTableDetail item = freePointRummyTableList.get(0);
                            final String min_entry_str = item.min_entry;
                            final String player_capacity = item.player_capacity;
                            final String table_id = item.table_id;
                            final String game_type = item.game_type;
                            final String game = item.game;
                            final String table_name = item.table_name;
                            final String pool_amount = item.pool;
                            final String pointvalue = item.point_value;

                            Log.e("PoolAmount", pool_amount);

                            final MultiTable tableObjet = new MultiTable();
                            tableObjet.table_id = table_id;
                            tableObjet.game_type = game_type;
                            tableObjet.table_min_entry = min_entry_str;
                            tableObjet.table_type = game;
                            tableObjet.table_capacity = player_capacity;
                            tableObjet.table_name = table_name;
                            tableObjet.poolamount = pool_amount;
                            tableObjet.pointvalue = pointvalue;

                            int position = 0;

                            // The top-level table_status decides whether to join directly or ask
                            // first.
                            String join_table_status = jsonObject.optString("table_status");
                            if (join_table_status.equalsIgnoreCase("Join")) {
                                Boolean isJoined = false;
                                // Reuses the index of an entry with the same table_id, or appends
                                // the table and takes the last index.
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                            isJoined = true;
                                            position = i;
                                            break;
                                        }
                                    }
                                    if (!isJoined) {
                                        Constants.number_of_table_joined.add(tableObjet);
                                        position = Constants.number_of_table_joined.size() - 1;
                                    }
                                    tablePosition = position;
                                } else {
                                    Constants.number_of_table_joined.add(tableObjet);
                                    position = Constants.number_of_table_joined.size() - 1;
                                    tablePosition = position;
                                }

                                // The server's mode text picks the free or cash game activity;
                                // Position points into the joined list.
                                if (game.equalsIgnoreCase("Free Game")) {
                                    Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Free");
                                    startActivityForResult(intent, 1);
                                } else if (game.equalsIgnoreCase("Cash Game")) {
                                    Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Cash");
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_join_new_table);

                                Button btnNotJoinTable = (Button) dialog.findViewById(R.id.btnNotJoinTable);
                                Button btnYesJoinTable = (Button) dialog.findViewById(R.id.btnYesJoinTable);

                                btnNotJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dialog.dismiss();
                                    }
                                });

                                btnYesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // Registration and launch run only after the Yes tap, with
                                        // the lookup done again at that time against the current
                                        // joined list.
                                        dialog.dismiss();
                                        Boolean isJoined = false;
                                        int position = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                                    isJoined = true;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                            if (!isJoined) {
                                                Constants.number_of_table_joined.add(tableObjet);
                                                position = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(tableObjet);
                                            position = Constants.number_of_table_joined.size() - 1;
                                        }

                                        if (game.equalsIgnoreCase("Free Game")) {
                                            Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Free");
                                            startActivityForResult(intent, 1);
                                        } else if (game.equalsIgnoreCase("Cash Game")) {
                                            Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Cash");
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        // Shown when the search status is not success.
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    private void checkDealTableExist() {

        // Deal rummy search with dealNoOfPlayer and dealPointValue, game_type "Deal Rummy", on
        // search_deal_player_table.php. The papplu search uses the same endpoint and tells itself
        // apart only by game_type.
        pd = new ProgressDialog(getActivity());
        pd.setIcon(R.drawable.thelogo);
        pd.setTitle("Please wait");
        pd.setMessage("Loading...");
        pd.setCancelable(false);
        pd.show();

        RequestParams params = new RequestParams();
        params.put("no_of_player", dealNoOfPlayer);
        params.put("point", dealPointValue);

        if (game.equals("FreeGame")) {
            params.put("game", "Free Game");
        } else if (game.equals("CashGame")) {
            params.put("game", "Cash Game");
        }

        params.put("game_type", "Deal Rummy");

        Log.e("noOfPlayer", dealNoOfPlayer);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "search_deal_player_table.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                try {
                    String response = new String(responseBody);
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    int tablePosition = 0;

                    if (status.equals("success")) {

                        JSONArray jsonArrTable = jsonObject.getJSONArray("table_details");

                        if (jsonArrTable.length() != 0) {

                            freePointRummyTableList.clear();
                            FreePointRummyTableDetail details = new FreePointRummyTableDetail();
                            // Only the first table is read. Missing fields come back as empty text
                            // through optString.
                            JSONObject jsonObject1 = jsonArrTable.optJSONObject(0);

                            details.table_id = jsonObject1.optString("table_id");
                            details.table_name = jsonObject1.optString("table_name");
                            details.game_type = jsonObject1.optString("game_type");
                            details.point_value = jsonObject1.optString("point_value");
                            details.min_entry = jsonObject1.optString("min_entry");
                            details.status = jsonObject1.optString("status");
                            details.player_capacity = jsonObject1.optString("player_capacity");
                            details.game = jsonObject1.optString("game");
                            details.table_type = jsonObject1.optString("table_type");
                            details.pool = jsonObject1.optString("pool");
                            details.table_no = jsonObject1.optString("table_no");
                            details.creared_on = jsonObject1.optString("creared_on");
                            details.joker_type = jsonObject1.optString("joker_type");
                            details.table_status = jsonObject1.optString("table_status");
                            details.updated_on = jsonObject1.optString("updated_on");
                            freePointRummyTableList.add(details);

                            FreePointRummyTableDetail item = freePointRummyTableList.get(0);
                            final String min_entry_str = item.min_entry;
                            final String player_capacity = item.player_capacity;
                            final String table_id = item.table_id;
                            final String game_type = item.game_type;
                            final String game = item.game;
                            final String table_name = item.table_name;
                            final String pool_amount = item.pool;
                            final String pointvalue = item.point_value;

                            Log.e("PoolAmount", pool_amount);

                            final MultiTable tableObjet = new MultiTable();
                            tableObjet.table_id = table_id;
                            tableObjet.game_type = game_type;
                            tableObjet.table_min_entry = min_entry_str;
                            tableObjet.table_type = game;
                            tableObjet.table_capacity = player_capacity;
                            tableObjet.table_name = table_name;
                            tableObjet.poolamount = pool_amount;
                            tableObjet.pointvalue = pointvalue;

                            int position = 0;

                            // "Join" in any case goes straight to the table; anything else shows
                            // the confirmation dialog.
                            String join_table_status = jsonObject.optString("table_status");
                            if (join_table_status.equalsIgnoreCase("Join")) {
                                Boolean isJoined = false;
                                // Reuses an existing index for the same table_id, or appends and
                                // uses the new last index.
                                if (Constants.number_of_table_joined.size() > 0) {
                                    for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                        if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                            isJoined = true;
                                            position = i;
                                            break;
                                        }
                                    }
                                    if (!isJoined) {
                                        Constants.number_of_table_joined.add(tableObjet);
                                        position = Constants.number_of_table_joined.size() - 1;
                                    }
                                    tablePosition = position;
                                } else {
                                    Constants.number_of_table_joined.add(tableObjet);
                                    position = Constants.number_of_table_joined.size() - 1;
                                    tablePosition = position;
                                }

                                // Launches the free or cash game activity, chosen by the server's
                                // mode text, with request code 1.
                                if (game.equalsIgnoreCase("Free Game")) {
                                    Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Free");
                                    startActivityForResult(intent, 1);
                                } else if (game.equalsIgnoreCase("Cash Game")) {
                                    Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                    intent.putExtra("Min_Table_Value", min_entry_str);
                                    intent.putExtra("Group_Id", table_id);
                                    intent.putExtra("Position", tablePosition);
                                    intent.putExtra("Table_Name", table_name);
                                    intent.putExtra("Pool_Amount", pool_amount);
                                    intent.putExtra("pointValue", pointvalue);
                                    intent.putExtra("gameType", "Cash");
                                    startActivityForResult(intent, 1);
                                }
                            } else {
                                final Dialog dialog = new Dialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setContentView(R.layout.dialog_join_new_table);

                                Button btnNotJoinTable = (Button) dialog.findViewById(R.id.btnNotJoinTable);
                                Button btnYesJoinTable = (Button) dialog.findViewById(R.id.btnYesJoinTable);

                                btnNotJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        dialog.dismiss();
                                    }
                                });

                                btnYesJoinTable.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        // After Yes, the table is registered in the joined list
                                        // and the matching activity is launched with that
                                        // position.
                                        dialog.dismiss();
                                        Boolean isJoined = false;
                                        int position = 0;
                                        if (Constants.number_of_table_joined.size() > 0) {
                                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                                if (Constants.number_of_table_joined.get(i).table_id.equals(tableObjet.table_id)) {
                                                    isJoined = true;
                                                    position = i;
                                                    break;
                                                }
                                            }
                                            if (!isJoined) {
                                                Constants.number_of_table_joined.add(tableObjet);
                                                position = Constants.number_of_table_joined.size() - 1;
                                            }
                                        } else {
                                            Constants.number_of_table_joined.add(tableObjet);
                                            position = Constants.number_of_table_joined.size() - 1;
                                        }

                                        if (game.equalsIgnoreCase("Free Game")) {
                                            Intent intent = new Intent(getActivity(), FreePlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Free");
                                            startActivityForResult(intent, 1);
                                        } else if (game.equalsIgnoreCase("Cash Game")) {
                                            Intent intent = new Intent(getActivity(), CashPlayerBaseActivity.class);
                                            intent.putExtra("Min_Table_Value", min_entry_str);
                                            intent.putExtra("Group_Id", table_id);
                                            intent.putExtra("Position", position);
                                            intent.putExtra("Table_Name", table_name);
                                            intent.putExtra("Pool_Amount", pool_amount);
                                            intent.putExtra("pointValue", pointvalue);
                                            intent.putExtra("gameType", "Cash");
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } else {
                        // Shown when the search status is not success.
                        Toast.makeText(getActivity(), "Table not found please select different value", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                pd.dismiss();
                if (getActivity() == null) {
                    return;
                }
                Utility.callDialog("Sorry, try again.", getActivity());
            }
        });
    }

    /*
       Alert Dialog
    */
    private void callSimpledialog(String message) {

        // Shows a one-button message dialog. The views are looked up after show(), which works
        // because setContentView has already inflated the layout.
        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.simple_dialog_layout);
        // Touches outside do not close the dialog. The Back key still can, because the dialog
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView txtMessage = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        txtMessage.setText(message);

        TextView txtOK = (TextView) dialog.findViewById(R.id.simple_dialog_ok);

        // The OK text acts as the only button and simply dismisses the dialog.
        txtOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }

}
