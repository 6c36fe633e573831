package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import io.socket.client.Socket;

public class FreePointTwoPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {

    private String mUserId;
    String imageProfile;
    private String mUsername;
    String game_type=null;
    private Socket mSocket;
    private Boolean isConnected, is_sit_clicked;
    String group_id;
    long round_no;
    double entered_amount;
    int sit_value;
    Context context;
    Dialog cdialog;
    ImageView backImage,frontImage;
    TextView amount1,amount2,username1,username2,status_message,poolamount1,poolamount2;
    int player_poolamount;
    Button sit_below,sit_up;
    RelativeLayout user_one_layout,user_two_layout;
    ProgressDialog pd;
    WebView loading2,loading1;

    public void sitHere()
    {

        if(game_type.equals("Pool Rummy")){
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,1,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        poolamount2.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        poolamount1.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,2,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                isConnected = false;
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setMessage("\tGame Connecting Please Wait...");
                pd.setCancelable(false);
                pd.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            }
        }else {
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,1,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,2,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                isConnected = false;
                try {
                    if(cdialog!=null){
                        cdialog.dismiss();
                    }
                }catch (Exception ex){}finally {
                    cdialog=null;
                }
                pd = new ProgressDialog(getActivity());
                pd.setMessage("\tGame Connecting Please Wait...");
                pd.setCancelable(false);
                pd.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            }
        }

    }

    public void reconnect()
    {
        if(game_type.equals("Pool Rummy")){
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,1,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        poolamount2.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        poolamount1.setText(player_poolamount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group",mUsername,sit_value,group_id,round_no,2,entered_amount,player_poolamount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }

                try {
                    if(pd!=null){
                        pd.dismiss();
                    }
                }catch (Exception ex){}finally {
                    pd=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                if(Constants.onGameLoby){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                }else {
                    isConnected = false;
                    is_sit_clicked = false;
                    Toast.makeText(context,"We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if(pd!=null){
                            pd.dismiss();
                        }
                    }catch (Exception ex){}finally {
                        pd=null;
                    }
                }
            }
        }else {
            if(mSocket.connected()){
                isConnected = true;
                if(status_message.getText().equals("")){
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,1,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText(entered_amount+"");
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }else if(status_message.getText().equals("Waiting for another user to join table")){
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_join_group",mUsername,sit_value,group_id,round_no,2,entered_amount,"female","mobile","android",mUserId,is_sit_clicked);
                    if(sit_value==1){
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    }else if(sit_value==2){
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if(!imageProfile.equalsIgnoreCase("")){
                            String image_complete=imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(image_complete).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }

                try {
                    if(pd!=null){
                        pd.dismiss();
                    }
                }catch (Exception ex){}finally {
                    pd=null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            }else {
                if(Constants.onGameLoby){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                }else {
                    isConnected = false;
                    is_sit_clicked = false;
                    Toast.makeText(context,"We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if(pd!=null){
                            pd.dismiss();
                        }
                    }catch (Exception ex){}finally {
                        pd=null;
                    }
                }
            }
        }

    }
}
