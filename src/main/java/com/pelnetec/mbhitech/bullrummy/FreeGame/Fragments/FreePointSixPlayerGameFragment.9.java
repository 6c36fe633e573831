package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {
    boolean timerStartUser6, timerStartUser5, timerStartUser4, timerStartUser3, timerStartUser2, timerStartUser1;
    boolean isFinish;
    int gameTime, miliSecond;
    boolean isDeclare;

    RelativeLayout user1_timer_layout;
    TextView user1_timer;
    ProgressBar progressBarCircleUser1;
    ImageView progressImageUser1;

    RelativeLayout user2_timer_layout;
    TextView user2_timer;
    ProgressBar progressBarCircleUser2;
    ImageView progressImageUser2;

    RelativeLayout user3_timer_layout;
    TextView user3_timer;
    ProgressBar progressBarCircleUser3;
    ImageView progressImageUser3;

    RelativeLayout user4_timer_layout;
    TextView user4_timer;
    ProgressBar progressBarCircleUser4;
    ImageView progressImageUser4;

    RelativeLayout user5_timer_layout;
    TextView user5_timer;
    ProgressBar progressBarCircleUser5;
    ImageView progressImageUser5;

    RelativeLayout user6_timer_layout;
    TextView user6_timer;
    ProgressBar progressBarCircleUser6;
    ImageView progressImageUser6;

    PieProgressDrawable pieProgressDrawableUser1;
    PieProgressDrawable pieProgressDrawableUser2;
    PieProgressDrawable pieProgressDrawableUser3;
    PieProgressDrawable pieProgressDrawableUser4;
    PieProgressDrawable pieProgressDrawableUser5;
    PieProgressDrawable pieProgressDrawableUser6;

    private CountDownTimer countDownTimerUser1, countDownTimerUser2, countDownTimerUser3, countDownTimerUser4, countDownTimerUser5, countDownTimerUser6;


    // Shows the timer of the player at index userNo and resets and stops the timers of the others
    private void timerHideViews(int userNo,String myTime,String exTime) {

        user1_timer_layout.setVisibility(View.GONE);
        user2_timer_layout.setVisibility(View.GONE);
        user3_timer_layout.setVisibility(View.GONE);
        user4_timer_layout.setVisibility(View.GONE);
        user5_timer_layout.setVisibility(View.GONE);
        user6_timer_layout.setVisibility(View.GONE);

        progressBarCircleUser1.setVisibility(View.GONE);
        progressImageUser1.setVisibility(View.GONE);

        progressBarCircleUser2.setVisibility(View.GONE);
        progressImageUser2.setVisibility(View.GONE);

        progressBarCircleUser3.setVisibility(View.GONE);
        progressImageUser3.setVisibility(View.GONE);

        progressBarCircleUser4.setVisibility(View.GONE);
        progressImageUser4.setVisibility(View.GONE);

        progressBarCircleUser5.setVisibility(View.GONE);
        progressImageUser5.setVisibility(View.GONE);

        progressBarCircleUser6.setVisibility(View.GONE);
        progressImageUser6.setVisibility(View.GONE);

        if (userNo == 0) {

            if (!myTime.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser1.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser1.setLevel(countLevel);
                progressImageUser1.invalidate();
            } else if (!exTime.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser1.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser1.setLevel(countLevel);
                progressImageUser1.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();


            if (!timerStartUser1 && !isDeclare) {
                startUser1CountDownTimer();
            }
            progressBarCircleUser2.setProgress(0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress(0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress(0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress(0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress(0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        }

        else if (userNo == 1) {

            if (!myTime.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser2.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser2.setLevel(countLevel);
                progressImageUser2.invalidate();
            } else if (!exTime.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser2.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser2.setLevel(countLevel);
                progressImageUser2.invalidate();
            }

            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser2 && !isDeclare) {
                startUser2CountDownTimer();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser3.setProgress(0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress(0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress(0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress(0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        }

        else if (userNo == 2) {

            if (!myTime.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser3.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser3.setLevel(countLevel);
                progressImageUser3.invalidate();
            } else if (!exTime.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser3.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser3.setLevel(countLevel);
                progressImageUser3.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser3 && !isDeclare) {
                startUser3CountDownTimer();
            }
            progressBarCircleUser2.setProgress(0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser4.setProgress(0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress(0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress(0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        }

        else if (userNo == 3) {

            if (!myTime.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser4.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser4.setLevel(countLevel);
                progressImageUser4.invalidate();
            } else if (!exTime.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser4.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser4.setLevel(countLevel);
                progressImageUser4.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser4 && !isDeclare) {
                startUser4CountDownTimer();
            }
            progressBarCircleUser2.setProgress(0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress(0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser5.setProgress(0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress(0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        }

        else if (userNo == 4) {

            if (!myTime.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser5.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser5.setLevel(countLevel);
                progressImageUser5.invalidate();
            } else if (!exTime.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser5.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser5.setLevel(countLevel);
                progressImageUser5.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();
            pieProgressDrawableUser6.setLevel(0);
            progressImageUser6.invalidate();

            if (!timerStartUser5 && !isDeclare) {
                startUser5CountDownTimer();
            }
            progressBarCircleUser2.setProgress(0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress(0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress(0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser6.setProgress(0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        }

        else if (userNo == 5) {

            if (!myTime.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText(myTime);
                if (isFinish) {
                    progressImageUser6.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(myTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser6.setLevel(countLevel);
                progressImageUser6.invalidate();
            } else if (!exTime.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText("Ex : "+exTime);
                if (isFinish) {
                    progressImageUser6.setVisibility(View.GONE);
                } else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }
                int countLevel = (gameTime - Integer.parseInt(exTime)) * 4;
                Log.e("countDown", countLevel + "");
                pieProgressDrawableUser6.setLevel(countLevel);
                progressImageUser6.invalidate();
            }

            pieProgressDrawableUser2.setLevel(0);
            progressImageUser2.invalidate();
            pieProgressDrawableUser3.setLevel(0);
            progressImageUser3.invalidate();
            pieProgressDrawableUser4.setLevel(0);
            progressImageUser4.invalidate();
            pieProgressDrawableUser5.setLevel(0);
            progressImageUser5.invalidate();
            pieProgressDrawableUser1.setLevel(0);
            progressImageUser1.invalidate();

            if (!timerStartUser6&& !isDeclare) {
                startUser6CountDownTimer();
            }
            progressBarCircleUser2.setProgress(0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress(0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress(0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress(0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser1.setProgress(0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
        }
    }


    private void startUser1CountDownTimer() {
        timerStartUser1 = true;

        (countDownTimerUser1 = new CountDownTimer(miliSecond, 1) {
            public void onTick(long millisUntilFinished) {

                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser1.setProgress(progress);
            }

            public void onFinish() {
                timerStartUser1 = false;
                progressBarCircleUser1.setProgress(0);
                pieProgressDrawableUser1.setLevel(0);
                progressImageUser1.invalidate();
            }
        }.start()).start();
    }
}
