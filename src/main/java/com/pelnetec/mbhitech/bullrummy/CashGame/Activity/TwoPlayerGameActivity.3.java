package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener,
        View.OnTouchListener {
    RelativeLayout card_back_layout, initial_card_layout, user_one_layout,
            user_two_layout, login_timer_layout, opp_timer_layout,
            top_container_layout, middle_container_layout, bottom_container_layout;

    //Image view
    ImageView flip_card, joker_card;
    ImageView table, back, first_opp_card, first_user_card, sit_up, sit_below,
            app_info, app_setting, open_card, finish_card, leave_table,
            side_discard, add_game, delar, delar_top;

    //WebView
    WebView loading1, loading2;

    //Textview
    TextView status_message, username1, amount1, username2, amount2,
            login_timer, opp_timer, username;

    //Button
    Button sort, discard, group, finish, declare, drop, click;

    //Class Variable
    Vibrator vibrator;
    Context context;
    SharedPreferences preference;
    LinearLayout multiTableContainer;

    //Socket stuff variable
    private String mUsername;
    private String mUserId;
    private Socket mSocket;

    int height, width;

    String min_table_value, group_id;

    //Socket event listeners
    private Emitter.Listener onConnect;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
    private Emitter.Listener userJoinGroupCheckWatch;
    private Emitter.Listener userJoinGroup;
    private Emitter.Listener firstCard;
    private Emitter.Listener gameTurn;
    private Emitter.Listener turnTimer;
    private Emitter.Listener updatePlayerGroupSort;
    private Emitter.Listener groupLimit;
    private Emitter.Listener openCloseClickCount;
    private Emitter.Listener onPickOpenOrCloseCard;
    private Emitter.Listener openCardOnDiscard;
    private Emitter.Listener updateHandCardsAfterDiscard;
    private Emitter.Listener onFinishCard;
    private Emitter.Listener onDeclared;
    private Emitter.Listener onDeclaredData;
    private Emitter.Listener onFinalDeclare;
    private Emitter.Listener onGameFinished;
    private Emitter.Listener onPlayerLeaveTable;
    private Emitter.Listener onUserLowBalance;
    private Emitter.Listener onDroppedGame;
    private Emitter.Listener onUpdateAmount;
    private Emitter.Listener onUpdateAmountOther;
    private Emitter.Listener onShowGameData;
    private Emitter.Listener onPlayerReconnected;
    private Emitter.Listener onOtherPlayerConnected;
    private Emitter.Listener onRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_two_player_game);
        init();
        connectSocket();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        width = dm.widthPixels;

        int heightBottomContainer = (int) (height / 2.25);
        int heightTopContainer = (int) (height / 2.5);

        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility (View.GONE);

        top_container_layout = findViewById(R.id.top_container_layout);
        bottom_container_layout = findViewById(R.id.bottom_container_layout);
        middle_container_layout = findViewById(R.id.middle_container_layout);
        username = findViewById(R.id.username);

        FrameLayout.LayoutParams topContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightTopContainer);
        topContainerParam.gravity = Gravity.TOP;
        top_container_layout.setLayoutParams(topContainerParam);


        FrameLayout.LayoutParams middleContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        middleContainerParam.gravity = Gravity.CENTER;
        middle_container_layout.setLayoutParams(middleContainerParam);
        middle_container_layout.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams bottomContainerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightBottomContainer);
        bottomContainerParam.gravity = Gravity.BOTTOM;
        bottom_container_layout.setLayoutParams(bottomContainerParam);

        RelativeLayout.LayoutParams cardBackLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) (heightBottomContainer/1.5));
        cardBackLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        cardBackLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        card_back_layout.setLayoutParams(cardBackLayoutParam);

        RelativeLayout.LayoutParams initialCardLayoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                (int) (heightBottomContainer /1.5));
        initialCardLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        initialCardLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        initial_card_layout.setLayoutParams(initialCardLayoutParam);
        initial_card_layout.setPadding(5, 5, 5, 5);

        flip_card = findViewById(R.id.img_flip_card);

        joker_card = findViewById(R.id.img_joker);
        joker_card.setRotation(-90);
        addmultitabel();
        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        add_game.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        open_card.setOnTouchListener(this);
        flip_card.setOnTouchListener(this);


        //Set on drag listener
        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());




    }

    private void addmultitabel() {
        if(Constants.number_of_table_joined.size()>0)
        {
            for(int i=0;i<Constants.number_of_table_joined.size();i++)
            {
                LinearLayout layout = new LinearLayout(this);
                LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(100, 55);
                layout.setLayoutParams(layout_params);
                ImageView image = new ImageView(this);
                LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                image_params.setMargins(5, 5, 5, 5);
                image.setLayoutParams(image_params);
                image.setImageResource(R.drawable.multi_table);
                int finalI = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MultiTable multi_table_object = Constants.number_of_table_joined.get(finalI);
                        String table_type = multi_table_object.table_type;
                        if (table_type.equals("Free Game")) {
                            Intent intent = new Intent(context, com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.TwoPlayerGameActivity.class);
                            intent.putExtra("Min_Table_Value", multi_table_object.table_min_entry);
                            intent.putExtra("Group_Id", multi_table_object.table_id);
                            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                        } else if (table_type.equals("Cash Game")) {
                            Intent intent = new Intent(context, com.pelnetec.mbhitech.bullrummy.CashGame.Activity.TwoPlayerGameActivity.class);
                            intent.putExtra("Min_Table_Value", multi_table_object.table_min_entry);
                            intent.putExtra("Group_Id", multi_table_object.table_id);
                            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
                Drawable highlight_layout = getResources().getDrawable(R.drawable.hightlight_layout);
                if(!group_id.equals(Constants.number_of_table_joined.get(i).table_id))
                {
                    layout.setBackgroundColor(getResources().getColor(R.color.transparent_black_shade));
                }
                else
                {
                    layout.setBackground(highlight_layout);
                }
                layout.addView(image);
                multiTableContainer.addView(layout);
            }
        }
    }


    private void connectSocket() {
        try {
            mSocket = IO.socket("http://172.31.21.207:3000");
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("player_disconnected", onDisconnect);
            mSocket.emit("player_exist_in_table",mUsername,group_id);

            mSocket.on("player_connecting_to_table", onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table", onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check", userJoinGroupCheck);
            mSocket.on("user1_join_group_check_watch", userJoinGroupCheckWatch);
            mSocket.on("user1_join_group", userJoinGroup);
            mSocket.on("firstcard", firstCard);
            mSocket.on("turn", gameTurn);
            mSocket.on("timer", turnTimer);
            mSocket.on("update_player_groups_sort", updatePlayerGroupSort);
            mSocket.on("group_limit", groupLimit);
            mSocket.on("open_card", openCardOnDiscard);
            mSocket.on("open_close_click_count", openCloseClickCount);
            mSocket.on("pick_close_card", onPickOpenOrCloseCard);
            mSocket.on("update_hand_cards", updateHandCardsAfterDiscard);
            mSocket.on("finish_card", onFinishCard);
            mSocket.on("declared", onDeclared);
            mSocket.on("declared_data", onDeclaredData);
            mSocket.on("declared_final", onFinalDeclare);
            mSocket.on("game_finished", onGameFinished);
            mSocket.on("player_left", onPlayerLeaveTable);
            mSocket.on("low_balance", onUserLowBalance);
            mSocket.on("dropped_game", onDroppedGame);
            mSocket.on("update_amount", onUpdateAmount);
            mSocket.on("update_amount_other", onUpdateAmountOther);
            mSocket.on("show_game_data", onShowGameData);
            mSocket.on("player_reconnected", onPlayerReconnected);
            mSocket.on("other_player_reconnected", onOtherPlayerConnected);
            mSocket.on("refresh", onRefresh);
            mSocket.connect();

        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }


    private void init() {

        context = this;
        card_back_layout = findViewById(R.id.card_back_layout);
        initial_card_layout = findViewById(R.id.initial_card_layout);
        user_one_layout = findViewById(R.id.inner_back_chair_layout);
        user_two_layout = findViewById(R.id.front_chair_layout);
        login_timer_layout = findViewById(R.id.user1_timer_layout);
        opp_timer_layout = findViewById(R.id.user2_timer_layout);
        top_container_layout = findViewById(R.id.top_container_layout);
        middle_container_layout = findViewById(R.id.middle_container_layout);
        bottom_container_layout = findViewById(R.id.bottom_container_layout);
        multiTableContainer = findViewById(R.id.multi_table_container);
        table = findViewById(R.id.img_table);
        back = findViewById(R.id.img_back);
        first_opp_card = findViewById(R.id.img_show_first_opp_card);
        first_user_card = findViewById(R.id.img_show_first_user_card);
        sit_up = findViewById(R.id.btn_sit_here_up);
        sit_below = findViewById(R.id.btn_sit_here_below);
        app_info = findViewById(R.id.img_info);
        app_setting = findViewById(R.id.img_setting);
        open_card = findViewById(R.id.img_show_card);
        flip_card = findViewById(R.id.img_flip_card);
        joker_card = findViewById(R.id.img_joker);
        finish_card = findViewById(R.id.img_finish_card);
        leave_table = findViewById(R.id.btn_leave_table);
        side_discard = findViewById(R.id.btn_side_discard);
        add_game = findViewById(R.id.img_add_game);
        delar = findViewById(R.id.img_delar_icon);
        delar_top = findViewById(R.id.img_delar_icon_top);

        loading1 = findViewById(R.id.web_load1);
        loading2 = findViewById(R.id.web_load2);

        status_message = findViewById(R.id.status_message);
        username1 = findViewById(R.id.txt_username1);
        amount1 = findViewById(R.id.txt_amount1);
        username2 = findViewById(R.id.txt_username2);
        amount2 = findViewById(R.id.txt_amount2);
        login_timer = findViewById(R.id.txt_user1_timer);
        opp_timer = findViewById(R.id.txt_user2_timer);
        username = findViewById(R.id.username);

        drop = findViewById(R.id.btn_drop);
        finish = findViewById(R.id.btn_finish);
        sort = findViewById(R.id.btn_sort);
        discard = findViewById(R.id.btn_discard);
        group = findViewById(R.id.btn_group);
        declare = findViewById(R.id.btn_declare);
        click = findViewById(R.id.btn_click);
        table = findViewById(R.id.img_table);
        card_back_layout = findViewById(R.id.card_back_layout);
        loading1 = findViewById(R.id.web_load1);
        loading2 = findViewById(R.id.web_load2);
        app_info = findViewById(R.id.img_info);
        app_setting = findViewById(R.id.img_setting);
        open_card = findViewById(R.id.img_show_card);

        declare = findViewById(R.id.btn_declare);
        click = findViewById(R.id.btn_click);
        set_visibility();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        preference = getSharedPreferences("RummyStoreLogin", MODE_PRIVATE);
        mUsername = preference.getString("USERNAME", "");
        mUserId = preference.getString("USERID", "");
        min_table_value = getIntent().getStringExtra("Min_Table_Value");
        group_id = getIntent().getStringExtra("Group_Id");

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
    }

    private void set_visibility() {
        finish.setVisibility(View.GONE);
        drop.setVisibility(View.GONE);
        discard.setVisibility(View.GONE);
        group.setVisibility(View.GONE);
        sort.setVisibility(View.GONE);
        click.setVisibility(View.GONE);
        side_discard.setVisibility(View.GONE);
    }

}
