package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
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

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener{

    Button sit_up,sit_below,discard,finish,group,declare,sort,btn_standUp,drop;
    Button click;
    TextView txtFinish, txtTotalScore;
    TextView status_message,username1,amount1,poolamount1,username2,amount2,poolamount2,login_timer,opp_timer,username,gameTypeTxt;
    TextView minEntryTxt,balanceTxt,roundIdTxt;
    ImageView table,back,delar_top,delar,app_info,app_setting,open_card,finish_card,leave_table,flip_card,side_discard,animateCard,discardAnimationImage,dropImage,showAnimatedCard,open_deck;
    ImageView frontImage,backImage,joker_card,first_opp_card,first_user_card,refresh,minEntryImg,balanceImg;
    WebView loading1,loading2;
    FrameLayout freeGameBackgroundFrame;
    private NetworkChangeReceiver receiver;
    RelativeLayout card_back_layout,showCardRealtive,card_back_layout_new,initial_card_layout,user_one_layout,user_two_layout,login_timer_layout,opp_timer_layout,top_container_layout,middle_container_layout,bottom_container_layout,open_card_layout;
    private String mUsername,mUserId;
    String pointValue;
    Vibrator vibrator;
    Animation animation1,animation2,animation3,animation4,blinkAnimation;
    View mView;
    Context context;
    int height,width;
    Boolean is_audio_enable,is_vibrate_enable;
    int gameTime,miliSecond;
    boolean isTimerSet;
    ProgressBar progressBarCircleBack,progressBarCircleFront;
    ImageView progressFrontImage,progressBackImage;
    PieProgressDrawable backPieProgressDrawable,frontPieProgressDrawable;
    SharedPreferences preference;
    SharedPreferences.Editor editor;
    int[] themeImageArray = {R.drawable.theme1, R.drawable.theme2};

    private String mParam1;
    private String mParam2;
    String group_id,min_table_value,game_type,table_name;
    int player_poolamount,poolamount;
    String imageProfile;
    String sound;
    String vibrate;


    public static FreePointTwoPlayerGameFragment newInstance(String param1, String param2) {
        FreePointTwoPlayerGameFragment fragment = new FreePointTwoPlayerGameFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_point_two_player_game, container, false);
        init(view);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;

        int doubleHeight = (height / 2);

        joker_card.setRotation(-90f);

        getIpAddress();

        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(receiver, intentFilter);

        return view;
    }

    private void init(View v) {
        context=v.getContext();

        freeGameBackgroundFrame=(FrameLayout)v.findViewById(R.id.freeGameBackgroundFrame);
        backImage=(ImageView)v.findViewById(R.id.backImage);
        frontImage=(ImageView)v.findViewById(R.id.frontImage);

        showCardRealtive=v.findViewById(R.id.showCardRealtive);
        card_back_layout = v.findViewById(R.id.card_back_layout);
        card_back_layout_new = v.findViewById(R.id.card_back_layout_new);
        initial_card_layout = v.findViewById(R.id.initial_card_layout);
        user_one_layout = v.findViewById(R.id.inner_back_chair_layout);
        user_two_layout = v.findViewById(R.id.front_chair_layout);
        login_timer_layout = v.findViewById(R.id.user1_timer_layout);
        opp_timer_layout = v.findViewById(R.id.user2_timer_layout);
        top_container_layout = v.findViewById(R.id.top_container_layout);
        middle_container_layout = v.findViewById(R.id.middle_container_layout);
        bottom_container_layout = v.findViewById(R.id.bottom_container_layout);
        top_container_layout = v.findViewById(R.id.top_container_layout);
        bottom_container_layout = v.findViewById(R.id.bottom_container_layout);
        open_card_layout = v.findViewById(R.id.layout_show_card);

        animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        animation3 = AnimationUtils.loadAnimation(getActivity(), R.anim.to_middle);
        animation4 = AnimationUtils.loadAnimation(getActivity(), R.anim.from_middle);
        blinkAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.blink);

        animation1.setDuration(500);
        animation2.setDuration(500);
        animation3.setDuration(500);
        animation4.setDuration(500);


        preference = context.getSharedPreferences("RummyStoreLogin",0);
        editor = preference.edit();
        mUsername = preference.getString("USERNAME","");
        mUserId=preference.getString("USERID","");
        sound=preference.getString("Sound","ON");
        vibrate=preference.getString("Vibrate","ON");

        if(sound.equalsIgnoreCase("ON")){
            is_audio_enable=true;
        }else{
            is_audio_enable=false;
        }


        if(vibrate.equalsIgnoreCase("ON") ){
            is_vibrate_enable=true;
        }else {
            is_vibrate_enable=false;
        }

        group_id = getArguments().getString("Group_Id");
        min_table_value = getArguments().getString("Min_Table_Value");
        game_type = getArguments().getString("Game_Type");
        table_name = getArguments().getString("Table_Name");
        pointValue=getActivity().getIntent().getStringExtra("pointValue");

        if(!getArguments().getString("POOL_AMOUNT").equals("")){
            poolamount= Integer.parseInt(getArguments().getString("POOL_AMOUNT"));
        }
        player_poolamount=poolamount;

        table = (ImageView)v.findViewById(R.id.img_table);
        back = (ImageView)v.findViewById(R.id.img_back);
        refresh=(ImageView)v.findViewById(R.id.img_refresh);
        first_opp_card = (ImageView)v.findViewById(R.id.img_show_first_opp_card);
        first_user_card = (ImageView)v.findViewById(R.id.img_show_first_user_card);
        sit_up = (Button) v.findViewById(R.id.btn_sit_here_up);
        sit_below = (Button) v.findViewById(R.id.btn_sit_here_below);
        app_info = (ImageView)v.findViewById(R.id.img_info);
        app_setting = (ImageView)v.findViewById(R.id.img_setting);
        open_card = (ImageView)v.findViewById(R.id.img_show_card);
        showAnimatedCard=(ImageView)v.findViewById(R.id.showAnimatedCard);
        flip_card = (ImageView)v.findViewById(R.id.img_flip_card);
        dropImage=(ImageView)v.findViewById(R.id.dropImage);
        animateCard=(ImageView)v.findViewById(R.id.animateCard);
        discardAnimationImage=(ImageView)v.findViewById(R.id.discardAnimationImage);
        joker_card = (ImageView)v.findViewById(R.id.img_joker);
        finish_card = (ImageView)v.findViewById(R.id.img_finish_card);
        leave_table = (ImageView)v.findViewById(R.id.btn_leave_table);
        side_discard = (ImageView)v.findViewById(R.id.btn_side_discard);
        delar = (ImageView)v.findViewById(R.id.img_delar_icon);
        delar_top = (ImageView)v.findViewById(R.id.img_delar_icon_top);
        joker_card = (ImageView) v.findViewById(R.id.img_joker);
        open_deck = (ImageView) v.findViewById(R.id.btn_open_deck);
        loading1 = (WebView)v.findViewById(R.id.web_load1);
        loading2 = (WebView)v.findViewById(R.id.web_load2);
        status_message=(TextView)v.findViewById(R.id.status_message);
        username1 = (TextView)v.findViewById(R.id.txt_username1);
        amount1 = (TextView)v.findViewById(R.id.txt_amount1);
        poolamount1=(TextView)v.findViewById(R.id.txt_poolamount1);
        poolamount1.setVisibility(View.GONE);
        username2 = (TextView)v.findViewById(R.id.txt_username2);
        amount2 = (TextView)v.findViewById(R.id.txt_amount2);
        poolamount2=(TextView)v.findViewById(R.id.txt_poolamount2);
        poolamount2.setVisibility(View.GONE);
        login_timer = (TextView) v.findViewById(R.id.txt_user1_timer);
        opp_timer = (TextView) v.findViewById(R.id.txt_user2_timer);
        username=(TextView)v.findViewById(R.id.username);
        txtFinish = (TextView) v.findViewById(R.id.txtFinish);

        gameTypeTxt = (TextView) v.findViewById(R.id.gameTypeTxt);
        minEntryTxt=(TextView)v.findViewById(R.id.minEntryTxt);
        balanceTxt=(TextView)v.findViewById(R.id.balanceTxt);
        roundIdTxt=(TextView)v.findViewById(R.id.roundIdTxt);
        txtTotalScore = (TextView) v.findViewById(R.id.txtTotalScore);

        minEntryImg=(ImageView)v.findViewById(R.id.minEntryImg);
        balanceImg=(ImageView)v.findViewById(R.id.balanceImg);

        gameTypeTxt.setText(game_type);
        minEntryTxt.setText(min_table_value);

        String chips =String.format("%.2f",Double.parseDouble(preference.getString("PLAY_CHIPS","0")));
        balanceTxt.setText(chips);

        minEntryImg.setImageResource(R.drawable.free_coin);
        balanceImg.setImageResource(R.drawable.free_coin);

        progressBarCircleBack =(ProgressBar)v.findViewById(R.id.progressBarCircleBack);
        progressBarCircleFront=(ProgressBar)v.findViewById(R.id.progressBarCircleFront);
        progressFrontImage=(ImageView) v.findViewById(R.id.progressFrontImage);
        progressBackImage=(ImageView) v.findViewById(R.id.progressBackImage);

        isTimerSet =true;
        gameTime = 30;
        miliSecond=30000;
        progressBarCircleBack.setMax(miliSecond);
        progressBarCircleFront.setMax(miliSecond);
        frontPieProgressDrawable=new PieProgressDrawable();
        backPieProgressDrawable=new PieProgressDrawable();
        frontPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        backPieProgressDrawable.setColor(Color.parseColor("#8039dc2d"));
        progressFrontImage.setImageDrawable(frontPieProgressDrawable);
        progressBackImage.setImageDrawable(backPieProgressDrawable);

        status_message.setBackgroundColor(Color.parseColor("#80000000"));
        status_message.setPadding(10,10,10,10);

        drop = (Button) v.findViewById(R.id.btn_drop);
        finish = (Button) v.findViewById(R.id.btn_finish);
        sort = (Button) v.findViewById(R.id.btn_sort);
        discard = (Button) v.findViewById(R.id.btn_discard) ;
        btn_standUp = (Button)v.findViewById(R.id.btn_standUp);
        group = (Button)v.findViewById(R.id.btn_group) ;
        declare = (Button)v.findViewById(R.id.btn_declare) ;
        click = (Button)v.findViewById(R.id.btn_click) ;
        table = (ImageView)v.findViewById(R.id.img_table);
        card_back_layout = (RelativeLayout) v.findViewById(R.id.card_back_layout);
        loading1 = (WebView)v.findViewById(R.id.web_load1);
        loading2 = (WebView)v.findViewById(R.id.web_load2);
        app_info = (ImageView)v.findViewById(R.id.img_info);
        app_setting = (ImageView)v.findViewById(R.id.img_setting);
        declare = (Button) v.findViewById(R.id.btn_declare);
        click = (Button) v.findViewById(R.id.btn_click);

        LayoutInflater l = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = l.inflate(R.layout.final_result_layout, null, false);

        set_visibility();

        first_opp_card.setVisibility(View.GONE);
        first_user_card.setVisibility(View.GONE);
        user_one_layout.setVisibility(View.GONE);
        user_two_layout.setVisibility(View.GONE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        String loadImageUrl = "file:///android_asset/loading_bar.gif";
        loading1.loadUrl(loadImageUrl);
        loading1.setVisibility(View.GONE);
        loading1.setBackgroundColor(0x00000000);
        loading1.getSettings().setLoadWithOverviewMode(true);
        loading1.getSettings().setUseWideViewPort(true);
        loading2.loadUrl(loadImageUrl);
        loading2.setVisibility(View.GONE);
        loading2.setBackgroundColor(0x00000000);
        loading2.getSettings().setLoadWithOverviewMode(true);
        loading2.getSettings().setUseWideViewPort(true);

        back.setOnClickListener(this);
        sit_up.setOnClickListener(this);
        sit_below.setOnClickListener(this);
        flip_card.setOnClickListener(this);
        app_info.setOnClickListener(this);
        app_setting.setOnClickListener(this);
        open_card.setOnClickListener(this);
        sort.setOnClickListener(this);
        discard.setOnClickListener(this);
        btn_standUp.setOnClickListener(this);
        group.setOnClickListener(this);
        finish.setOnClickListener(this);
        declare.setOnClickListener(this);
        click.setOnClickListener(this);
        leave_table.setOnClickListener(this);
        side_discard.setOnClickListener(this);
        drop.setOnClickListener(this);
        refresh.setOnClickListener(this);
        open_deck.setOnClickListener(this);

        initial_card_layout.setOnDragListener(new MyDragListener());
        card_back_layout.setOnDragListener(new MyDragListener());
        open_card.setOnDragListener(new MyDragListener());
        showAnimatedCard.setOnDragListener(new MyDragListener());
        showCardRealtive.setOnDragListener(new MyDragListener());
        flip_card.setOnDragListener(new MyDragListener());
        finish_card.setOnDragListener(new MyDragListener());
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

    public  void getUserTheme(){
        RequestParams params=new RequestParams();

        params.put("user_id",mUserId);

        AsyncHttpClient client=new AsyncHttpClient();

        client.get(Constants.BASE_URL+"get_user_theme.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseStr = new String(responseBody);
                    Log.e("Response",responseStr);

                    JSONObject response = new JSONObject(responseStr);
                    String success = response.optString("status");
                    if(success.equals("success")){
                        int selectedTheme=Integer.parseInt(response.optString("selected_theme"));
                        imageProfile=response.optString("user_avatar");
                        // themes are numbered from 1 on the server; -1 means none chosen
                        selectedTheme = selectedTheme == -1 ? 0 : selectedTheme - 1;
                        freeGameBackgroundFrame.setBackgroundResource(themeImageArray[selectedTheme]);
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

    public void getUserProfile(final ImageView imageView, String username){
        RequestParams params=new RequestParams();

        params.put("username",username);

        AsyncHttpClient client=new AsyncHttpClient();

        client.get(Constants.BASE_URL+"get_user_avatar.php?", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String responseStr = new String(responseBody);
                    Log.e("Response",responseStr);

                    JSONObject response = new JSONObject(responseStr);
                    String success = response.optString("status");
                    if(success.equals("success")){
                        String url=response.optString("user_avatar");
                        if(!url.equalsIgnoreCase("")) {
                            url=url.replace("..",Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(url)
                                    .placeholder(R.drawable.man).error(R.drawable.man)
                                    .into(imageView);
                        }else{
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
