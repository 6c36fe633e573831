package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    View mView;
    private String mUsername;
    private String mUserId;
    LinearLayout user1, user2, user3, user4, user5, user6;
    RelativeLayout user1_layout,
            user2_layout,
            user3_layout,
            user4_layout,
            user5_layout;

    RelativeLayout user1_timer_layout,
            user2_timer_layout,
            user3_timer_layout,
            user4_timer_layout,
            user5_timer_layout;

    Button sort, drop, group, discard, finish, declare, btn_standUp,
            sit_here1, sit_here2, sit_here3, sit_here4, sit_here5, sit_here6, click; // Buttons
    Animation animation1, animation2, animation3, animation4, blinkAnimation;
    ImageView flip_card, img_refresh, table, joker_card, leave_table, first_card1, first_card2, first_card3, first_card4, first_card5, first_card6, open_deck,
            side_discard, open_card, finish_card, app_setting, animateCard, app_info, dropImage, back, discardAnimationImage,
            dealar1, dealar2, dealar3, dealar4, dealar5, dealar6, showAnimatedCard;

    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3, progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;
    ImageView progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4, progressImageUser5, progressImageUser6; // Progress drawable

    PieProgressDrawable pieProgressDrawableUser1, pieProgressDrawableUser2, pieProgressDrawableUser3, pieProgressDrawableUser4, pieProgressDrawableUser5, pieProgressDrawableUser6;

    ImageView status_icon1, status_icon2, status_icon3, status_icon4, status_icon5, status_icon6; // Icon for show wrong show and drop
    ImageView declare_status_icon1, declare_status_icon2, declare_status_icon3, declare_status_icon4, declare_status_icon5, declare_status_icon6; // Icon for declare or wrong declare
    TextView amount1, poolamount1, user1_timer, roundIdTxt,
            amount2, poolamount2, user2_timer,
            amount3, poolamount3, user3_timer,
            amount4, poolamount4, user4_timer,
            amount5, poolamount5, user5_timer,
            amount6, poolamount6,
            user1_disconnect, user2_disconnect, user3_disconnect, user4_disconnect, user5_disconnect, user6_disconnect,user1_waiting, user2_waiting, user3_waiting, user4_waiting, user5_waiting;

    TextView gameTypeTxt, minEntryTxt, balanceTxt, status_message, txtFinish,txtTotalScore;
    ImageView minEntryImg, balanceImg;

    //Image for all user
    ImageView user1Image, user2Image, user3Image, user4Image, user5Image, user6Image;

    RelativeLayout top_container_layout, middle_container_layout, bottom_container_layout, initial_card_layout, open_card_layout, card_back_layout, showCardRealtive;

    WebView loading1, loading2, loading3, loading4, loading5, loading6;

    Context context;
    SharedPreferences preference;
    SharedPreferences.Editor editor;

    String group_id, min_table_value, game_type, table_name;
    FrameLayout freeSixGameBackgroundFrame;

    private void init(View view) {
        context = view.getContext();//initiate variable
        freeSixGameBackgroundFrame = (FrameLayout)view.findViewById(R.id.freeSixGameBackgroundFrame);
        showCardRealtive = (RelativeLayout) view.findViewById(R.id.showCardRealtive);

        user1Image = (ImageView) view.findViewById(R.id.user1Image);
        user2Image = (ImageView) view.findViewById(R.id.user2Image);
        user3Image = (ImageView) view.findViewById(R.id.user3Image);
        user4Image = (ImageView) view.findViewById(R.id.user4Image);
        user5Image = (ImageView) view.findViewById(R.id.user5Image);
        user6Image = (ImageView) view.findViewById(R.id.user6Image);

        table = (ImageView) view.findViewById(R.id.img_table);
        back = (ImageView) view.findViewById(R.id.img_back);
        card_back_layout = (RelativeLayout) view.findViewById(R.id.card_back_layout);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        preference = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        editor = preference.edit();

        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound = preference.getString("Sound", "ON");
        vibrate = preference.getString("Vibrate", "ON");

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

        group_id = getArguments().getString("Group_Id");
        min_table_value = getArguments().getString("Min_Table_Value");
        game_type = getArguments().getString("Game_Type");
        table_name = getArguments().getString("Table_Name");
        pointValue = getActivity().getIntent().getStringExtra("pointValue");

        if (!getArguments().getString("POOL_AMOUNT").equals("")) {
            poolamount = Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        }

        player_poolamount = poolamount;

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);

        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);

        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        animation1.setDuration(500);
        animation2.setDuration(500);

        animation3.setDuration(500);
        animation4.setDuration(500);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.final_popup_view, null, false);

        top_container_layout = (RelativeLayout) view.findViewById(R.id.top_container_layout);
        middle_container_layout = (RelativeLayout) view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = (RelativeLayout) view.findViewById(R.id.bottom_container_layout);
        initial_card_layout = (RelativeLayout) view.findViewById(R.id.initial_card_layout);

        user1_timer_layout = (RelativeLayout) view.findViewById(R.id.user1_timer_layout);
        user2_timer_layout = (RelativeLayout) view.findViewById(R.id.user2_timer_layout);
        user3_timer_layout = (RelativeLayout) view.findViewById(R.id.user3_timer_layout);
        user4_timer_layout = (RelativeLayout) view.findViewById(R.id.user4_timer_layout);
        user5_timer_layout = (RelativeLayout) view.findViewById(R.id.user5_timer_layout);
        user6_timer_layout = (RelativeLayout) view.findViewById(R.id.user6_timer_layout);

        user1_layout = (RelativeLayout) view.findViewById(R.id.user1_layout);
        user1_layout.setVisibility(View.GONE);
        user2_layout = (RelativeLayout) view.findViewById(R.id.user2_layout);
        user2_layout.setVisibility(View.GONE);
        user3_layout = (RelativeLayout) view.findViewById(R.id.user3_layout);
        user3_layout.setVisibility(View.GONE);
        user4_layout = (RelativeLayout) view.findViewById(R.id.user4_layout);
        user4_layout.setVisibility(View.GONE);
        user5_layout = (RelativeLayout) view.findViewById(R.id.user5_layout);
        user5_layout.setVisibility(View.GONE);
        user6_layout = (RelativeLayout) view.findViewById(R.id.user6_layout);
        user6_layout.setVisibility(View.GONE);

        user1 = (LinearLayout) view.findViewById(R.id.user1);
        user2 = (LinearLayout) view.findViewById(R.id.user2);
        user3 = (LinearLayout) view.findViewById(R.id.user3);
        user4 = (LinearLayout) view.findViewById(R.id.user4);
        user5 = (LinearLayout) view.findViewById(R.id.user5);
        user6 = (LinearLayout) view.findViewById(R.id.user6);

        //Open card layout for reveal the joker card
        open_card_layout = (RelativeLayout) view.findViewById(R.id.layout_show_card);

        flip_card = (ImageView) view.findViewById(R.id.img_flip_card);

        animateCard = (ImageView) view.findViewById(R.id.animateCard);
        dropImage = (ImageView) view.findViewById(R.id.dropImage);
        joker_card = (ImageView) view.findViewById(R.id.img_joker);
        leave_table = (ImageView) view.findViewById(R.id.btn_leave_table);
        finish_card = (ImageView) view.findViewById(R.id.img_finish_card);
        img_refresh = (ImageView) view.findViewById(R.id.img_refresh);

        sit_here1 = (Button) view.findViewById(R.id.btn_sit_here1);
        sit_here2 = (Button) view.findViewById(R.id.btn_sit_here2);
        sit_here3 = (Button) view.findViewById(R.id.btn_sit_here3);
        sit_here4 = (Button) view.findViewById(R.id.btn_sit_here4);
        sit_here5 = (Button) view.findViewById(R.id.btn_sit_here5);
        sit_here6 = (Button) view.findViewById(R.id.btn_sit_here6);


        first_card1 = (ImageView) view.findViewById(R.id.first_card1);
        first_card2 = (ImageView) view.findViewById(R.id.first_card2);
        first_card3 = (ImageView) view.findViewById(R.id.first_card3);
        first_card4 = (ImageView) view.findViewById(R.id.first_card4);
        first_card5 = (ImageView) view.findViewById(R.id.first_card5);
        first_card6 = (ImageView) view.findViewById(R.id.first_card6);

        open_card = (ImageView) view.findViewById(R.id.img_show_card);
        showAnimatedCard = (ImageView)view.findViewById(R.id.showAnimatedCard);
        discardAnimationImage = (ImageView) view.findViewById(R.id.discardAnimationImage);

        //user dealar icon
        dealar1 = (ImageView) view.findViewById(R.id.img_delar1_icon);
        dealar2 = (ImageView) view.findViewById(R.id.img_delar2_icon);
        dealar3 = (ImageView) view.findViewById(R.id.img_delar3_icon);
        dealar4 = (ImageView) view.findViewById(R.id.img_delar4_icon);
        dealar5 = (ImageView) view.findViewById(R.id.img_delar5_icon);
        dealar6 = (ImageView) view.findViewById(R.id.img_delar6_icon);

        //Status Icon
        status_icon1 = (ImageView) view.findViewById(R.id.img_status_icon1);
        status_icon2 = (ImageView) view.findViewById(R.id.img_status_icon2);
        status_icon3 = (ImageView) view.findViewById(R.id.img_status_icon3);
        status_icon4 = (ImageView) view.findViewById(R.id.img_status_icon4);
        status_icon5 = (ImageView) view.findViewById(R.id.img_status_icon5);
        status_icon6 = (ImageView) view.findViewById(R.id.img_status_icon6);

        //Declare Icon
        declare_status_icon1 = (ImageView) view.findViewById(R.id.img_declare_status_icon1);
        declare_status_icon2 = (ImageView) view.findViewById(R.id.img_declare_status_icon2);
        declare_status_icon3 = (ImageView) view.findViewById(R.id.img_declare_status_icon3);
        declare_status_icon4 = (ImageView) view.findViewById(R.id.img_declare_status_icon4);
        declare_status_icon5 = (ImageView) view.findViewById(R.id.img_declare_status_icon5);
        declare_status_icon6 = (ImageView) view.findViewById(R.id.img_declare_status_icon6);

        //Deck draw
        open_deck = (ImageView) view.findViewById(R.id.btn_open_deck);
        side_discard = (ImageView) view.findViewById(R.id.btn_side_discard);

        //username
        username1 = (TextView) view.findViewById(R.id.user1_name);
        username2 = (TextView) view.findViewById(R.id.user2_name);
        username3 = (TextView) view.findViewById(R.id.user3_name);
        username4 = (TextView) view.findViewById(R.id.user4_name);
        username5 = (TextView) view.findViewById(R.id.user5_name);
        username6 = (TextView) view.findViewById(R.id.user6_name);

        //Amount of user
        amount1 = (TextView) view.findViewById(R.id.user1_amount);
        amount2 = (TextView) view.findViewById(R.id.user2_amount);
        amount3 = (TextView) view.findViewById(R.id.user3_amount);
        amount4 = (TextView) view.findViewById(R.id.user4_amount);
        amount5 = (TextView) view.findViewById(R.id.user5_amount);
        amount6 = (TextView) view.findViewById(R.id.user6_amount);

        //Pool amount
        poolamount1 = (TextView) view.findViewById(R.id.user1_poolamount);
        poolamount2 = (TextView) view.findViewById(R.id.user2_poolamount);
        poolamount3 = (TextView) view.findViewById(R.id.user3_poolamount);
        poolamount4 = (TextView) view.findViewById(R.id.user4_poolamount);
        poolamount5 = (TextView) view.findViewById(R.id.user5_poolamount);
        poolamount6 = (TextView) view.findViewById(R.id.user6_poolamount);

        //Status message and user total score during game
        status_message = (TextView) view.findViewById(R.id.status_message);
        txtTotalScore = (TextView)view.findViewById(R.id.txtTotalScore);

        user1_timer = (TextView) view.findViewById(R.id.txt_user1_timer);
        user2_timer = (TextView) view.findViewById(R.id.txt_user2_timer);
        user3_timer = (TextView) view.findViewById(R.id.txt_user3_timer);
        user4_timer = (TextView) view.findViewById(R.id.txt_user4_timer);
        user5_timer = (TextView) view.findViewById(R.id.txt_user5_timer);
        user6_timer = (TextView) view.findViewById(R.id.txt_user6_timer);

        user1_disconnect = (TextView) view.findViewById(R.id.txt_user1_disconnect);
        user2_disconnect = (TextView) view.findViewById(R.id.txt_user2_disconnect);
        user3_disconnect = (TextView) view.findViewById(R.id.txt_user3_disconnect);
        user4_disconnect = (TextView) view.findViewById(R.id.txt_user4_disconnect);
        user5_disconnect = (TextView) view.findViewById(R.id.txt_user5_disconnect);
        user6_disconnect = (TextView) view.findViewById(R.id.txt_user6_disconnect);

        user1_waiting = (TextView) view.findViewById(R.id.user1_waiting);
        user2_waiting = (TextView) view.findViewById(R.id.user2_waiting);
        user3_waiting = (TextView) view.findViewById(R.id.user3_waiting);
        user4_waiting = (TextView) view.findViewById(R.id.user4_waiting);
        user5_waiting = (TextView) view.findViewById(R.id.user5_waiting);
        user6_waiting = (TextView) view.findViewById(R.id.user6_waiting);

        txtFinish = (TextView) view.findViewById(R.id.txtFinish);

        gameTypeTxt = (TextView) view.findViewById(R.id.gameTypeTxt);
        minEntryTxt = (TextView) view.findViewById(R.id.minEntryTxt);
        balanceTxt = (TextView) view.findViewById(R.id.balanceTxt);
        roundIdTxt = (TextView) view.findViewById(R.id.roundIdTxt);

        minEntryImg = (ImageView) view.findViewById(R.id.minEntryImg);//initiate variable
        balanceImg = (ImageView) view.findViewById(R.id.balanceImg);


        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
        String balanceText = String.format("%.2f", Double.parseDouble(preference.getString("PLAY_CHIPS", "0")));
        balanceTxt.setText(balanceText);
        minEntryImg.setImageResource(R.drawable.free_coin);
        balanceImg.setImageResource(R.drawable.free_coin);

        progressBarCircleUser6 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser6);
        progressBarCircleUser5 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser5);
        progressBarCircleUser4 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser4);
        progressBarCircleUser3 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser3);
        progressBarCircleUser2 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser2);
        progressBarCircleUser1 = (ProgressBar) view.findViewById(R.id.progressBarCircleUser1);

        progressImageUser1 = (ImageView) view.findViewById(R.id.progressImageUser1);
        progressImageUser2 = (ImageView) view.findViewById(R.id.progressImageUser2);
        progressImageUser3 = (ImageView) view.findViewById(R.id.progressImageUser3);
        progressImageUser4 = (ImageView) view.findViewById(R.id.progressImageUser4);
        progressImageUser5 = (ImageView) view.findViewById(R.id.progressImageUser5);
        progressImageUser6 = (ImageView) view.findViewById(R.id.progressImageUser6);


        isTimerSet = true;
        gameTime = 30;
        miliSecond = 30000;
        progressBarCircleUser6.setMax(miliSecond);
        progressBarCircleUser5.setMax(miliSecond);
        progressBarCircleUser4.setMax(miliSecond);
        progressBarCircleUser3.setMax(miliSecond);
        progressBarCircleUser2.setMax(miliSecond);
        progressBarCircleUser1.setMax(miliSecond);

        pieProgressDrawableUser1 = new PieProgressDrawable();
        pieProgressDrawableUser2 = new PieProgressDrawable();
        pieProgressDrawableUser3 = new PieProgressDrawable();
        pieProgressDrawableUser4 = new PieProgressDrawable();
        pieProgressDrawableUser5 = new PieProgressDrawable();
        pieProgressDrawableUser6 = new PieProgressDrawable();

        pieProgressDrawableUser1.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser2.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser3.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser4.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser5.setColor(Color.parseColor("#8039dc2d"));
        pieProgressDrawableUser6.setColor(Color.parseColor("#8039dc2d"));

        progressImageUser1.setImageDrawable(pieProgressDrawableUser1);
        progressImageUser2.setImageDrawable(pieProgressDrawableUser2);
        progressImageUser3.setImageDrawable(pieProgressDrawableUser3);
        progressImageUser4.setImageDrawable(pieProgressDrawableUser4);
        progressImageUser5.setImageDrawable(pieProgressDrawableUser5);
        progressImageUser6.setImageDrawable(pieProgressDrawableUser6);

        status_message.setBackgroundColor(Color.parseColor("#80000000"));
        status_message.setPadding(10, 10, 10, 10);

        loading1 = (WebView) view.findViewById(R.id.web_load1);
        loading2 = (WebView) view.findViewById(R.id.web_load2);
        loading3 = (WebView) view.findViewById(R.id.web_load3);
        loading4 = (WebView) view.findViewById(R.id.web_load4);
        loading5 = (WebView) view.findViewById(R.id.web_load5);
        loading6 = (WebView) view.findViewById(R.id.web_load6);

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

        loading3.loadUrl("file:///android_asset/loading_bar.gif");
        loading3.setVisibility(View.GONE);
        loading3.setBackgroundColor(Color.TRANSPARENT);
        loading3.getSettings().setLoadWithOverviewMode(true);
        loading3.getSettings().setUseWideViewPort(true);

        loading4.loadUrl("file:///android_asset/loading_bar.gif");
        loading4.setVisibility(View.GONE);
        loading4.setBackgroundColor(Color.TRANSPARENT);
        loading4.getSettings().setLoadWithOverviewMode(true);
        loading4.getSettings().setUseWideViewPort(true);

        loading5.loadUrl("file:///android_asset/loading_bar.gif");
        loading5.setVisibility(View.GONE);
        loading5.setBackgroundColor(Color.TRANSPARENT);
        loading5.getSettings().setLoadWithOverviewMode(true);
        loading5.getSettings().setUseWideViewPort(true);

        loading6.loadUrl("file:///android_asset/loading_bar.gif");
        loading6.setVisibility(View.GONE);
        loading6.setBackgroundColor(Color.TRANSPARENT);
        loading6.getSettings().setLoadWithOverviewMode(true);
        loading6.getSettings().setUseWideViewPort(true);


        app_info = (ImageView) view.findViewById(R.id.img_info);
        app_setting = (ImageView) view.findViewById(R.id.img_setting);

        drop = (Button) view.findViewById(R.id.btn_drop);
        finish = (Button) view.findViewById(R.id.btn_finish);
        sort = (Button) view.findViewById(R.id.btn_sort);
        discard = (Button) view.findViewById(R.id.btn_discard);
        btn_standUp = (Button) view.findViewById(R.id.btn_standUp);
        group = (Button) view.findViewById(R.id.btn_group);
        declare = (Button) view.findViewById(R.id.btn_declare);
        click = (Button) view.findViewById(R.id.btn_click);

        set_visibility();

        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        leave_table.setOnClickListener(this);

        sort.setOnClickListener(this);
        open_card.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        drop.setOnClickListener(this);
        group.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);

        open_deck.setOnClickListener(this);
        side_discard.setOnClickListener(this);

        //sit here
        sit_here1.setOnClickListener(this);
        sit_here2.setOnClickListener(this);
        sit_here3.setOnClickListener(this);
        sit_here4.setOnClickListener(this);
        sit_here5.setOnClickListener(this);
        sit_here6.setOnClickListener(this);

        discard.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        finish.setOnClickListener(this);
        img_refresh.setOnClickListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());


    }

}
