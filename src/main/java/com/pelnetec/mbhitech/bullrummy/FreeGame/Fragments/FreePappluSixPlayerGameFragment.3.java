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

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    PieProgressDrawable pieProgressDrawableUser1, pieProgressDrawableUser2, pieProgressDrawableUser3,
            pieProgressDrawableUser4, pieProgressDrawableUser5,pieProgressDrawableUser6;
    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3,
            progressBarCircleUser4, progressBarCircleUser5,progressBarCircleUser6;
    ImageView user1Image;
    ImageView user2Image;
    ImageView user3Image;
    ImageView user4Image;
    ImageView user5Image;
    ImageView app_info;
    ImageView app_setting;
    ImageView leave_table;
    ImageView img_papplu_card;
    ImageView flip_card, joker_card;
    ImageView img_refresh;
    ImageView open_deck, table;
    ImageView side_discard;
    ImageView dealar1, dealar2, dealar3, dealar4, dealar5, dealar6;
    ImageView status_icon1, status_icon2, status_icon3, status_icon4,
            status_icon5, status_icon6;
    ImageView progressImageUser1;
    ImageView progressImageUser2;
    ImageView progressImageUser3;
    ImageView progressImageUser4;
    ImageView progressImageUser5;
    ImageView progressImageUser6;
    ImageView declare_status_icon1, declare_status_icon2, declare_status_icon3,
            declare_status_icon4, declare_status_icon5, declare_status_icon6;
    LinearLayout shareTimeDialogLinear;
    TextView amount1,amount2,amount3, amount4,amount5,amount6;
    TextView poolamount1,poolamount2,poolamount3, poolamount4,poolamount5,poolamount6;
    TextView status_message;
    TextView user1_timer,user2_timer,user3_timer,user4_timer;
    TextView txtFinish,txtPappluJoker,roundIdTxt,txtShareTimer;
    TextView user1_disconnect,user2_disconnect,user3_disconnect,user4_disconnect,user5_disconnect;
    TextView user1_waiting,user2_waiting,user3_waiting,user4_waiting;
    RelativeLayout bottom_container_layout, middle_container_layout, top_container_layout;
    ImageView showAnimatedCard, open_card;
    RelativeLayout open_card_layout;
    ImageView finish_card;
    RelativeLayout showCardRealtive;
    RelativeLayout initial_card_layout;
    RelativeLayout card_back_layout;
    ImageView animateCard;
    Button sit_here1, sit_here2, sit_here3, sit_here4, sit_here5,sit_here6;
    ImageView first_card1, first_card2, first_card3, first_card4,first_card5,first_card6;

    ImageView dropImage, discardAnimationImage, back;
    RelativeLayout user1_layout, user2_layout, user3_layout, user4_layout,user5_layout,
            user1_timer_layout, user2_timer_layout, user3_timer_layout, user4_timer_layout;
    LinearLayout user1, user2, user3, user4,user5;
    Button btn_standUp, group, declare, discard, sort, drop, btn_play, finish, click,btnOk, btnCancel;
    Animation animation1, animation2, animation3, animation4, blinkAnimation;
    WebView loading1, loading2, loading3, loading4,loading5,loading6;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    String table_name;
    Context context;
    View mView;
    TextView gameTypeTxt,minEntryTxt,balanceTxt;
    ImageView minEntryImg,balanceImg;
    String min_table_value;
    String game_type;
    String group_id;
    FrameLayout freeSixGameBackgroundFrame;
    private String mUsername;
    private String mUserId;

    // Finds the table's views, reads the stored settings and the table arguments,
    // and wires up the click and drag listeners.
    private void init(View view){
        context=view.getContext();
        freeSixGameBackgroundFrame=view.findViewById(R.id.freeSixGameBackgroundFrame);
        showCardRealtive = view.findViewById(R.id.showCardRealtive);
        user1Image = view.findViewById(R.id.user1Image);
        user2Image = view.findViewById(R.id.user2Image);
        user3Image = view.findViewById(R.id.user3Image);
        user4Image = view.findViewById(R.id.user4Image);
        user5Image =  view.findViewById(R.id.user5Image);
        user6Image =  view.findViewById(R.id.user6Image);
        table = view.findViewById(R.id.img_table);
        back = view.findViewById(R.id.img_back);
        card_back_layout = view.findViewById(R.id.card_back_layout);

        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        preference = context.getSharedPreferences("RummyStoreLogin", 0);
        editor = preference.edit();
        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        sound=preference.getString("Sound", "ON");
        vibrate=preference.getString("Vibrate", "ON");
        if (sound.equalsIgnoreCase("ON")) {
            is_audio_enable = true;
        }else{
            is_audio_enable = false;
        }
        if (vibrate.equalsIgnoreCase("ON")) {
            is_vibrate_enable = true;
        }else{
            is_vibrate_enable = false;
        }
        group_id=getArguments().getString("Group_Id");
        min_table_value=getArguments().getString("Min_Table_Value");
        min_table_value=String.valueOf(Integer.parseInt(min_table_value) * 4);
        game_type=getArguments().getString("Game_Type");
        table_name=getArguments().getString("Table_Name");
        pointValue=getActivity().getIntent().getStringExtra("pointValue");
        if(!getArguments().getString("POOL_AMOUNT").equals(""))
            poolamount=Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        player_poolamount=poolamount;

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);

        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);

        mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.final_popup_view, null, false);

        top_container_layout = view.findViewById(R.id.top_container_layout);
        middle_container_layout = view.findViewById(R.id.middle_container_layout);
        bottom_container_layout = view.findViewById(R.id.bottom_container_layout);
        initial_card_layout = view.findViewById(R.id.initial_card_layout);
        user1_timer_layout = view.findViewById(R.id.user1_timer_layout);
        user2_timer_layout = view.findViewById(R.id.user2_timer_layout);
        user3_timer_layout = view.findViewById(R.id.user3_timer_layout);
        user4_timer_layout = view.findViewById(R.id.user4_timer_layout);
        user5_timer_layout = view.findViewById(R.id.user5_timer_layout);
        user6_timer_layout = view.findViewById(R.id.user6_timer_layout);
        user1_layout =  view.findViewById(R.id.user1_layout);user1_layout.setVisibility(View.GONE);
        user2_layout =  view.findViewById(R.id.user2_layout);user2_layout.setVisibility(View.GONE);
        user3_layout =  view.findViewById(R.id.user3_layout);user3_layout.setVisibility(View.GONE);
        user4_layout =  view.findViewById(R.id.user4_layout);user4_layout.setVisibility(View.GONE);
        user5_layout =  view.findViewById(R.id.user5_layout);user5_layout.setVisibility(View.GONE);
        user6_layout =  view.findViewById(R.id.user6_layout);user6_layout.setVisibility(View.GONE);
        user1 =  view.findViewById(R.id.user1);
        user2 =  view.findViewById(R.id.user2);
        user3 =  view.findViewById(R.id.user3);
        user4 = view.findViewById(R.id.user4);
        user5 =  view.findViewById(R.id.user5);
        user6 =  view.findViewById(R.id.user6);
        open_card_layout = view.findViewById(R.id.layout_show_card);
        flip_card = view.findViewById(R.id.img_flip_card);
        animateCard = view.findViewById(R.id.animateCard);
        dropImage = view.findViewById(R.id.dropImage);
        joker_card = view.findViewById(R.id.img_joker);
        img_papplu_card = view.findViewById(R.id.img_papplu_card);
        leave_table = view.findViewById(R.id.btn_leave_table);
        finish_card = view.findViewById(R.id.img_finish_card);
        img_refresh = view.findViewById(R.id.img_refresh);
        sit_here1 = view.findViewById(R.id.btn_sit_here1);
        sit_here2 = view.findViewById(R.id.btn_sit_here2);
        sit_here3 = view.findViewById(R.id.btn_sit_here3);
        sit_here4 = view.findViewById(R.id.btn_sit_here4);
        sit_here5=view.findViewById(R.id.btn_sit_here5);
        sit_here6=view.findViewById(R.id.btn_sit_here6);
        first_card1 = view.findViewById(R.id.first_card1);
        first_card2 = view.findViewById(R.id.first_card2);
        first_card3 = view.findViewById(R.id.first_card3);
        first_card4 = view.findViewById(R.id.first_card4);
        first_card5=view.findViewById(R.id.first_card5);
        first_card6=view.findViewById(R.id.first_card6);
        open_card = view.findViewById(R.id.img_show_card);
        showAnimatedCard = view.findViewById(R.id.showAnimatedCard);
        discardAnimationImage = view.findViewById(R.id.discardAnimationImage);
        dealar1 = view.findViewById(R.id.img_delar1_icon);
        dealar2 = view.findViewById(R.id.img_delar2_icon);
        dealar3 = view.findViewById(R.id.img_delar3_icon);
        dealar4 = view.findViewById(R.id.img_delar4_icon);
        dealar5=view.findViewById(R.id.img_delar5_icon);
        dealar6=view.findViewById(R.id.img_delar6_icon);
        status_icon1 = view.findViewById(R.id.img_status_icon1);
        status_icon2 = view.findViewById(R.id.img_status_icon2);
        status_icon3 = view.findViewById(R.id.img_status_icon3);
        status_icon4 = view.findViewById(R.id.img_status_icon4);
        status_icon5=view.findViewById(R.id.img_status_icon5);
        status_icon6=view.findViewById(R.id.img_status_icon6);
        declare_status_icon1 = view.findViewById(R.id.img_declare_status_icon1);
        declare_status_icon2 = view.findViewById(R.id.img_declare_status_icon2);
        declare_status_icon3 = view.findViewById(R.id.img_declare_status_icon3);
        declare_status_icon4 = view.findViewById(R.id.img_declare_status_icon4);
        declare_status_icon5 = view.findViewById(R.id.img_declare_status_icon5);
        declare_status_icon6 = view.findViewById(R.id.img_declare_status_icon6);
        open_deck = view.findViewById(R.id.btn_open_deck);
        side_discard = view.findViewById(R.id.btn_side_discard);
        username1 =  view.findViewById(R.id.user1_name);
        username2 =  view.findViewById(R.id.user2_name);
        username3 =  view.findViewById(R.id.user3_name);
        username4 =  view.findViewById(R.id.user4_name);
        username5= view.findViewById(R.id.user5_name);
        username6= view.findViewById(R.id.user6_name);

        amount1 =  view.findViewById(R.id.user1_amount);
        amount2 =  view.findViewById(R.id.user2_amount);
        amount3 =  view.findViewById(R.id.user3_amount);
        amount4 =  view.findViewById(R.id.user4_amount);
        amount5= view.findViewById(R.id.user5_amount);
        amount6= view.findViewById(R.id.user6_amount);
        poolamount1 =  view.findViewById(R.id.user1_poolamount);
        poolamount2 =  view.findViewById(R.id.user2_poolamount);
        poolamount3 =  view.findViewById(R.id.user3_poolamount);
        poolamount4 =  view.findViewById(R.id.user4_poolamount);
        poolamount5 = view.findViewById(R.id.user5_poolamount);
        poolamount6 = view.findViewById(R.id.user6_poolamount);
        status_message = view.findViewById(R.id.status_message);
        user1_timer =  view.findViewById(R.id.txt_user1_timer);
        user2_timer =  view.findViewById(R.id.txt_user2_timer);
        user3_timer =  view.findViewById(R.id.txt_user3_timer);
        user4_timer =  view.findViewById(R.id.txt_user4_timer);
        user5_timer =  view.findViewById(R.id.txt_user5_timer);
        user6_timer =  view.findViewById(R.id.txt_user6_timer);
        user1_disconnect =  view.findViewById(R.id.txt_user1_disconnect);
        user2_disconnect =  view.findViewById(R.id.txt_user2_disconnect);
        user3_disconnect =  view.findViewById(R.id.txt_user3_disconnect);
        user4_disconnect =  view.findViewById(R.id.txt_user4_disconnect);
        user5_disconnect =  view.findViewById(R.id.txt_user5_disconnect);
        user6_disconnect =  view.findViewById(R.id.txt_user6_disconnect);
        user1_waiting = view.findViewById(R.id.user1_waiting);
        user2_waiting = view.findViewById(R.id.user2_waiting);
        user3_waiting = view.findViewById(R.id.user3_waiting);
        user4_waiting = view.findViewById(R.id.user4_waiting);
        user5_waiting = view.findViewById(R.id.user5_waiting);
        user6_waiting = view.findViewById(R.id.user6_waiting);
        txtFinish = view.findViewById(R.id.txtFinish);
        txtPappluJoker = view.findViewById(R.id.txtPappluJoker);
        gameTypeTxt= view.findViewById(R.id.gameTypeTxt);
        minEntryTxt= view.findViewById(R.id.minEntryTxt);
        balanceTxt= view.findViewById(R.id.balanceTxt);
        roundIdTxt=view.findViewById(R.id.roundIdTxt);
        minEntryImg= view.findViewById(R.id.minEntryImg);
        balanceImg= view.findViewById(R.id.balanceImg);
        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);
            String coin=String.format("%.2f",Double.parseDouble(preference.getString("PLAY_CHIPS", "0")));
            balanceTxt.setText(coin);
            minEntryImg.setImageResource(R.drawable.free_coin);
            balanceImg.setImageResource(R.drawable.free_coin);

        shareTimeDialogLinear=view.findViewById(R.id.shareTimeDialogLinear);
        txtShareTimer=view.findViewById(R.id.txtShareTimer);
        btnOk=view.findViewById(R.id.btnOk);
        btnCancel=view.findViewById(R.id.btnCancel);
        progressBarCircleUser6 = view.findViewById(R.id.progressBarCircleUser6);
        progressBarCircleUser5 = view.findViewById(R.id.progressBarCircleUser5);
        progressBarCircleUser4 = view.findViewById(R.id.progressBarCircleUser4);
        progressBarCircleUser3 = view.findViewById(R.id.progressBarCircleUser3);
        progressBarCircleUser2 = view.findViewById(R.id.progressBarCircleUser2);
        progressBarCircleUser1 = view.findViewById(R.id.progressBarCircleUser1);
        progressImageUser1 = view.findViewById(R.id.progressImageUser1);
        progressImageUser2 = view.findViewById(R.id.progressImageUser2);
        progressImageUser3 = view.findViewById(R.id.progressImageUser3);
        progressImageUser4 = view.findViewById(R.id.progressImageUser4);
        progressImageUser5 = view.findViewById(R.id.progressImageUser5);
        progressImageUser6 = view.findViewById(R.id.progressImageUser6);

        isTimerSet=true;
        gameTime=30;
        miliSecond=gameTime*1000;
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
        pieProgressDrawableUser5= new PieProgressDrawable();
        pieProgressDrawableUser6= new PieProgressDrawable();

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

        loading1 = view.findViewById(R.id.web_load1);
        loading2 = view.findViewById(R.id.web_load2);
        loading3 = view.findViewById(R.id.web_load3);
        loading4 = view.findViewById(R.id.web_load4);
        loading5=view.findViewById(R.id.web_load5);
        loading6=view.findViewById(R.id.web_load6);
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

        app_info = view.findViewById(R.id.img_info);
        app_setting = view.findViewById(R.id.img_setting);

        btn_play = view.findViewById(R.id.btn_play);
        drop = view.findViewById(R.id.btn_drop);
        finish = view.findViewById(R.id.btn_finish);
        sort =  view.findViewById(R.id.btn_sort);
        discard =  view.findViewById(R.id.btn_discard);
        group =  view.findViewById(R.id.btn_group);
        declare =  view.findViewById(R.id.btn_declare);
        btn_standUp = view.findViewById(R.id.btn_standUp);
        click=view.findViewById(R.id.btn_click);

        set_visibility();

        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        sort.setOnClickListener(this);
        open_card.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        drop.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        group.setOnClickListener(this);
        declare.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        click.setOnClickListener(this);
        open_deck.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        sit_here1.setOnClickListener(this);
        sit_here2.setOnClickListener(this);
        sit_here3.setOnClickListener(this);
        sit_here4.setOnClickListener(this);
        sit_here5.setOnClickListener(this);
        sit_here6.setOnClickListener(this);
        discard.setOnClickListener(this);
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
