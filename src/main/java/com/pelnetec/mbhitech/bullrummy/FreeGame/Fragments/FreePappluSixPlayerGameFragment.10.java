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

public class FreePappluSixPlayerGameFragment extends Fragment implements View.OnClickListener,View.OnTouchListener {
   int miliSecond;
    private CountDownTimer countDownTimerUser4;
    boolean timerStartUser4;
    private CountDownTimer countDownTimerUser5;
    boolean timerStartUser5;
    private CountDownTimer countDownTimerUser6;
    boolean timerStartUser6;
   ProgressBar progressBarCircleUser4, progressBarCircleUser5, progressBarCircleUser6;


    PieProgressDrawable pieProgressDrawableUser4, pieProgressDrawableUser5, pieProgressDrawableUser6;
    ImageView progressImageUser4, progressImageUser5, progressImageUser6;



    private void startUser4CountDownTimer() {
        timerStartUser4 = true;
        countDownTimerUser4 = new CountDownTimer((long) miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser4.setProgress(progress);
            }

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
        countDownTimerUser5 = new CountDownTimer((long) miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser5.setProgress(progress);
            }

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
        countDownTimerUser6 = new CountDownTimer((long) miliSecond, 1) {
            public void onTick(long millisUntilFinished) {
                int progress = miliSecond - (int) millisUntilFinished;
                progressBarCircleUser6.setProgress(progress);
            }

            public void onFinish() {
                timerStartUser6 = false;
                progressBarCircleUser6.setProgress(0);
                pieProgressDrawableUser6.setLevel(0);
                progressImageUser6.invalidate();
            }
        }.start();
        countDownTimerUser6.start();
    }

    private List<AssignedCards> setAssignedCardsList(JSONArray jsonArray) {
        List<AssignedCards> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            AssignedCards assignedCards = new AssignedCards();
            JSONObject assignedCardObject = jsonArray.optJSONObject(i);
            assignedCards.id = assignedCardObject.optString("id");
            assignedCards.card_path = assignedCardObject.optString("card_path");
            assignedCards.game_points = assignedCardObject.optString("game_points");
            assignedCards.name = assignedCardObject.optString("name");
            assignedCards.points = assignedCardObject.optString("points");
            assignedCards.sub_id = assignedCardObject.optString("sub_id");
            assignedCards.suit = assignedCardObject.optString("suit");
            assignedCards.suit_id = assignedCardObject.optString("suit_id");
            arrayList.add(assignedCards);
        }

        return arrayList;
    }
}
