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

public class FreePappluSixPlayerGameFragment extends Fragment implements
        View.OnClickListener, View.OnTouchListener {

    private CountDownTimer countDownTimerUser1, countDownTimerUser2, countDownTimerUser3, countDownTimerUser4, countDownTimerUser5, countDownTimerUser6;
    PieProgressDrawable pieProgressDrawableUser1, pieProgressDrawableUser2, pieProgressDrawableUser3, pieProgressDrawableUser4,
            pieProgressDrawableUser5, pieProgressDrawableUser6;
    ProgressBar progressBarCircleUser1, progressBarCircleUser2, progressBarCircleUser3, progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;
    ImageView progressImageUser1, progressImageUser2, progressImageUser3, progressImageUser4, progressImageUser5, progressImageUser6;
    int miliSecond, gameTime;
    TextView user1_timer, user2_timer, user3_timer, user4_timer, user5_timer, user6_timer;
    RelativeLayout user1_timer_layout, user2_timer_layout, user3_timer_layout, user4_timer_layout, user5_timer_layout, user6_timer_layout;
    boolean timerStartUser1, timerStartUser2, timerStartUser3, timerStartUser4, timerStartUser5, timerStartUser6;

    boolean isDeclare, isFinish;

    // Shows the timer of the seat whose turn it is (normal time, or extra time when
    // the normal time is "0") and resets and stops the timers of all other seats.
    private void timerHideViews(int userNumber, String s, String e) {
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

        if (userNumber == 0) {
            if ( !s.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText(s);

                if (isFinish){
                    progressImageUser1.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser1.setLevel(level1);
                progressImageUser1.invalidate();
            }else if ( !e.equals("0")) {
                user1_timer_layout.setVisibility(View.VISIBLE);
                user1_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser1.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser1.setVisibility(View.VISIBLE);
                    progressImageUser1.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser1.setLevel(level);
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

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 1) {
            if ( !s.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText(s);

                if (isFinish){
                    progressImageUser2.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser2.setLevel(level1);
                progressImageUser2.invalidate();
            }else if ( !e.equals("0")) {
                user2_timer_layout.setVisibility(View.VISIBLE);
                user2_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser2.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser2.setVisibility(View.VISIBLE);
                    progressImageUser2.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser2.setLevel(level);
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

            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 2) {
            if ( !s.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText(s);

                if (isFinish){
                    progressImageUser3.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser3.setLevel(level1);
                progressImageUser3.invalidate();
            }else if ( !e.equals("0")) {
                user3_timer_layout.setVisibility(View.VISIBLE);
                user3_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser3.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser3.setVisibility(View.VISIBLE);
                    progressImageUser3.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser3.setLevel(level);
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
            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 3) {
            if ( !s.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText(s);

                if (isFinish){
                    progressImageUser4.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser4.setLevel(level1);
                progressImageUser4.invalidate();
            }else if ( !e.equals("0")) {
                user4_timer_layout.setVisibility(View.VISIBLE);
                user4_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser4.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser4.setVisibility(View.VISIBLE);
                    progressImageUser4.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser4.setLevel(level);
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

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 4) {
            if ( !s.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText(s);

                if (isFinish){
                    progressImageUser5.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser5.setLevel(level1);
                progressImageUser5.invalidate();
            }else if ( !e.equals("0")) {
                user5_timer_layout.setVisibility(View.VISIBLE);
                user5_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser5.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser5.setVisibility(View.VISIBLE);
                    progressImageUser5.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser5.setLevel(level);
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

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
            progressBarCircleUser6.setProgress( 0);
            timerStartUser6 = false;
            if (countDownTimerUser6 != null) {
                countDownTimerUser6.cancel();
            }
        } else if (userNumber == 5) {

            if ( !s.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText(s);

                if (isFinish){
                    progressImageUser6.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }

                int level1 = (gameTime - Integer.parseInt(s)) * 4;
                Log.e("countDown", level1 + "");

                pieProgressDrawableUser6.setLevel(level1);
                progressImageUser6.invalidate();
            }else if ( !e.equals("0")) {
                user6_timer_layout.setVisibility(View.VISIBLE);
                user6_timer.setText("Ex : " + e);

                if (isFinish){
                    progressImageUser6.setVisibility(View.GONE);
                }else {
                    progressBarCircleUser6.setVisibility(View.VISIBLE);
                    progressImageUser6.setVisibility(View.VISIBLE);
                }

                int level = (gameTime - Integer.parseInt(e)) * 4;
                Log.e("countDown", level + "");

                pieProgressDrawableUser6.setLevel(level);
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

            if (!timerStartUser6 && !isDeclare) {
                startUser6CountDownTimer();
            }

            progressBarCircleUser2.setProgress( 0);
            timerStartUser2 = false;
            if (countDownTimerUser2 != null) {
                countDownTimerUser2.cancel();
            }
            progressBarCircleUser3.setProgress( 0);
            timerStartUser3 = false;
            if (countDownTimerUser3 != null) {
                countDownTimerUser3.cancel();
            }
            progressBarCircleUser4.setProgress( 0);
            timerStartUser4 = false;
            if (countDownTimerUser4 != null) {
                countDownTimerUser4.cancel();
            }
            progressBarCircleUser5.setProgress( 0);
            timerStartUser5 = false;
            if (countDownTimerUser5 != null) {
                countDownTimerUser5.cancel();
            }
            progressBarCircleUser1.setProgress( 0);
            timerStartUser1 = false;
            if (countDownTimerUser1 != null) {
                countDownTimerUser1.cancel();
            }
        }
    }

    private void startUser1CountDownTimer() {
        timerStartUser1 = true;
        countDownTimerUser1 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (miliSecond - (int) millisUntilFinished);
                progressBarCircleUser1.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser1 = false;
                progressBarCircleUser1.setProgress( 0);
                pieProgressDrawableUser1.setLevel(0);
                progressImageUser1.invalidate();
            }
        }.start();
        countDownTimerUser1.start();
    }

    private void startUser2CountDownTimer() {
        timerStartUser2 = true;
        countDownTimerUser2 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser2.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser2 = false;
                progressBarCircleUser2.setProgress( 0);
                pieProgressDrawableUser2.setLevel(0);
                progressImageUser2.invalidate();
            }
        }.start();
        countDownTimerUser2.start();
    }

    private void startUser3CountDownTimer() {
        timerStartUser3 = true;
        countDownTimerUser3 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser3.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser3 = false;
                progressBarCircleUser3.setProgress( 0);
                pieProgressDrawableUser3.setLevel(0);
                progressImageUser3.invalidate();
            }
        }.start();
        countDownTimerUser3.start();
    }
}
