package com.pelnetec.mbhitech.bullrummy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    Context context;
    RelativeLayout initial_card_layout, card_back_layout, opp_timer_layout, login_timer_layout;
    View touchView;
    ImageView img_flip_card, joker_card, flip_card, finish_card, side_discard;
    Button declare, sort, group, drop, finish, discard, click;
    TextView status_message, popup_timer;
    ImageButton card_image_button;
    ImageView open_card;
    private Socket mSocket;
    private String mUsername;
    View mView;
    PopupWindow popUp;
    TextView close;
    String turn, group_id;
    private Boolean is_sit_clicked;
    private Boolean open_close_click;
    Boolean is_sorted, is_grouped, initial_group, is_finished, is_declared, is_popup_open, is_final_finish, is_joker_card;
    int group_no, round_no, height, width, group_count;

    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    private boolean disselect;


    private void buttonVisibilityOnGroup(int joker_group) {
        if (selectedCardsList.size() == 0) {
            set_visibility();
        } else if (turn.equals("true") && selectedCardsList.size() == 1 && joker_group == 14) {
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);

        } else if (selectedCardsList.size() > 1) {
            // group button
            set_visibility();
            group.setVisibility(View.VISIBLE);
        } else if (turn.equals("true") && joker_group == 13) {
            set_visibility();
            drop.setVisibility(View.VISIBLE);
        }
        if (!is_sorted && !is_grouped && !initial_group) {
            sort.setVisibility(View.VISIBLE);
        }
    }

    private void onCardSelectGroup(View child, RelativeLayout layoutCst, List<AssignedCards> cards, int cview) {
        for (int i = 0; i < layoutCst.getChildCount(); i++) {
            View initialCardView = layoutCst.getChildAt(i);
            if (initialCardView.getId() == child.getId()) {
                AssignedCards crd = cards.get(i);
                if (selectedCardsList.contains(crd)) {
                    initialCardView.setBackground(null);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) initialCardView.getLayoutParams();
                    params.setMargins(40, 0, 0, 0);
                    selectedCardsList.remove(crd);
                    disselect = true;
                    for (int x = 0; x < selected_parents.size(); x++) {
                        if (selected_parents.get(x).equals(cview)) {
                            selected_parents.remove(x);
                        }
                    }
                } else {
                    initialCardView.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(crd);
                    selected_parents.add(cview);
                }
                break;
            }
        }
    }

    private void add_here(int current, List<AssignedCards> cards, List<Integer> cards_src) {
        if (cards.size() > 0) {
            AssignedCards card = cards.get(0);
            String selectedCard = card.id;
            int selected_parent = cards_src.get(0);
            JSONObject details = null;
            String source = new GsonBuilder().create().toJson(card);

            String yy = "{player:" + mUsername + ",group:" + group_id + ",round_id:" + round_no + ",selected_card:" + selectedCard + ",selected_card_src:" + source + ",add_to_group:" + current + ",remove_from_group:" + selected_parent + "}";
            try {
                details = new JSONObject(yy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here", details);

        }
    }

    private void auto_discard_card(String card, String open_card_id, String discard_card_src, int group_from_discarded) {
        Boolean check = false;
        String x = "{user:" + mUsername + ",group:" + group_id + ",open_card_src:" + open_card_id + "," +
                "check:" + check + ",\nround_id:" + round_no + ",open_card_id:" + card + "," +
                "discard_card_data:" + card + ",discarded_open_data:[" + discard_card_src + "]," +
                "\nis_sort:" + is_sorted + ",is_group:" + is_grouped + ",group_from_discarded:" + group_from_discarded + "," +
                "is_initial_group:" + initial_group + "}";
        JSONObject details = null;
        try {
            details = new JSONObject(x);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit("show_open_card", details);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    // Handles a card dropped on the open pile, the closed pile, the finish slot or one of the groups.
    class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_ENDED:
                case DragEvent.ACTION_DRAG_ENTERED:
                case DragEvent.ACTION_DRAG_EXITED:
                case DragEvent.ACTION_DRAG_LOCATION:
                case DragEvent.ACTION_DRAG_STARTED:
                    break;
                case DragEvent.ACTION_DROP:
                    int itemno = 10;
                    if (selected_parents.size() > 0)
                        itemno = selected_parents.get(selected_parents.size() - 1);
                    if (touchView.getId() == R.id.img_show_card && !is_joker_card) {
                        open_card_select();
                    } else if (touchView.getId() == R.id.img_flip_card) {
                        close_card_select();
                    } else if (v.getId() == R.id.img_show_card) {
                        discard_select();
                    } else if (v.getId() == R.id.img_finish_card) {
                        finish_select();
                    } else if (v.getId() == 1 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(1, selectedCardsList, selected_parents);
                    } else if (v.getId() == 2 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(2, selectedCardsList, selected_parents);
                    } else if (v.getId() == 3 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(3, selectedCardsList, selected_parents);
                    } else if (v.getId() == 4 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(4, selectedCardsList, selected_parents);
                    } else if (v.getId() == 5 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(5, selectedCardsList, selected_parents);
                    } else if (v.getId() == 6 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(6, selectedCardsList, selected_parents);
                    } else if (v.getId() == 7 && v.getId() != itemno && !disselect) {
                        Toast.makeText(getApplicationContext(), "v.getId():" + v.getId() + " != group_no:" + group_no + selected_parents.get(selected_parents.size() - 1), Toast.LENGTH_LONG).show();
                        add_here(7, selectedCardsList, selected_parents);
                    }
                    disselect = false;
                    break;
            }
            return true;
        }
    }

    private void showfinalCards(LinearLayout topCardsLayout, LinearLayout cardsLayout, List<AssignedCards> insetCards, List<AssignedCards> group1, List<AssignedCards> group2, List<AssignedCards> group3, List<AssignedCards> group4, List<AssignedCards> group5, List<AssignedCards> group6) {

        if (insetCards.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < insetCards.size(); i++) {
                AssignedCards card = insetCards.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group1.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group1.size(); i++) {
                AssignedCards card = group1.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group2.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group2.size(); i++) {
                AssignedCards card = group2.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group3.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group3.size(); i++) {
                AssignedCards card = group3.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            topCardsLayout.addView(dynamicLinearLayout);

        }
        if (group4.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group4.size(); i++) {
                AssignedCards card = group4.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            cardsLayout.addView(dynamicLinearLayout);

        }
        if (group5.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group5.size(); i++) {
                AssignedCards card = group5.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            cardsLayout.addView(dynamicLinearLayout);

        }
        if (group6.size() > 0) {
            RelativeLayout dynamicLinearLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dynamicLinearLayout.setLayoutParams(linearParams);
            dynamicLinearLayout.setPadding(5, 5, 5, 5);
            for (int i = 0; i < group6.size(); i++) {
                AssignedCards card = group6.get(i);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(50, 70);
                params.addRule(RelativeLayout.ALIGN_TOP, i - 1);
                params.addRule(RelativeLayout.ALIGN_LEFT, i - 1);
                if (i != 0) {
                    params.leftMargin = 20;
                }

                Picasso.with(this).load(Constants.IMAGE_URL + card.card_path).fit().into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId(i);
                card_image_button.setLayoutParams(params);
                dynamicLinearLayout.addView(card_image_button);
            }
            cardsLayout.addView(dynamicLinearLayout);

        }
    }

    private void clearOnFinishGame() {
        set_visibility();
        status_message.setVisibility(View.VISIBLE);
        declare.setVisibility(View.GONE);
        finish_card.setImageDrawable(null);
        finish_card.setVisibility(View.GONE);
        flip_card.setVisibility(View.GONE);
        joker_card.setVisibility(View.GONE);
        open_card.setVisibility(View.GONE);
        initial_card_layout.removeAllViews();
        card_back_layout.removeAllViews();
        clearBooleanValues();
        click.setVisibility(View.GONE);
        group_count = 0;
        login_timer_layout.setVisibility(View.GONE);
        opp_timer_layout.setVisibility(View.GONE);
        set_visibility();
    }

    private void clearBooleanValues() {
        is_finished = false;
        open_close_click = false;
        is_sorted = false;
        is_grouped = false;
        initial_group = false;
        is_declared = false;
    }

    private List<AssignedCards> setAssignedCardsList(JSONArray jsonArray) {
        List<AssignedCards> cards = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            AssignedCards card = new AssignedCards();
            JSONObject outputs = jsonArray.optJSONObject(i);
            card.id = outputs.optString("id");
            card.card_path = outputs.optString("card_path");
            card.game_points = outputs.optString("game_points");
            card.name = outputs.optString("name");
            card.points = outputs.optString("points");
            card.sub_id = outputs.optString("sub_id");
            card.suit = outputs.optString("suit");
            cards.add(card);

        }
        return cards;
    }

    private void callPopUpInflater() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(LAYOUT_INFLATER_SERVICE);
        mView = layoutInflater.inflate(R.layout.final_result_layout, null, false);
        popUp = new PopupWindow(mView, (int) (width / 1.25), (int) (height / 1.25), false);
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
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open = false;
                popUp.dismiss();
            }
        });
    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                mIcon11 = BitmapFactory.decodeStream(new URL(urldisplay).openStream());
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }

    private void callSimpledialog(String text) {
        Dialog dialog = new Dialog(TwoPlayerGameActivity.this);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView txt_msg = (TextView) dialog.findViewById(R.id.simple_dialog_text);
        txt_msg.setText(text);
        TextView txt_ok = (TextView) dialog.findViewById(R.id.simple_dialog_ok);
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked = false;
                dialog.dismiss();
            }
        });
    }
}
