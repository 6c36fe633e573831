package com.pelnetec.mbhitech.bullrummy.CashGame.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

public class CashPappluTwoPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    Boolean is_audio_enable, is_vibrate_enable;
    View mView, addCashView;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    Context context;
    TextView amount1, amount2, poolamount1, poolamount2, status_message, gameTypeTxt, minEntryTxt, balanceTxt, roundIdTxt, login_timer, opp_timer, username, username1, username2;
    ImageView first_user_card, first_opp_card, joker_card;
    PieProgressDrawable frontPieProgressDrawable, backPieProgressDrawable;
    Button click, declare, group, discard, sort, finish, drop, btn_play, add_cash_button;
    String game_type, pointValue, table_name;
    String min_table_value, sound, vibrate, imageProfile;
    int poolamount;
    Vibrator vibrator;
    WebView loading1, loading2;
    boolean isTimerSet;
    ProgressBar progressBarCircleBack, progressBarCircleFront;
    Button sit_up, sit_below, btn_standUp;
    ImageView backImage, frontImage, progressFrontImage, progressBackImage, balanceImg, minEntryImg;
    Animation animation1, animation2, animation3, animation4, blinkAnimation;
    RelativeLayout card_back_layout, top_container_layout, middle_container_layout, bottom_container_layout, user_one_layout, initial_card_layout, user_two_layout, login_timer_layout, opp_timer_layout, open_card_layout, showCardRealtive;
    ImageView side_discard, app_info, app_setting, open_card, flip_card, delar, delar_top, img_refresh, open_deck, finish_card, leave_table, table, animateCard, showAnimatedCard, discardAnimationImage, dropImage, img_papplu_card;
    ImageView back;
    FrameLayout cashGameBackgroundFrame;
    int miliSecond, gameTime;
    String group_id;

    TextView txtPappluJoker, txtFinish;
    int themeImageArray[] = {R.drawable.theme1, R.drawable.theme2};
    private String mUsername, mUserId;

    private void init(View view) {
        context = view.getContext();
        cashGameBackgroundFrame = view.findViewById(R.id.cashGameBackgroundFrame);
        backImage = (ImageView) view.findViewById(R.id.backImage);
        frontImage = (ImageView) view.findViewById(R.id.frontImage);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        initial_card_layout = (RelativeLayout) view.findViewById(R.id.initial_card_layout);
        user_one_layout = (RelativeLayout) view.findViewById(R.id.inner_back_chair_layout);
        user_two_layout = (RelativeLayout) view.findViewById(R.id.front_chair_layout);
        login_timer_layout = (RelativeLayout) view.findViewById(R.id.user1_timer_layout);
        opp_timer_layout = (RelativeLayout) view.findViewById(R.id.user2_timer_layout);
        top_container_layout = (RelativeLayout) view.findViewById(R.id.top_container_layout);
        middle_container_layout = (RelativeLayout) view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = (RelativeLayout) view.findViewById(R.id.bottom_container_layout);
        top_container_layout = (RelativeLayout) view.findViewById(R.id.top_container_layout);
        bottom_container_layout = (RelativeLayout) view.findViewById(R.id.bottom_container_layout);
        middle_container_layout = (RelativeLayout) view.findViewById(R.id.middle_container_layout);
        open_card_layout = (RelativeLayout) view.findViewById(R.id.layout_show_card);
        showCardRealtive = (RelativeLayout) view.findViewById(R.id.showCardRealtive);

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);
        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        editor = preference.edit();

        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound = preference.getString("Sound", "ON");
        vibrate = preference.getString("Vibrate", "ON");

        Bundle bundle = this.getArguments();
        group_id = bundle.getString("Group_Id");
        min_table_value = bundle.getString("Min_Table_Value");
        min_table_value = String.valueOf(Integer.parseInt(min_table_value) * 4);
        game_type = bundle.getString("Game_Type");
        table_name = bundle.getString("Table_Name");
        pointValue = getActivity().getIntent().getStringExtra("pointValue");
        if (!bundle.getString("POOL_AMOUNT").equals(""))
            poolamount = Integer.parseInt(bundle.getString("POOL_AMOUNT"));
        table = (ImageView) view.findViewById(R.id.img_table);
        back = (ImageView) view.findViewById(R.id.img_back);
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
        img_refresh = (ImageView) view.findViewById(R.id.img_refresh);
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
        login_timer = (TextView) view.findViewById(R.id.txt_user1_timer);
        opp_timer = (TextView) view.findViewById(R.id.txt_user2_timer);
        username = (TextView) view.findViewById(R.id.username);
        txtFinish = (TextView) view.findViewById(R.id.txtFinish);
        txtPappluJoker = (TextView) view.findViewById(R.id.txtPappluJoker);
        gameTypeTxt = (TextView) view.findViewById(R.id.gameTypeTxt);
        minEntryTxt = (TextView) view.findViewById(R.id.minEntryTxt);
        balanceTxt = (TextView) view.findViewById(R.id.balanceTxt);
        roundIdTxt = (TextView) view.findViewById(R.id.roundIdTxt);
        minEntryImg = (ImageView) view.findViewById(R.id.minEntryImg);
        balanceImg = (ImageView) view.findViewById(R.id.balanceImg);

        addCashView = view.findViewById(R.id.addCashView);
        add_cash_button = (Button) view.findViewById(R.id.add_cash_button);

        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
        String amount = preference.getString("REAL_CHIPS", "0");
        amount = String.format("%.2f", Double.parseDouble(amount));
        balanceTxt.setText(amount);
        minEntryImg.setImageResource(R.drawable.rupee_coin);
        balanceImg.setImageResource(R.drawable.rupee_coin);
        addCashView.setVisibility(View.VISIBLE);
        add_cash_button.setVisibility(View.VISIBLE);
        progressBarCircleBack = (ProgressBar) view.findViewById(R.id.progressBarCircleBack);
        progressBarCircleFront = (ProgressBar) view.findViewById(R.id.progressBarCircleFront);
        progressFrontImage = (ImageView) view.findViewById(R.id.progressFrontImage);
        progressBackImage = (ImageView) view.findViewById(R.id.progressBackImage);
        // Each turn lasts 30 seconds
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


        btn_play = (Button) view.findViewById(R.id.btn_play);
        drop = (Button) view.findViewById(R.id.btn_drop);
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
        open_card = (ImageView) view.findViewById(R.id.img_show_card);
        declare = (Button) view.findViewById(R.id.btn_declare);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.final_result_layout, null, false);
        mView.getContext();

        set_visibility();

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        if (sound.equalsIgnoreCase("ON")) {
            is_audio_enable = true;
        } else {
            is_audio_enable = false;
        }
        if (vibrate.equalsIgnoreCase("ON")) {
            is_vibrate_enable = true;
        } else {
            is_vibrate_enable = false;
        }

        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1.setVisibility(View.GONE);
        loading1.setBackgroundColor(Color.TRANSPARENT);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(Color.TRANSPARENT);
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
        open_deck.setOnClickListener(this);
        img_refresh.setOnClickListener(this);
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
        add_cash_button.setOnClickListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (game_type.equals("Pool Rummy")) {
            poolamount1.setVisibility(View.VISIBLE);
            poolamount2.setVisibility(View.VISIBLE);
        } else {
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
                    int themeId = 1;
                    String resp = new String(responseBody);
                    Log.e("Response", resp);
                    JSONObject reader = new JSONObject(resp);
                    String message = reader.optString("status");
                    if (message.equals("success")) {
                        themeId = Integer.parseInt(reader.optString("selected_theme"));
                        imageProfile = reader.optString("user_avatar");
                        // Server themes are 1-based; -1 means no theme selected
                        if (themeId == -1) {
                            themeId = 0;
                        } else {
                            themeId--;
                        }
                        cashGameBackgroundFrame.setBackgroundResource(themeImageArray[themeId]);
                        cashGameBackgroundFrame.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    cashGameBackgroundFrame.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                cashGameBackgroundFrame.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getUserProfile(final ImageView imageView, String username) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(Constants.BASE_URL + "get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String resp = new String(responseBody);
                    Log.e("Response", resp);
                    JSONObject reader = new JSONObject(resp);
                    String message = reader.optString("status");
                    if (message.equals("success")) {
                        String userAvtar = reader.optString("user_avatar");
                        if (!userAvtar.equalsIgnoreCase("")) {
                            userAvtar = userAvtar.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(userAvtar).placeholder(R.drawable.man).error(R.drawable.man).into(imageView);
                        } else {
                            imageView.setImageResource(R.drawable.man);
                        }
                    }
                } catch (JSONException e) {
                    imageView.setImageResource(R.drawable.man);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                imageView.setImageResource(R.drawable.man);
            }
        });
    }

}
