package com.pelnetec.mbhitech.bullrummy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener,View.OnTouchListener {
    RelativeLayout card_back_layout,initial_card_layout,user_one_layout,user_two_layout,login_timer_layout,opp_timer_layout,top_container_layout,
            middle_container_layout,bottom_container_layout;
    ImageView table,back,first_opp_card, first_user_card,sit_up,sit_below,app_setting,app_info,open_card,flip_card,joker_card,finish_card,
            leave_table,side_discard,img_flip_card;
    TextView username1,amount1,login_timer,opp_timer,amount2,username2,username,status_message;
    Button sort,discard,group,finish,declare,drop,click;
    private Boolean is_sit_clicked,open_close_click,is_discarded;
    String min_table_value;
    WebView loading1,loading2;
    Context context;

    private  Socket mSocket;
    private String mUsername;

    int sit_value,group_count,total_card_size,height,width;
    String turn,turn_of_user;
    Boolean is_sorted,is_grouped,initial_group,is_finished,is_declared,is_group_clicked,is_sort_clicked;
    Boolean is_finish_clicked,is_declare_clicked,is_discard_clicked,is_joker_card;
    List<Integer> selected_parents;
    AssignedCards recentSelectedCards;
    List<AssignedCards> assignedCardsList;
    List<AssignedCards> selectedCardsList;
    List<AssignedCards> openCardsList;
    List<AssignedCards> closeCardsList;
    SharedPreferences preference;
    String group_id;
    int player_amount;
    int round_no;

    private Emitter.Listener onConnect;
    private Emitter.Listener onDisconnect;
    private Emitter.Listener onPlayerConnectTable;
    private Emitter.Listener onPlayerNotConnectTable;
    private Emitter.Listener userJoinGroupCheck;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
        setContentView(R.layout.activity_two_player_game);
        init();
        connectSocket();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        int second_player_height = (int) (height / 2.25);
        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);
        top_container_layout = findViewById(R.id.top_container_layout);
        bottom_container_layout=findViewById(R.id.bottom_container_layout);
        middle_container_layout=findViewById(R.id.middle_container_layout);
        username=findViewById(R.id.username);

        FrameLayout.LayoutParams parms =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int)(height / 2.5));
        parms.gravity = Gravity.TOP;
        top_container_layout.setLayoutParams(parms);

        FrameLayout.LayoutParams parms1 =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        parms1.gravity = Gravity.CENTER;
        middle_container_layout.setLayoutParams(parms1);
        middle_container_layout.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams parms2 =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,second_player_height);
        parms2.gravity = Gravity.BOTTOM;
        bottom_container_layout.setLayoutParams(parms2);

        int cardHeight=(int)(second_player_height/1.5);
        RelativeLayout.LayoutParams resize_card_layout =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,cardHeight);
        resize_card_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        resize_card_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        card_back_layout.setLayoutParams(resize_card_layout);

        RelativeLayout.LayoutParams resize_initial_layout =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,cardHeight);
        resize_initial_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        resize_initial_layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        initial_card_layout.setLayoutParams(resize_initial_layout);
        initial_card_layout.setPadding((int)(5),(int)(5),(int)(5),(int)(5));

        flip_card = findViewById(R.id.img_flip_card);
        joker_card = findViewById(R.id.img_joker);
        joker_card.setRotation(-90);

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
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
        open_card.setOnTouchListener(this);
        flip_card.setOnTouchListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
    }

    private void connectSocket() {
        try {
            mSocket = IO.socket("http://203.0.113.10:3006");
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on("player_disconnected", onDisconnect);
            mSocket.emit("player_exist_in_table",mUsername,group_id);
            mSocket.on("player_connecting_to_table",onPlayerConnectTable);
            mSocket.on("player_not_connecting_to_table",onPlayerNotConnectTable);
            mSocket.on("user1_join_group_check",userJoinGroupCheck);
            mSocket.on("user1_join_group",userJoinGroup);
            mSocket.on("firstcard",firstCard);
            mSocket.on("turn",gameTurn);
            mSocket.on("timer",turnTimer);
            mSocket.on("update_player_groups_sort",updatePlayerGroupSort);
            mSocket.on("group_limit",groupLimit);
            mSocket.on("open_card",openCardOnDiscard);
            mSocket.on("open_close_click_count",openCloseClickCount);
            mSocket.on("pick_close_card",onPickOpenOrCloseCard);
            mSocket.on("update_hand_cards",updateHandCardsAfterDiscard);
            mSocket.on("finish_card",onFinishCard);
            mSocket.on("declared",onDeclared);
            mSocket.on("declared_data",onDeclaredData);
            mSocket.on("declared_final",onFinalDeclare);
            mSocket.on("game_finished",onGameFinished);
            mSocket.on("player_left",onPlayerLeaveTable);
            mSocket.on("low_balance",onUserLowBalance);
            mSocket.on("dropped_game",onDroppedGame);
            mSocket.on("update_amount",onUpdateAmount);

            mSocket.connect();
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    private void init()
    {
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
        table = (ImageView) findViewById(R.id.img_table);
        back = (ImageView) findViewById(R.id.img_back);
        first_opp_card = (ImageView) findViewById(R.id.img_show_first_opp_card);
        first_user_card= (ImageView) findViewById(R.id.img_show_first_user_card);
        sit_up= (ImageView) findViewById(R.id.btn_sit_here_up);
        sit_below=(ImageView) findViewById(R.id.btn_sit_here_below);
        app_info = (ImageView) findViewById(R.id.img_info);
        app_setting = (ImageView) findViewById(R.id.img_setting);
        open_card = (ImageView) findViewById(R.id.img_show_card);
        flip_card = (ImageView) findViewById(R.id.img_flip_card);
        joker_card = (ImageView) findViewById(R.id.img_joker);
        finish_card = (ImageView) findViewById(R.id.img_finish_card);
        leave_table = (ImageView) findViewById(R.id.btn_leave_table);
        side_discard = (ImageView) findViewById(R.id.btn_side_discard);
        loading1 = (WebView) findViewById(R.id.web_load1);
        loading2 = (WebView) findViewById(R.id.web_load2);
        status_message = (TextView)findViewById(R.id.status_message);
        username1=(TextView)findViewById(R.id.txt_username1);
        amount1=findViewById(R.id.txt_amount1);
        username2=(TextView)findViewById(R.id.txt_username2);
        amount2=(TextView)findViewById(R.id.txt_amount2);
        login_timer=findViewById(R.id.txt_user1_timer);
        opp_timer=(TextView)findViewById(R.id.txt_user2_timer);
        username=(TextView)findViewById(R.id.username);
        drop = (Button) findViewById(R.id.btn_drop);
        finish = (Button) findViewById(R.id.btn_finish);
        sort = (Button) findViewById(R.id.btn_sort);
        discard = (Button) findViewById(R.id.btn_discard);
        group = (Button) findViewById(R.id.btn_group);
        declare = (Button) findViewById(R.id.btn_declare);
        click = (Button) findViewById(R.id.btn_click);

        table = (ImageView) findViewById(R.id.img_table);
        back = (ImageView) findViewById(R.id.img_back);
        card_back_layout = findViewById(R.id.card_back_layout);
        loading1 = (WebView) findViewById(R.id.web_load1);
        loading2 = (WebView) findViewById(R.id.web_load2);
        app_info = (ImageView) findViewById(R.id.img_info);
        app_setting = (ImageView) findViewById(R.id.img_setting);
        open_card = (ImageView) findViewById(R.id.img_show_card);
        declare = (Button) findViewById(R.id.btn_declare);
        click = (Button) findViewById(R.id.btn_click);

        set_visibility();

        preference = getSharedPreferences("STAKE4WINLogin", 0);
        mUsername=preference.getString("USERNAME","");
        min_table_value=getIntent().getStringExtra("Min_Table_Value");
        group_id=getIntent().getStringExtra("Group_Id");

        loading1.loadUrl("file:///android_asset/loading_bar.gif");
        loading1 .setVisibility(View.GONE);
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);

        loading2.loadUrl("file:///android_asset/loading_bar.gif");
        loading2 .setVisibility(View.GONE);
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

    @Override
    public void onClick(View v) {
        getResources().getDrawable(R.drawable.highlight);
        getResources().getDrawable(R.drawable.hightlight_remove);
        switch (v.getId()) {
            case R.id.btn_sort:
                if(!is_sort_clicked) {
                    is_sort_clicked=true;
                    sort.setVisibility(View.GONE);
                    is_sorted = true;
                    if(assignedCardsList.size()>0){
                    sort_cards();
                    }
                }
                break;
            case R.id.btn_leave_table:
                new AlertDialog.Builder(this)
                        .setTitle("cardtable.example")
                        .setMessage("Do you want to leave the game table?")
                        .setNegativeButton(android.R.string.no, null)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                               user_leave_table();
                          }
                         }).create().show();
                break;
            case R.id.btn_side_discard:
                if(!is_discard_clicked) {
                    is_discard_clicked=true;
                    if(selectedCardsList.size()==1) {
                        is_discarded = true;
                        open_close_click = false;
                        AssignedCards select_card = selectedCardsList.get(0);
                        String selected_card_id = select_card.id;
                        String selected_card_path = select_card.card_path;
                        String strGson = new GsonBuilder().create().toJson(select_card);
                        int selected_parent = selected_parents.get(0);
                        discard_card(selected_card_id, selected_card_path, strGson, selected_parent);
                    }
                }
                break;
            case R.id.btn_group:
                if(!is_group_clicked) {
                    is_group_clicked = true;
                    if (selectedCardsList.size() > 1) {
                        if (group_count == 0 && !is_sorted && !is_grouped) {
                            initial_group = true;
                        } else {
                            initial_group = false;
                            is_sorted=false;
                            is_grouped=true;
                        }
                        if (initial_group)
                            initial_group_card();
                        else
                            sub_group_card();
                        group_count = group_count + 1;
                        initial_group = false;
                        is_sorted=false;
                        is_grouped=true;
                    }
                }
                break;
            case R.id.btn_discard:
                discard_select();
                break;
            case R.id.btn_finish:
                finish_select();
                break;
            case R.id.btn_drop:
                String drop_user = "{user_who_dropped_game: "+mUsername+",group:"+group_id+",round_id:"+round_no+","+"amount:"+player_amount+","+"is_sort:"+is_sorted+","+"is_group:"+is_grouped+","+"is_initial_group:"+initial_group+"}";
                JSONObject jobj_drop_user = null;
                try {
                    jobj_drop_user = new JSONObject(drop_user);
                } catch (JSONException e) {
                    e.printStackTrace(); }
                mSocket.emit("drop_game",jobj_drop_user);
                break;
            case R.id.img_info:
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location = new int[2];
                app_info.getLocationOnScreen(location);

                // Popup opens at the info icon's screen position
                Point point = new Point();
                point.x = location[0];
                point.y = location[1];

                View popupView = inflater.inflate(R.layout.app_info_layout, null, false);
                PopupWindow window = new PopupWindow(popupView,(int)(width/1.5),(int)(height/1.5),false);
                window.setTouchable(true);
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                int col = ContextCompat.getColor(context, android.R.color.white);
                window.setBackgroundDrawable(new ColorDrawable(col));
                window.showAtLocation(popupView, Gravity.NO_GRAVITY, point.x, point.y);
                break;

            case R.id.img_setting:
                LayoutInflater layoutInflaterSetting = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                int[] location1 = new int[2];
                app_setting.getLocationOnScreen(location1);

                // Popup opens slightly below and right of the settings icon
                Point pointSettings = new Point();
                pointSettings.x = location1[0]+50;
                pointSettings.y = location1[1]+50;

                View popupViewSettings = layoutInflaterSetting.inflate(R.layout.app_setting_layout, null, false);

                PopupWindow windowSettings = new PopupWindow(popupViewSettings,(int)(width/2),(int)(height/2),false);
                windowSettings.setTouchable(true);
                windowSettings.setFocusable(true);
                windowSettings.setOutsideTouchable(true);
                int colSettings = ContextCompat.getColor(context, android.R.color.white);
                windowSettings.setBackgroundDrawable(new ColorDrawable(colSettings));
                windowSettings.showAtLocation(popupViewSettings, Gravity.NO_GRAVITY, pointSettings.x, pointSettings.y);
                break;

            case R.id.btn_declare:
                if(!is_declare_clicked) {
                    is_discard_clicked=true;
                    is_declared = true;
                    declare_game();
                }
                break;
            case R.id.btn_click:
                callPopUpInflater();
                break;
            case R.id.btn_sit_here_up:
            if(!is_sit_clicked) {
                sit_value = 1;
                calldialog();
                is_sit_clicked=true;
            }
                break;
            case R.id.btn_sit_here_below:
            if(!is_sit_clicked) {
                sit_value = 2;
                calldialog();
                is_sit_clicked=true;
            }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_flip_card:
                close_card_select();
                break;
            case R.id.img_show_card:
                if (is_joker_card == false) {
                    open_card_select();
                }
                break;
        }
    }

    private void open_card_select() {
        if (turn.equals("true")) {
            if (open_close_click) {
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
            } else {
                if (openCardsList.size() > 0) {
                    AssignedCards select_card = openCardsList.get(openCardsList.size() - 1);
                    recentSelectedCards=select_card;
                    String selected_card_path = select_card.card_path;
                    assignedCardsList.add(select_card);
                    openCardsList.remove(select_card);
                    initial_card_layout.removeAllViews();
                    String strGson = new GsonBuilder().create().toJson(select_card);
                    String check_openclose_count = "{user:" + turn_of_user + ",group:" + group_id + ",card:" + "open,card_data:[" + strGson + "],path:" + selected_card_path + ",round_id:" + round_no + "," + "is_sort:" + is_sorted + "," + "is_group:" + is_grouped + "," + "is_initial_group:" + initial_group + "}";
                    JSONObject jobj_openclose = null;
                    try {
                        jobj_openclose = new JSONObject(check_openclose_count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mSocket.emit("check_open_closed_pick_count", jobj_openclose);
                    open_close_click = true;
                    is_discarded = false;
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please wait for your turn", Toast.LENGTH_LONG).show();
        }
    }

    private void close_card_select() {
        if (turn.equals("true")) {
            if (open_close_click) {
                Toast.makeText(getApplicationContext(), "You can pick card only once from Open/Close", Toast.LENGTH_LONG).show();
            } else {
            if(closeCardsList.size()>0){
                AssignedCards select_card = closeCardsList.get(0);
                recentSelectedCards=select_card;
                String selected_card_path = select_card.card_path;
                assignedCardsList.add(select_card);
                closeCardsList.remove(select_card);
                initial_card_layout.removeAllViews();
                String strGson = new GsonBuilder().create().toJson(select_card);
                Toast.makeText(getApplicationContext(), "close selected_card_path: " + selected_card_path, Toast.LENGTH_LONG).show();
                String check_openclose_count = "{user:"+turn_of_user+",group:"+group_id+",card:"+"close,card_data:["+strGson+"],path:"+selected_card_path+",round_id:"+round_no+","+"is_sort:"+is_sorted+","+"is_group:"+is_grouped+","+"is_initial_group:"+initial_group+"}";
                JSONObject jobj_openclose = null;
                try {
                    jobj_openclose = new JSONObject(check_openclose_count);
                } catch (JSONException e) {
                    e.printStackTrace(); }
                mSocket.emit("check_open_closed_pick_count",jobj_openclose);
                open_close_click=true;
                is_discarded=false;
             }
            }
        } else {
            Toast.makeText(getApplicationContext(),"Please wait for your turn",Toast.LENGTH_LONG).show();
        }
    }

    private void discard_select() {
        if(!is_discard_clicked) {
            if(turn.equals("true")) {
                if (selectedCardsList.size() == 1) {
                    if (assignedCardsList.size() == 14 || total_card_size == 14) {
                        if (selectedCardsList.size() == 1) {
                            is_discard_clicked=true;
                            is_discarded = true;
                            open_close_click = false;
                            AssignedCards select_card = selectedCardsList.get(0);
                            String selected_card_id = select_card.id;
                            String selected_card_path = select_card.card_path;
                            String strGson = new GsonBuilder().create().toJson(select_card);
                            int selected_parent = selected_parents.get(0);
                            discard_card(selected_card_id, selected_card_path, strGson, selected_parent);
                        }
                    }
                }
            }
        }
    }

    private void finish_select() {
        if(turn.equals("true")){
            if(selectedCardsList.size() == 1) {
                if (assignedCardsList.size() == 14 || total_card_size == 14) {
                    if(!is_finish_clicked) {
                        is_finish_clicked = true;
                        is_finished = true;
                        set_visibility();
                        status_message.setVisibility(View.VISIBLE);
                        status_message.setText("Group your cards and declare.");
                        declare.setVisibility(View.VISIBLE);
                        finish_game(selectedCardsList, selected_parents);
                    }
                }
            }
        }
    }
}
