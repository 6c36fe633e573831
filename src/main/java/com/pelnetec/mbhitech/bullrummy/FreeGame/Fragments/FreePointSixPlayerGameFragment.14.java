package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    View mView;
    Context context;
    PopupWindow popUp;
    String game_type;
    ImageView card_image_button;
    TextView txtGameType, popup_timer, status_message, close;
    Button declare, click;
    Boolean is_popup_open, is_final_finish;

    int width;
    TextView popup_user_name1, popup_user_name2, popup_user_name3, popup_user_name4,popup_user_name5, popup_user_name6, popup_user1_amount_won,popup_user1_poolamount_won, popup_user1_game_score, popup_user2_amount_won,popup_user2_poolamount_won, popup_user2_game_score, popup_user3_amount_won, popup_user3_game_score, popup_user5_amount_won, popup_user5_game_score, popup_user4_amount_won, popup_user4_game_score,popup_user6_amount_won, popup_user6_game_score;
    ImageView popup_user1_status, popup_user2_status, popup_user3_status,popup_user4_status,popup_user5_status,popup_user6_status;
    LinearLayout popup_user1_layout, popup_user2_layout, popup_user3_layout, popup_user4_layout, popup_user5_layout,popup_user6_layout ;
    WebView popup_user1_load_cards, popup_user2_load_cards, popup_user3_load_cards, popup_user4_load_cards, popup_user5_load_cards,popup_user6_load_cards ;
    LinearLayout popup_user1_cards, popup_user2_cards, popup_user3_cards, popup_user4_cards, popup_user5_cards,popup_user6_cards ;
    LinearLayout popup_user1_cards2, popup_user2_cards2, popup_user3_cards2, popup_user4_cards2, popup_user5_cards2,popup_user6_cards2;

    List<AssignedCards> group1List, group2List, group3List, group4List, group5List,group6List,group7List;

    private void displayFinalPopup(int round_percent, String winner, JSONArray name, JSONArray status, JSONArray gamecards,
                                   JSONArray game_score, JSONArray pointsList, JSONArray poolamount_won){
        init_popup();

        if (!is_popup_open) {
            callPopUpInflater();
        }

        try {
            for (int j = 0; j < name.length(); j++) {
                String name_object = name.optString(j);
                String status_object = status.optString(j);
                JSONArray cards_objects = gamecards.optJSONArray(j);

                String game_scores;
                if (game_score.length() > 0) {
                    game_scores = game_score.getString(j);
                } else {
                    game_scores = "";
                }

                String point_list;
                if (pointsList.length() > 0) {
                    point_list = pointsList.getString(j);
                } else {
                    point_list = "";
                }

                String loser_point_amount;
                if (poolamount_won.length() > 0) {
                    loser_point_amount = poolamount_won.getString(j);
                } else {
                    loser_point_amount = "";
                }


                group1List.clear();
                group2List.clear();
                group3List.clear();
                group4List.clear();
                group5List.clear();
                group6List.clear();

                if (!status_object.equals("")) {
                    if (cards_objects.length() == 13) {
                        group1List = setAssignedCardsList(cards_objects);
                    } else {
                        {
                            for (int i = 0; i < cards_objects.length(); i++) {
                                if (cards_objects != null) {
                                    {
                                        if (i == 0) {
                                            group1List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 1) {
                                            group2List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 2) {
                                            group3List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 3) {
                                            group4List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 4) {
                                            group5List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 5) {
                                            group6List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        } else if (i == 6) {
                                            group7List = setAssignedCardsList(cards_objects.getJSONArray(i));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (j == 0) {
                    showfinalCards(popup_user1_layout, name_object, popup_user_name1, winner, popup_user1_status,
                            popup_user1_cards, popup_user1_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user1_game_score,
                            point_list, popup_user1_amount_won, popup_user1_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 1) {
                    showfinalCards(popup_user2_layout, name_object, popup_user_name2, winner, popup_user2_status,
                            popup_user2_cards, popup_user2_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user2_game_score,
                            point_list, popup_user2_amount_won, popup_user2_load_cards, loser_point_amount,popup_user2_poolamount_won);
                }

                else if (j == 2) {
                    showfinalCards(popup_user3_layout, name_object, popup_user_name3, winner, popup_user3_status,
                            popup_user3_cards, popup_user3_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user3_game_score,
                            point_list, popup_user3_amount_won, popup_user3_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 3) {
                    showfinalCards(popup_user4_layout, name_object, popup_user_name4, winner, popup_user4_status,
                            popup_user4_cards, popup_user4_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user4_game_score,
                            point_list, popup_user4_amount_won, popup_user4_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 4) {
                    showfinalCards(popup_user5_layout, name_object, popup_user_name5, winner, popup_user5_status,
                            popup_user5_cards, popup_user5_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user5_game_score,
                            point_list, popup_user5_amount_won, popup_user5_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

                else if (j == 5) {
                    showfinalCards(popup_user6_layout, name_object, popup_user_name6, winner, popup_user6_status,
                            popup_user6_cards, popup_user6_cards2,
                            group1List, group2List, group3List, group4List, group5List,group6List, group7List, status_object, game_scores, popup_user6_game_score,
                            point_list, popup_user6_amount_won, popup_user6_load_cards, loser_point_amount,popup_user1_poolamount_won);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void callPopUpInflater() {
        popUp = new PopupWindow(mView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);
        popup_timer = (TextView) mView.findViewById(R.id.txt_timer);
        is_popup_open = true;
        declare.setVisibility(View.GONE);
        if (!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        txtGameType = (TextView) mView.findViewById(R.id.txtGameType);
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        txtGameType.setText(game_type);
        close.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                is_popup_open = false;
                popUp.dismiss();
            }

        });
    }


    // Shows one player's final cards, score and amounts, or the waiting view when there are none
    private void showfinalCards(LinearLayout playerLayout, String name, TextView userName, String round_win_name,
                                ImageView status, LinearLayout layout, LinearLayout layout2,
                                List<AssignedCards> group1List, List<AssignedCards> group2List, List<AssignedCards> group3List,
                                List<AssignedCards> group4List, List<AssignedCards> group5List,List<AssignedCards> group6List, List<AssignedCards> group7List,
                                String status_object, String game_score, TextView userScore, String point_list, TextView winamount,
                                WebView rummy_group, String poolamount, TextView poolamount_won) {
        playerLayout.setVisibility(View.VISIBLE);
        userName.setText(name);
        layout.removeAllViews();
        layout2.removeAllViews();
        clearOnFinishGame();
        if (!game_score.equals("-1") && !status_object.equals("")) {
            status.setVisibility(View.VISIBLE);
            rummy_group.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.VISIBLE);
            userScore.setVisibility(View.VISIBLE);
            winamount.setVisibility(View.VISIBLE);
            poolamount_won.setVisibility(View.VISIBLE);
            if (group1List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group1List.size(); j++) {
                    AssignedCards card_path = group1List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }

                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group2List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group2List.size(); j++) {
                    final AssignedCards card_path = group2List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group3List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);
                for (int j = 0; j < group3List.size(); j++) {
                    final AssignedCards card_path = group3List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group4List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group4List.size(); j++) {
                    final AssignedCards card_path = group4List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group5List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group5List.size(); j++) {
                    final AssignedCards card_path = group5List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

            if (group6List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group6List.size(); j++) {
                    final AssignedCards card_path = group6List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }


            if (group7List.size() > 0) {
                RelativeLayout relative_layout = new RelativeLayout(getActivity());
                RelativeLayout.LayoutParams relative_layout_param;
                relative_layout_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relative_layout.setLayoutParams(relative_layout_param);
                relative_layout.setPadding(5, 5, 5, 5);

                for (int j = 0; j < group7List.size(); j++) {
                    final AssignedCards card_path = group7List.get(j);
                    //dynamically create or receive Card Images buttons
                    this.card_image_button = new ImageView(getActivity());
                    //code segment to place card images in fetched immediate last set distance or layout
                    RelativeLayout.LayoutParams param_button = new RelativeLayout.LayoutParams((int) getActivity().getResources().getDimension(R.dimen.dp_30),
                            (int) getActivity().getResources().getDimension(R.dimen.dp_40));

                    param_button.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                    param_button.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                    if (j != 0) {
                        param_button.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_16);
                    }
                    Picasso.with(getActivity()).load(Constants.IMAGE_URL + card_path.card_path).fit().into(card_image_button);
                    card_image_button.setClickable(true);
                    card_image_button.setPadding(3, 3, 3, 3);
                    card_image_button.setId(j);
                    card_image_button.setLayoutParams(param_button);
                    relative_layout.addView(card_image_button);
                }
                layout.addView(relative_layout);
            }

                if (!round_win_name.equals("")) {
                    if (round_win_name.equals(popup_user_name1.getText().toString())) {
                        popup_user1_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(R.drawable.winner_rummy);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name2.getText().toString())) {
                        popup_user2_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(R.drawable.winner_rummy);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name3.getText().toString())) {
                        popup_user3_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(R.drawable.winner_rummy);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name4.getText().toString())) {
                        popup_user4_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(R.drawable.winner_rummy);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name5.getText().toString())) {
                        popup_user5_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(R.drawable.winner_rummy);
                        popup_user6_status.setImageResource(0);
                    } else if (round_win_name.equals(popup_user_name6.getText().toString())) {
                        popup_user6_status.setVisibility(View.VISIBLE);
                        popup_user1_status.setImageResource(0);
                        popup_user2_status.setImageResource(0);
                        popup_user3_status.setImageResource(0);
                        popup_user4_status.setImageResource(0);
                        popup_user5_status.setImageResource(0);
                        popup_user6_status.setImageResource(R.drawable.winner_rummy);
                    }
                }

                userScore.setText(game_score);
                winamount.setText(point_list);
                poolamount_won.setText(poolamount);
        } else {
            status.setVisibility(View.GONE);
            rummy_group.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            userScore.setVisibility(View.GONE);
            winamount.setVisibility(View.GONE);
            poolamount_won.setVisibility(View.GONE);
        }
    }
}
