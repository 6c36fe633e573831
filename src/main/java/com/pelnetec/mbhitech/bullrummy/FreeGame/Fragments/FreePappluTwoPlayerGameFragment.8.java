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

public class FreePappluTwoPlayerGameFragment extends Fragment  implements View.OnClickListener, View.OnTouchListener{

    RelativeLayout user_one_layout,user_two_layout;
    Button sit_up,sit_below;
    TextView status_message;
    int sit_value,player_poolamount;
    Context context;
    ImageView frontImage,backImage;
    TextView username1,amount1,poolamount1,username2,amount2,poolamount2;
    ProgressDialog pd;
    String imageProfile,game_type,group_id;
    double entered_amount;
    long round_no;
    private Socket mSocket;
    WebView loading1,loading2;
    Dialog cdialog;
    private String mUsername,mUserId;
    private Boolean is_sit_clicked;
    private Boolean isConnected;

    public void sitHere(){
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected=true;
                if (status_message.getText().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText("" + entered_amount);
                        poolamount2.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            // relative profile path becomes an absolute image URL
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText("" + entered_amount);
                        poolamount1.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                } else if (status_message.getText().equals("Waiting for another user to join table")) {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if(cdialog!=null) {
                        cdialog.dismiss();
                    }
                }catch (Exception e){

                }finally {
                    cdialog=null;
                }
                Toast.makeText(context,"Game Connected",Toast.LENGTH_LONG).show();
            }else{
                isConnected=false;
                try {
                    if(cdialog!=null) {
                        cdialog.dismiss();
                    }
                }catch (Exception e){

                }finally {
                    cdialog=null;
                }
                pd=new ProgressDialog(getActivity());
                pd.setIcon(R.drawable.thelogo);
                pd.setTitle("Game Connecting Please Wait");
                pd.setMessage("Loading...");
                pd.setCancelable(false);
                pd.show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            }
        } else if (mSocket.connected()) {
            isConnected=true;
            if (status_message.getText().equals("")) {
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no,1, entered_amount,  "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_two_layout.setVisibility(View.VISIBLE);
                    username2.setText(mUsername);
                    amount2.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_one_layout.setVisibility(View.VISIBLE);
                    username1.setText(mUsername);
                    amount1.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                status_message.setVisibility(View.GONE);
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no,2, entered_amount,  "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            }
            try {
                if(cdialog!=null) {
                    cdialog.dismiss();
                }
            }catch (Exception e){

            }finally {
                cdialog=null;
            }
            Toast.makeText(context,"Game Connected",Toast.LENGTH_LONG).show();
        }else{
            isConnected=false;
            try {
                if(cdialog!=null) {
                    cdialog.dismiss();
                }
            }catch (Exception e){

            }finally {
                cdialog=null;
            }
            pd=new ProgressDialog(getActivity());
            pd.setIcon(R.drawable.thelogo);
            pd.setTitle("Game Connecting Please Wait");
            pd.setMessage("Loading...");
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

    public void reconnect(){
        if (game_type.equals("Pool Rummy")) {
            if (mSocket.connected()) {
                isConnected = true;
                if (status_message.getText().equals("")) {
                    status_message.setVisibility(View.VISIBLE);
                    status_message.setText("Waiting for another user to join table");
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_two_layout.setVisibility(View.VISIBLE);
                        username2.setText(mUsername);
                        amount2.setText("" + entered_amount);
                        poolamount2.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        user_one_layout.setVisibility(View.VISIBLE);
                        username1.setText(mUsername);
                        amount1.setText("" + entered_amount);
                        poolamount1.setText("" + player_poolamount);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                } else if (status_message.getText().equals("Waiting for another user to join table")) {
                    status_message.setVisibility(View.GONE);
                    mSocket.emit("user1_pooljoin_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, player_poolamount, "female", "mobile", "android", mUserId, is_sit_clicked);
                    if (sit_value == 1) {
                        loading1.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                        }
                    } else if (sit_value == 2) {
                        loading2.setVisibility(View.GONE);
                        sit_up.setVisibility(View.GONE);
                        sit_below.setVisibility(View.GONE);
                        if (!imageProfile.equalsIgnoreCase("")) {
                            String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                            Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                        }
                    }
                }
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
                Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
            } else {
                // keep retrying while the lobby is still open
                if (Constants.onGameLoby) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reconnect();
                        }
                    }, 2000);
                } else {
                    isConnected = false;
                    is_sit_clicked=false;
                    Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                    try {
                        if (pd != null) {
                            pd.dismiss();
                        }
                    } catch (Exception e) {

                    } finally {
                        pd = null;
                    }
                }
            }
        } else if (mSocket.connected()) {
            isConnected = true;
            if (status_message.getText().equals("")) {
                status_message.setVisibility(View.VISIBLE);
                status_message.setText("Waiting for another user to join table");
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 1, entered_amount, "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_two_layout.setVisibility(View.VISIBLE);
                    username2.setText(mUsername);
                    amount2.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    user_one_layout.setVisibility(View.VISIBLE);
                    username1.setText(mUsername);
                    amount1.setText("" + entered_amount);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            } else if (status_message.getText().equals("Waiting for another user to join table")) {
                status_message.setVisibility(View.GONE);
                mSocket.emit("user1_join_group", mUsername, sit_value, group_id, round_no, 2, entered_amount, "female", "mobile", "android", mUserId, is_sit_clicked);
                if (sit_value == 1) {
                    loading1.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(frontImage);
                    }
                } else if (sit_value == 2) {
                    loading2.setVisibility(View.GONE);
                    sit_up.setVisibility(View.GONE);
                    sit_below.setVisibility(View.GONE);
                    if (!imageProfile.equalsIgnoreCase("")) {
                        String imageUrl = imageProfile.replace("..", Constants.BASE_IMAGE_URL);
                        Picasso.with(getActivity()).load(imageUrl).placeholder(R.drawable.man).error(R.drawable.man).into(backImage);
                    }
                }
            }
            try {
                if (pd != null) {
                    pd.dismiss();
                }
            } catch (Exception e) {

            } finally {
                pd = null;
            }
            Toast.makeText(context, "Game Connected", Toast.LENGTH_LONG).show();
        } else {
            if (Constants.onGameLoby) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reconnect();
                    }
                }, 2000);
            } else {
                isConnected = false;
                is_sit_clicked=false;
                Toast.makeText(context, "We couldn't connect to Game.Please try again", Toast.LENGTH_LONG).show();
                try {
                    if (pd != null) {
                        pd.dismiss();
                    }
                } catch (Exception e) {

                } finally {
                    pd = null;
                }
            }
        }
    }
}
