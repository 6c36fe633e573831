package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener{


    Context context;
    Button declare;
    ImageView card_image_button;
    Button click;
    View mView;
    PopupWindow popUp;
    int width;
    TextView status_message,txtGameType,close,popup_timer;
    TextView popup_user_name1,popup_user_name2,popup_user_name3,popup_user_name4,popup_user_name5,popup_user_name6;
    TextView popup_user1_game_score,popup_user2_game_score,popup_user3_game_score,popup_user4_game_score,popup_user5_game_score,popup_user6_game_score;
    TextView popup_user1_amount_won,popup_user2_amount_won,popup_user3_amount_won,popup_user4_amount_won,popup_user5_amount_won,popup_user6_amount_won;
    LinearLayout popup_user1_cards,popup_user1_cards2,popup_user2_cards,popup_user2_cards2,popup_user3_cards,popup_user3_cards2,popup_user4_cards,popup_user4_cards2,popup_user5_cards,popup_user5_cards2,popup_user6_cards,popup_user6_cards2;
    Boolean is_popup_open,is_final_finish;
    ImageView popup_user1_status,popup_user2_status,popup_user3_status,popup_user4_status,popup_user5_status,popup_user6_status;
    WebView popup_user1_load_cards,popup_user2_load_cards,popup_user3_load_cards,popup_user4_load_cards,popup_user5_load_cards,popup_user6_load_cards;
    LinearLayout popup_user1_layout,popup_user2_layout,popup_user3_layout,popup_user4_layout,popup_user5_layout,popup_user6_layout;
    String game_type;

    List<AssignedCards> group1List,group2List,group3List,group4List,group5List,group6List,group7List;
    TextView popup_user1_poolamount_won,popup_user2_poolamount_won;

    private void displayFinalPopup(int code, String win_user_id, JSONArray computer_values, JSONArray user_status, JSONArray user_declare_cards, JSONArray final_game_score, JSONArray final_amount_increased_decreased, JSONArray final_pool_amount) {
        init_popup();
        if(!is_popup_open) {
            callPopUpInflater();
        }
        try {
            for(int p=0; p<computer_values.length(); p++){
                String username = computer_values.optString(p);
                String cards_status = user_status.optString(p);
                JSONArray cards = user_declare_cards.optJSONArray(p);
                String game_score = "";
                String amount_won = "";
                String pool_amount_won = "";
                if(final_game_score.length() > 0 ){
                    game_score = final_game_score.getString(p);
                }
                if(final_amount_increased_decreased.length() > 0 ){
                    amount_won = final_amount_increased_decreased.getString(p);
                }
                if(final_pool_amount.length() > 0 ){
                    pool_amount_won = final_pool_amount.getString(p);
                }
                group1List.clear();
                group2List.clear();
                group3List.clear();
                group4List.clear();
                group5List.clear();
                group6List.clear();
                group7List.clear();
                if(!cards_status.equals("")) {

                    if (cards.length() == 13) {
                        group1List = setAssignedCardsList(cards);
                    } else {
                        for (int j = 0; j < cards.length(); j++) {
                            if (cards != null) {
                                if (j == 0) {
                                    group1List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 1) {
                                    group2List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 2) {
                                    group3List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 3) {
                                    group4List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 4) {
                                    group5List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 5) {
                                    group6List = setAssignedCardsList(cards.getJSONArray(j));
                                } else if (j == 6) {
                                    group7List = setAssignedCardsList(cards.getJSONArray(j));
                                }
                            }
                        }
                    }
                }
                if(p==0){
                    showfinalCards(popup_user1_layout,username,popup_user_name1,win_user_id,popup_user1_status,popup_user1_cards,popup_user1_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user1_game_score,amount_won,popup_user1_amount_won,popup_user1_load_cards,pool_amount_won,popup_user1_poolamount_won);

                }
                else if(p==1){
                    showfinalCards(popup_user2_layout,username,popup_user_name2,win_user_id,popup_user2_status,popup_user2_cards,popup_user2_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user2_game_score,amount_won,popup_user2_amount_won,popup_user2_load_cards,pool_amount_won,popup_user2_poolamount_won);
                }
                else if(p==2){
                    showfinalCards(popup_user3_layout,username,popup_user_name3,win_user_id,popup_user3_status,popup_user3_cards,popup_user3_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user3_game_score,amount_won,popup_user3_amount_won,popup_user3_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
                else if(p==3){
                    showfinalCards(popup_user4_layout,username,popup_user_name4,win_user_id,popup_user4_status,popup_user4_cards,popup_user4_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user4_game_score,amount_won,popup_user4_amount_won,popup_user4_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
                else if(p==4){
                    showfinalCards(popup_user5_layout,username,popup_user_name5,win_user_id,popup_user5_status,popup_user5_cards,popup_user5_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user5_game_score,amount_won,popup_user5_amount_won,popup_user5_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
                else if(p==5){
                    showfinalCards(popup_user6_layout,username,popup_user_name6,win_user_id,popup_user6_status,popup_user6_cards,popup_user6_cards2,group1List,group2List,group3List,group4List,group5List,group6List,group7List,cards_status,game_score,popup_user6_game_score,amount_won,popup_user6_amount_won,popup_user6_load_cards,pool_amount_won,popup_user1_poolamount_won);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callPopUpInflater() {
        popUp = new PopupWindow(mView, width, WindowManager.LayoutParams.WRAP_CONTENT, false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);

        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context,android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);

        popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
        is_popup_open=true;

        declare.setVisibility(View.GONE);

        if(!is_final_finish){
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        txtGameType = (TextView) mView.findViewById(R.id.txtGameType) ;
        close = (TextView)mView.findViewById(R.id.pop_up_close);
        txtGameType.setText(game_type);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open=false;
                popUp.dismiss();
            }
        });
    }
    private void showfinalCards(LinearLayout id_lay1, String username, TextView id_user_name1, String win_user_id, ImageView id_user_status1, LinearLayout id_user_cards, LinearLayout id_user_cards_two, List<AssignedCards> group1List, List<AssignedCards> group2List, List<AssignedCards> group3List, List<AssignedCards> id_group4List, List<AssignedCards> group5List, List<AssignedCards> group6List, List<AssignedCards> group7List, String cards_status, String game_score, TextView id_user_game_score, String amount_won, TextView id_user_amount_won
            , WebView id_load_cards, String pool_amount, TextView id_user_pool_amount) {
        id_lay1.setVisibility(View.VISIBLE);
        id_user_name1.setText(username);

        id_user_cards.removeAllViews();
        id_user_cards_two.removeAllViews();
        clearOnFinishGame();
        if (game_score.equals("-1") || cards_status.equals("")) {
            id_user_status1.setVisibility(View.GONE);
            id_load_cards.setVisibility(View.VISIBLE);
            id_user_cards.setVisibility(View.GONE);
            id_user_cards_two.setVisibility(View.GONE);
            id_user_game_score.setVisibility(View.GONE);
            id_user_amount_won.setVisibility(View.GONE);
            id_user_pool_amount.setVisibility(View.GONE);
        } else {
            id_user_status1.setVisibility(View.VISIBLE);
            id_load_cards.setVisibility(View.GONE);
            id_user_cards.setVisibility(View.VISIBLE);
            id_user_cards_two.setVisibility(View.VISIBLE);
            id_user_game_score.setVisibility(View.VISIBLE);
            id_user_amount_won.setVisibility(View.VISIBLE);
            id_user_pool_amount.setVisibility(View.VISIBLE);
            if (group1List.size() > 0) {
                RelativeLayout ll = new RelativeLayout(getActivity());
                ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ll.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group1List.size(); i++) {
                    AssignedCards pojo = group1List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    ll.addView(card_image_button);
                }
                id_user_cards.addView(ll);
            }
            if (group2List.size() > 0) {
                RelativeLayout ll = new RelativeLayout(getActivity());
                ll.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                ll.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group2List.size(); i++) {
                    AssignedCards pojo = group2List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    // assign values to image
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    ll.addView(card_image_button);
                }
                id_user_cards.addView(ll);
            }
            if (group3List.size() > 0) {
                RelativeLayout lr_user_one1 = new RelativeLayout(getActivity());
                lr_user_one1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one1.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group3List.size(); i++) {
                    AssignedCards pojo = group3List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one1.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one1);
            }
            if (id_group4List.size() > 0) {
                RelativeLayout lr_user_one2 = new RelativeLayout(getActivity());
                lr_user_one2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one2.setPadding(5, 5, 5, 5);
                for (int i = 0; i < id_group4List.size(); i++) {
                    AssignedCards pojo = id_group4List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one2.addView(card_image_button);
                }

                id_user_cards.addView(lr_user_one2);
            }
            if (group5List.size() > 0) {
                RelativeLayout lr_user_one3 = new RelativeLayout(getActivity());
                lr_user_one3.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one3.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group5List.size(); i++) {
                    AssignedCards pojo = group5List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one3.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one3);
            }
            if (group6List.size() > 0) {
                RelativeLayout lr_user_one4 = new RelativeLayout(getActivity());
                lr_user_one4.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one4.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group6List.size(); i++) {
                    AssignedCards pojo = group6List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one4.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one4);
            }
            if (group7List.size() > 0) {
                RelativeLayout lr_user_one5 = new RelativeLayout(getActivity());
                lr_user_one5.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                lr_user_one5.setPadding(5, 5, 5, 5);
                for (int i = 0; i < group7List.size(); i++) {
                    AssignedCards pojo = group7List.get(i);
                    card_image_button = new ImageView(getActivity());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30), (int) getActivity().getResources().getDimension(R.dimen.dp_40));
                    params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                    params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                    if (i != 0) {
                        params.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + pojo.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(i + 0);
                    card_image_button.setLayoutParams(params);
                    lr_user_one5.addView(card_image_button);
                }
                id_user_cards.addView(lr_user_one5);
            }


            if (!win_user_id.equals("")) {
                if (win_user_id.equals(popup_user_name1.getText().toString())) {
                    popup_user1_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(R.drawable.winner_rummy);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);
                } else if (win_user_id.equals(popup_user_name2.getText().toString())) {
                    popup_user2_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(R.drawable.winner_rummy);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);
                } else if (win_user_id.equals(popup_user_name3.getText().toString())) {
                    popup_user3_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(R.drawable.winner_rummy);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);

                } else if (win_user_id.equals(popup_user_name4.getText().toString())) {
                    popup_user4_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(R.drawable.winner_rummy);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(0);

                } else if (win_user_id.equals(popup_user_name5.getText().toString())) {
                    popup_user5_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(R.drawable.winner_rummy);
                    popup_user6_status.setImageResource(0);
                } else if (win_user_id.equals(popup_user_name6.getText().toString())) {
                    popup_user6_status.setVisibility(View.VISIBLE);
                    popup_user1_status.setImageResource(0);
                    popup_user2_status.setImageResource(0);
                    popup_user3_status.setImageResource(0);
                    popup_user4_status.setImageResource(0);
                    popup_user5_status.setImageResource(0);
                    popup_user6_status.setImageResource(R.drawable.winner_rummy);
                }
            }


            id_user_game_score.setText(game_score);
            id_user_amount_won.setText(amount_won);
            id_user_pool_amount.setText(pool_amount);
        }
    }


}
