package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.progressdrawable.PieProgressDrawable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    private CountDownTimer countDownTimerUser2;
    private CountDownTimer countDownTimerUser3;
    private CountDownTimer countDownTimerUser4;
    private CountDownTimer countDownTimerUser5;
    private CountDownTimer countDownTimerUser6;

    PieProgressDrawable pieProgressDrawableUser2;
    PieProgressDrawable pieProgressDrawableUser3;
    PieProgressDrawable pieProgressDrawableUser4;
    PieProgressDrawable pieProgressDrawableUser5;
    PieProgressDrawable pieProgressDrawableUser6;

    ProgressBar progressBarCircleUser2;
    ProgressBar progressBarCircleUser3;
    ProgressBar progressBarCircleUser4;
    ProgressBar progressBarCircleUser5;
    ProgressBar progressBarCircleUser6;

    ImageView progressImageUser2;
    ImageView progressImageUser3;
    ImageView progressImageUser4;
    ImageView progressImageUser5;
    ImageView progressImageUser6;

    int miliSecond;
    boolean timerStartUser2;
    boolean timerStartUser3;
    boolean timerStartUser4;
    boolean timerStartUser5;
    boolean timerStartUser6;


    private void startUser2CountDownTimer() {
        timerStartUser2 = true;
        // the timer is started on creation and then started once more
        countDownTimerUser2 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser2.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser2 = false;
                progressBarCircleUser2.setProgress(0);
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
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser3.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser3 = false;
                progressBarCircleUser3.setProgress(0);
                pieProgressDrawableUser3.setLevel(0);
                progressImageUser3.invalidate();
            }
        }.start();
        countDownTimerUser3.start();
    }

    private void startUser4CountDownTimer() {
        timerStartUser4 = true;
        countDownTimerUser4 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser4.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser4 = false;
                progressBarCircleUser4.setProgress(0);
                pieProgressDrawableUser4.setLevel(0);
                progressImageUser4.invalidate();
            }
        }.start();
        countDownTimerUser4.start();
    }

    private void startUser5CountDownTimer() {
        timerStartUser5 = true;
        countDownTimerUser5 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser5.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser5 = false;
                progressBarCircleUser5.setProgress(0);
                pieProgressDrawableUser5.setLevel(0);
                progressImageUser5.invalidate();
            }
        }.start();
        countDownTimerUser5.start();
    }

    private void startUser6CountDownTimer() {
        timerStartUser6 = true;
        countDownTimerUser6 = new CountDownTimer(miliSecond, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished;
                int progress = miliSecond - i;
                progressBarCircleUser6.setProgress(progress);
            }

            @Override
            public void onFinish() {
                timerStartUser6 = false;
                progressBarCircleUser6.setProgress(0);
                pieProgressDrawableUser6.setLevel(0);
                progressImageUser6.invalidate();
            }
        }.start();
        countDownTimerUser6.start();
    }


    private List<AssignedCards> setAssignedCardsList(JSONArray responseArray) {
        List<AssignedCards> assignedCardsList = new ArrayList<>();
        for (int i = 0; i < responseArray.length(); i++) {
            AssignedCards assignedCards = new AssignedCards();
            JSONObject jsonObject = responseArray.optJSONObject(i);
            assignedCards.id = jsonObject.optString("id");
            assignedCards.card_path = jsonObject.optString("card_path");
            assignedCards.game_points = jsonObject.optString("game_points");
            assignedCards.name = jsonObject.optString("name");
            assignedCards.points = jsonObject.optString("points");
            assignedCards.sub_id = jsonObject.optString("sub_id");
            assignedCards.suit = jsonObject.optString("suit");
            assignedCards.suit_id = jsonObject.optString("suit_id");
            assignedCardsList.add(assignedCards);
        }

        return assignedCardsList;
    }

}
