package com.pelnetec.mbhitech.bullrummy.CashGame.Activity;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.google.gson.GsonBuilder;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoPlayerGameActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener{

    private String mUsername;
    private Socket mSocket;
    private Boolean is_sit_clicked;
    Context context;
    PopupWindow popUp;
    TextView close,popup_timer,status_message;
    View mView;
    ImageButton card_image_button;
    RelativeLayout initial_card_layout,card_back_layout,login_timer_layout,opp_timer_layout;
    Button group,discard,finish,sort,declare,drop;
    ImageView joker_card, open_card,side_discard,flip_card,img_flip_card,finish_card,delar_top,delar;
     int width,height,round_no,group_count;
    String turn,group_id;
    Boolean open_close_click,is_sorted,is_grouped,initial_group,is_declared,
            is_finished,is_joker_card,play_first,is_popup_open,is_final_finish,activity_timer_status;
    View touchView;
    Button click;

    private void buttonVisibilityOnGroup(int select_size){

        if(selectedCardsList.size()==0){
            set_visibility();
        }else if((turn.equals("true"))&&selectedCardsList.size()==1&& select_size ==14 ){
            set_visibility();
            discard.setVisibility(View.VISIBLE);
            side_discard.setVisibility(View.VISIBLE);
            finish.setVisibility(View.VISIBLE);
        }else if(selectedCardsList.size()>1){
            set_visibility();
            group.setVisibility(View.VISIBLE);
        }else if(turn.equals("true")&& select_size ==13){
            set_visibility();
            drop.setVisibility(View.VISIBLE);
        }

        if(!is_sorted&&!is_grouped&&!initial_group){
            sort.setVisibility(View.VISIBLE);
        }

    }

    List<AssignedCards> selectedCardsList;
    List<Integer> selected_parents;
    private boolean disselect;

    private void onCardSelectGroup(View view, RelativeLayout relativeLayout, List<AssignedCards> lis, int parent) {
        int card_count =relativeLayout.getChildCount();
        for(int i=0;i<card_count;i++) {
            View v =relativeLayout.getChildAt(i);
            if(v.getId()==view.getId()){
                AssignedCards ac =lis.get(i);

                if(selectedCardsList.contains(ac)){
                    v.setBackground(null);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                    layoutParams.setMargins(40, 0, 0, 0);
                    selectedCardsList.remove(ac);
                    disselect=true;
                    for (int j=0;j<selected_parents.size();j++) {
                        if ( selected_parents.get(j).equals(parent) ){
                            selected_parents.remove(j);
                        }
                    }
                }else{
                    v.setBackground(getResources().getDrawable(R.drawable.highlight));
                    selectedCardsList.add(ac);
                    selected_parents.add(parent);
                }
                break;
            }
        }
    }

    private void add_here( int grp_no,List<AssignedCards> selectedCardsList,List<Integer> selected_parent){
        if(selectedCardsList.size()>0){
            AssignedCards add_card = selectedCardsList.get(0);
            String selected_card = add_card.id;
            int selected_parent1 = selected_parent.get(0);
            String src12 = new GsonBuilder().create().toJson(add_card);

            String sort_details="{player:"+mUsername+",group:"+group_id+",round_id:"+round_no+
                    ",selected_card:"+selected_card+",selected_card_src:"+src12+",add_to_group:"+grp_no+
                    ",remove_from_group:"+selected_parent1+"}";
            JSONObject send_data= null;
            try {
                send_data = new JSONObject(sort_details);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mSocket.emit("add_here",send_data);
        }
    }

    private void auto_discard_card( String open_card_id,String card_src,String card_data, int group_from_discarded){
        Boolean check=false;
        JSONObject send_data=null;
            String sort_details="{user:"+mUsername+",group:"+group_id+",open_card_src:"+card_src+",check:"+check+",\nround_id:"+round_no
                    +",open_card_id:"+open_card_id+",discard_card_data:"+open_card_id+
                    ",discarded_open_data:["+card_data+"],\nis_sort:"+is_sorted+",is_group:"+is_grouped+",group_from_discarded:"+group_from_discarded
                    +",is_initial_group:"+initial_group+"}";
            try {
                send_data = new JSONObject(sort_details);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            mSocket.emit("show_open_card",send_data);
        selectedCardsList.clear();
        selected_parents.clear();
        initial_card_layout.removeAllViews();
    }

    private List<AssignedCards> setAssignedCardsList(JSONArray tosic) {
        List<AssignedCards> list =new ArrayList<>();
        for (int i =0;i<tosic.length();i++){
            AssignedCards ac =new AssignedCards();
            JSONObject jsonObject =tosic.optJSONObject(i);
            ac.id =jsonObject.optString("id");
            ac.card_path =jsonObject.optString("card_path");
            ac.game_points =jsonObject.optString("game_points");
            ac.name =jsonObject.optString("name");
            ac.points =jsonObject.optString("points");
            ac.sub_id =jsonObject.optString("sub_id");
            ac.suit =jsonObject.optString("suit");
            list.add(ac);
        }
        return list;
    }
    private void callPopUpInflater() {

        LayoutInflater layoutInflater3= (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView=layoutInflater3.inflate(R.layout.final_result_layout,null,false);
        popUp = new PopupWindow(mView, (int) (width / 1.25),(int) (height / 1.25), false);
        popUp.setTouchable(true);
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(false);
        popUp.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.white)));
        popUp.showAtLocation(mView, Gravity.CENTER, 0, 0);
        popup_timer=mView.findViewById(R.id.txt_timer);
        is_popup_open=true;
        declare.setVisibility(View.GONE);
        if(!is_final_finish) {
            status_message.setText("To see Popup detail");
            click.setVisibility(View.VISIBLE);
        }
        close = (TextView) mView.findViewById(R.id.pop_up_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_popup_open=false;
                popUp.dismiss();
            }
        });

    }
    @Override
    public void onBackPressed() {
        leave_table_message();
    }

    class MyDragListener implements View.OnDragListener {
        Drawable enterShape = getResources().getDrawable(R.drawable.shape_droptarget);
        Drawable normalShape = getResources().getDrawable(R.drawable.shape);

        @Override
        public boolean onDrag(View v, DragEvent event) {

            switch (event.getAction()) {

                case DragEvent.ACTION_DROP:
                    int parent = 10;
                    if (selected_parents.size() > 0) {
                        parent = selected_parents.get(selected_parents.size() - 1);
                    }

                    if (touchView.getId() == R.id.img_show_card&&!is_joker_card) {
                        open_card_select();
                    } else if (touchView.getId() == R.id.img_flip_card) {
                        close_card_select();
                    } else if (v.getId() == R.id.img_show_card) {
                        discard_select();
                    } else if (v.getId() == R.id.img_finish_card) {
                        finish_select();
                    }
                      else if (v.getId() == (1) && v.getId() != parent && !disselect) {
                        add_here(1, selectedCardsList, selected_parents);
                    } else if (v.getId() == (2) && v.getId() != parent && !disselect) {
                        add_here(2, selectedCardsList, selected_parents);
                    } else if (v.getId() == (3) && v.getId() != parent && !disselect) {
                        add_here(3, selectedCardsList, selected_parents);
                    } else if (v.getId() == (4) && v.getId() != parent && !disselect) {
                        add_here(4, selectedCardsList, selected_parents);
                    } else if (v.getId() == (5) && v.getId() != parent && !disselect) {
                        add_here(5, selectedCardsList, selected_parents);
                    } else if (v.getId() == (6) && v.getId() != parent && !disselect) {
                        add_here(6, selectedCardsList, selected_parents);
                    } else if (v.getId() == (7) && v.getId() != parent && !disselect) {
                        add_here(7, selectedCardsList, selected_parents);
                    }

                    disselect = false;

                    break;


            }
            return true;


        }
    }

    private void showfinalCards(LinearLayout ll_other_layout1, LinearLayout ll_other_layout2, List<AssignedCards> other1_group1, List<AssignedCards> other1_group2,
                                List<AssignedCards> other1_group3, List<AssignedCards> other2_group1, List<AssignedCards> other2_group2,
                                List<AssignedCards> other2_group3, List<AssignedCards> other3_group1) {
        if(other1_group1.size()>0){
            RelativeLayout.LayoutParams new_card_relativeLayout1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout rl1 = new RelativeLayout(this);
            rl1.setLayoutParams(new_card_relativeLayout1);
            rl1.setPadding(5, 5, 5, 5);

            for (int j=0;j<other1_group1.size();j++) {
                AssignedCards card1= other1_group1.get(j);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                if(j!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }

                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((j));

                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                rl1.addView(card_image_button);
            }

            ll_other_layout1.addView(rl1);
        }
        if(other1_group2.size()>0){
            RelativeLayout.LayoutParams l_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative=new RelativeLayout(this);
            new_relative.setLayoutParams(l_params);
            new_relative.setPadding(5,5,5,5);

            for (int j=0;j<other1_group2.size();j++) {
                AssignedCards card1= other1_group2.get(j);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                if(j!=0){
                    new_ll_card_imagebutton1.leftMargin =20;

                }

                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((j));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative.addView(card_image_button);
            }
            ll_other_layout1.addView(new_relative);
        }
        if(other1_group3.size()>0){
            RelativeLayout.LayoutParams l_params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative1=new RelativeLayout(this);
            new_relative1.setLayoutParams(l_params2);
            new_relative1.setPadding(5,5,5,5);

            for (int j=0;j<other1_group3.size();j++) {

                AssignedCards card1= other1_group3.get(j);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, j - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, j - 1);
                if(j!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((j));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative1.addView(card_image_button);
            }

            ll_other_layout1.addView(new_relative1);
        }
        if(other2_group1.size()>0){
            RelativeLayout.LayoutParams l_params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative2=new RelativeLayout(this);
            new_relative2.setLayoutParams(l_params3);
            new_relative2.setPadding(5,5,5,5);

            for (int k=0;k<other2_group1.size();k++) {

                AssignedCards card1= other2_group1.get(k);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, k - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, k - 1);

                if(k!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((k));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative2.addView(card_image_button);
            }

            ll_other_layout2.addView(new_relative2);
        }

        if(other2_group2.size()>0){
            RelativeLayout.LayoutParams l_params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative3=new RelativeLayout(this);
            new_relative3.setLayoutParams(l_params4);
            new_relative3.setPadding(5,5,5,5);

            for (int l=0;l<other2_group2.size();l++) {
                AssignedCards card1= other2_group2.get(l);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, l - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, l - 1);

                if(l!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }

                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((l));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);

                new_relative3.addView(card_image_button);
            }



            ll_other_layout2.addView(new_relative3);
        }
        if(other2_group3.size()>0){
            RelativeLayout.LayoutParams l_params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative4=new RelativeLayout(this);
            new_relative4.setLayoutParams(l_params5);
            new_relative4.setPadding(5,5,5,5);

            for (int m=0;m<other2_group3.size();m++) {

                AssignedCards card1= other2_group3.get(m);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, m - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, m - 1);

                if(m!=0){
                    new_ll_card_imagebutton1.leftMargin =20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((m));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative4.addView(card_image_button);
            }

            ll_other_layout2.addView(new_relative4);
        }
        if(other3_group1.size()>0) {
            RelativeLayout.LayoutParams l_params5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RelativeLayout new_relative5 = new RelativeLayout(this);
            new_relative5.setLayoutParams(l_params5);
            new_relative5.setPadding(5, 5, 5, 5);

            for (int n = 0; n < other3_group1.size(); n++) {
                AssignedCards card1 = other3_group1.get(n);
                card_image_button = new ImageButton(this);
                RelativeLayout.LayoutParams new_ll_card_imagebutton1 = new RelativeLayout.LayoutParams(50, 70);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_TOP, n - 1);
                new_ll_card_imagebutton1.addRule(RelativeLayout.ALIGN_LEFT, n - 1);

                if (n != 0) {
                    new_ll_card_imagebutton1.leftMargin = 20;
                }
                Picasso.with(this)
                        .load(Constants.IMAGE_URL + card1.card_path)
                        .fit()
                        .into(card_image_button);
                card_image_button.setClickable(true);
                card_image_button.setPadding(3, 3, 3, 3);
                card_image_button.setId((n));
                card_image_button.setLayoutParams(new_ll_card_imagebutton1);
                new_relative5.addView(card_image_button);
            }

            ll_other_layout2.addView(new_relative5);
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
        group_count=0;
        activity_timer_status=false;
        login_timer_layout.setVisibility(View.GONE);
        opp_timer_layout.setVisibility(View.GONE);
        delar_top.setVisibility(View.GONE);
        delar.setVisibility(View.GONE);
        set_visibility();

    }

    private void clearBooleanValues() {
        is_finished=false;
        open_close_click=false;
        is_sorted=false;
        is_grouped=false;
        initial_group=false;
        is_declared=false;
        play_first=true;
    }
    private void callSimpledialog(String msg){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.simple_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView dialog_text =dialog.findViewById(R.id.simple_dialog_text);
        dialog_text.setText(msg);
        TextView dialog_ok =dialog.findViewById(R.id.simple_dialog_ok);
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_sit_clicked=false;
                dialog.dismiss();
            }
        });

    }

    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;
        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap mIcon11 = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return mIcon11;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }
}
