package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class FreePappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    ImageView img_papplu_card, open_deck, leave_table, side_discard, flip_card, dropImage, animateCard, discardAnimationImage;
    ImageView table, back, refresh, finish_card, first_opp_card, first_user_card, open_card, app_info, app_setting, joker_card, delar, backImage, frontImage;
    Button sit_up, sit_below, sort, discard, group, declare, btn_standUp, finish, click, drop, btn_play;
    Animation animation1, animation2, animation3, animation4, blinkAnimation;
    RelativeLayout card_back_layout, initial_card_layout, showCardRealtive, open_card_layout, user_one_layout, user_two_layout,
            login_timer_layout, opp_timer_layout, top_container_layout, middle_container_layout, bottom_container_layout;
    WebView loading1, loading2;
    TextView status_message, username, username1, amount1, poolamount1, username2, amount2, poolamount2,
            login_timer, opp_timer, txtPappluJoker, txtFinish, gameTypeTxt, minEntryTxt, balanceTxt, roundIdTxt;
    ImageView showAnimatedCard, minEntryImg, balanceImg, progressFrontImage, progressBackImage, delar_top;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    PieProgressDrawable frontPieProgressDrawable, backPieProgressDrawable;
    Context context;
    String table_name, game_type, min_table_value, group_id, pointValue, sound, vibrate, imageProfile;
    int width, height;
    Boolean is_audio_enable, is_vibrate_enable;
    FrameLayout freeGameBackgroundFrame;
    int[] themeImageArray = {R.drawable.theme1, R.drawable.theme2};

    Vibrator vibrator;
    View mView;

    SharedPreferences preference;
    private String mUserId;
    private String mUsername;
    SharedPreferences.Editor editor;

    int poolamount;
    boolean isTimerSet;
    int miliSecond, gameTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_free_point_two_player_game, container, false);
        init(rootView);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        int half = height/2;
        joker_card.setRotation(-90);

        getIpAddress();
        return rootView;
    }

    private void init(View view) {
        context = view.getContext();
        freeGameBackgroundFrame = (FrameLayout)view.findViewById(R.id.freeGameBackgroundFrame);
        backImage = (ImageView)view.findViewById(R.id.backImage);
        frontImage = (ImageView)view.findViewById(R.id.frontImage);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        initial_card_layout = (RelativeLayout) view.findViewById(R.id.initial_card_layout);

        user_one_layout = (RelativeLayout)view.findViewById(R.id.inner_back_chair_layout);
        user_two_layout = (RelativeLayout)view.findViewById(R.id.front_chair_layout);

        //Timer Layout
        login_timer_layout = (RelativeLayout)view.findViewById(R.id.user1_timer_layout);
        opp_timer_layout = (RelativeLayout)view.findViewById(R.id.user2_timer_layout);
        top_container_layout = (RelativeLayout)view.findViewById(R.id.top_container_layout);
        middle_container_layout = (RelativeLayout)view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = (RelativeLayout)view.findViewById(R.id.bottom_container_layout);

        top_container_layout = (RelativeLayout)view.findViewById(R.id.top_container_layout);
        bottom_container_layout = (RelativeLayout)view.findViewById(R.id.bottom_container_layout);

        open_card_layout = (RelativeLayout) view.findViewById(R.id.layout_show_card);
        showCardRealtive = (RelativeLayout) view.findViewById(R.id.showCardRealtive);

        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        editor = preference.edit();
        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound = preference.getString("Sound", "ON");
        vibrate = preference.getString("Vibrate", "ON");
        group_id = getArguments().getString("Group_Id");
        min_table_value = getArguments().getString("Min_Table_Value");
        int minamount = Integer.parseInt(min_table_value) * 4;
        min_table_value = String.valueOf(minamount);
        game_type = getArguments().getString("Game_Type");
        table_name = getArguments().getString("Table_Name");
        pointValue = getActivity().getIntent().getStringExtra("pointValue");
        if (!(getArguments().getString("POOL_AMOUNT").equals(""))) {
            poolamount = Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        }

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);

        table = (ImageView) view.findViewById(R.id.img_table);
        back = (ImageView) view.findViewById(R.id.img_back);
        refresh = (ImageView) view.findViewById(R.id.img_refresh);
        first_opp_card = (ImageView) view.findViewById(R.id.img_show_first_opp_card);
        first_user_card = (ImageView) view.findViewById(R.id.img_show_first_user_card);
        sit_up = (Button) view.findViewById(R.id.btn_sit_here_up);
        sit_below = (Button) view.findViewById(R.id.btn_sit_here_below);
        btn_standUp = (Button) view.findViewById(R.id.btn_standUp);
        app_info = (ImageView) view.findViewById(R.id.img_info);
        app_setting = (ImageView) view.findViewById(R.id.img_setting);
        open_card = (ImageView) view.findViewById(R.id.img_show_card);
        showAnimatedCard = (ImageView) view.findViewById(R.id.showAnimatedCard);
        flip_card = (ImageView) view.findViewById(R.id.img_flip_card);
        dropImage = (ImageView) view.findViewById(R.id.dropImage);
        animateCard = (ImageView) view.findViewById(R.id.animateCard);
        discardAnimationImage = (ImageView) view.findViewById(R.id.discardAnimationImage);
        joker_card = (ImageView) view.findViewById(R.id.img_joker);
        img_papplu_card = (ImageView) view.findViewById(R.id.img_papplu_card);
        finish_card = (ImageView) view.findViewById(R.id.img_finish_card);
        leave_table = (ImageView) view.findViewById(R.id.btn_leave_table);
        side_discard = (ImageView) view.findViewById(R.id.btn_side_discard);
        delar = (ImageView) view.findViewById(R.id.img_delar_icon);
        delar_top = (ImageView) view.findViewById(R.id.img_delar_icon_top);
        joker_card = (ImageView) view.findViewById(R.id.img_joker);
        open_deck = (ImageView) view.findViewById(R.id.btn_open_deck);
        loading1 = (WebView) view.findViewById(R.id.web_load1);
        loading2 = (WebView) view.findViewById(R.id.web_load2);
        status_message = (TextView) view.findViewById(R.id.status_message);
        username1 = (TextView) view.findViewById(R.id.txt_username1);
        amount1 = (TextView) view.findViewById(R.id.txt_amount1);
        poolamount1 = (TextView) view.findViewById(R.id.txt_poolamount1);
        poolamount1.setVisibility(View.GONE);
        username2 = (TextView) view.findViewById(R.id.txt_username2);
        amount2 = (TextView) view.findViewById(R.id.txt_amount2);
        poolamount2 = (TextView) view.findViewById(R.id.txt_poolamount2);
        poolamount2.setVisibility(View.GONE);
        login_timer = (TextView)view.findViewById(R.id.txt_user1_timer);
        opp_timer = (TextView)view.findViewById(R.id.txt_user2_timer);
        username = (TextView) view.findViewById(R.id.username);
        txtFinish = (TextView) view.findViewById(R.id.txtFinish);
        txtPappluJoker = (TextView) view.findViewById(R.id.txtPappluJoker);
        gameTypeTxt = (TextView)view.findViewById(R.id.gameTypeTxt);
        minEntryTxt = (TextView)view.findViewById(R.id.minEntryTxt);
        balanceTxt = (TextView)view.findViewById(R.id.balanceTxt);
        roundIdTxt = (TextView)view.findViewById(R.id.roundIdTxt);
        minEntryImg = (ImageView)view.findViewById(R.id.minEntryImg);
        balanceImg = (ImageView)view.findViewById(R.id.balanceImg);
        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
        String tableK = preference.getString("PLAY_CHIPS", "0");
        double tableR = Double.parseDouble(tableK);
        tableK = String.format("%.2f", tableR);
        balanceTxt.setText(tableK);
        minEntryImg.setImageResource(R.drawable.free_coin);
        balanceImg.setImageResource(R.drawable.free_coin);

        progressBarCircleBack = (ProgressBar)view.findViewById(R.id.progressBarCircleBack);
        progressBarCircleFront = (ProgressBar) view.findViewById(R.id.progressBarCircleFront);
        progressFrontImage = (ImageView)view.findViewById(R.id.progressFrontImage);
        progressBackImage = (ImageView)view.findViewById(R.id.progressBackImage);
        isTimerSet = true;
        gameTime = 30;
        miliSecond = 30000;
        progressBarCircleBack.setMax(30000);
        progressBarCircleFront.setMax(miliSecond);
        frontPieProgressDrawable = new PieProgressDrawable();
        backPieProgressDrawable = new PieProgressDrawable();
        frontPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        backPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        progressFrontImage.setImageDrawable(frontPieProgressDrawable);
        progressBackImage.setImageDrawable(backPieProgressDrawable);
        status_message.setBackgroundColor(Color.parseColor("#80000000"));
        status_message.setPadding(10, 10, 10, 10);
        drop = (Button)view.findViewById(R.id.btn_drop);
        btn_play = (Button) view.findViewById(R.id.btn_play);
        finish = (Button) view.findViewById(R.id.btn_finish);
        sort = (Button) view.findViewById(R.id.btn_sort);
        discard = (Button) view.findViewById(R.id.btn_discard);
        group = (Button) view.findViewById(R.id.btn_group);
        declare = (Button) view.findViewById(R.id.btn_declare);
        click = (Button) view.findViewById(R.id.btn_click);
        table = (ImageView) view.findViewById(R.id.img_table);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        loading1 = (WebView) view.findViewById(R.id.web_load1);
        loading2 = (WebView) view.findViewById(R.id.web_load2);
        app_info = (ImageView) view.findViewById(R.id.img_info);
        app_setting = (ImageView) view.findViewById(R.id.img_setting);
        declare = (Button) view.findViewById(R.id.btn_declare);
        click = (Button) view.findViewById(R.id.btn_click);

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.final_result_layout, null, false);
        set_visibility();
        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);

        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        is_audio_enable = sound.equalsIgnoreCase("ON") ? true : false;
        is_vibrate_enable = vibrate.equalsIgnoreCase("ON") ? true : false;

        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1.setVisibility(View.GONE);
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(0x00000000);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        refresh.setOnClickListener(this);
        open_deck.setOnClickListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(game_type.equals("Pool Rummy")){
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
        }
        else{
            poolamount1.setVisibility(View.GONE);
            poolamount2.setVisibility(View.GONE);
        }
        getUserTheme();
    }

    public void getUserTheme() {
        RequestParams params = new RequestParams();
        params.put("user_id", mUserId);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String jsonString = new String(responseBody);
                    Log.e("Response", jsonString);
                    JSONObject response = new JSONObject(jsonString);
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        int themeNumber = Integer.parseInt(response.optString("selected_theme"));
                        imageProfile = response.optString("user_avatar");
                        if(themeNumber == -1) themeNumber = 0;
                        else{
                            themeNumber = themeNumber - 1;
                        }
                        freeGameBackgroundFrame.setBackgroundResource(themeImageArray[themeNumber]);
                        freeGameBackgroundFrame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    freeGameBackgroundFrame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                freeGameBackgroundFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    //get user avatar into the given image view
    public void getUserProfile(final ImageView image, String username) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String jsonString = new String(responseBody);
                    Log.e("Response", jsonString);
                    JSONObject response = new JSONObject(jsonString);
                    String status = response.optString("status");
                    if (status.equals("success")) {
                        String user_avatar = response.optString("user_avatar");
                        if(!user_avatar.equalsIgnoreCase("")){
                            user_avatar = user_avatar.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity())
                                    .load(user_avatar)
                                    .placeholder(R.drawable.man)
                                    .error(R.drawable.man)
                                    .into(image);
                        }else image.setImageResource(R.drawable.man);
                    }
                } catch (JSONException e) {
                    image.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                image.setImageResource(R.drawable.man);
            }
        });
    }
}
