/*
 * Shows game setup choices as four spinners (game type, player count, bet level, table layout),
 * each backed by a CustomSpinnerAdaper over a fixed string array, together with two- and
 * six-player join buttons. Creating the view sets Constants.is_main_page_visible to false.
 * newInstance stores two strings in the argument bundle, and onCreate copies them into fields.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.pelnetec.mbhitech.bullrummy.Adapters.CustomSpinnerAdaper;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GameSelectOptionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GameSelectOptionFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * A spinner shows its array's first entry before any choice; for the first three arrays that
     * entry is a heading label rather than an option.
     */
    String[] game_type ={"GAME TYPE", "JOKER", "NO JOKER"};
    String[] players ={"PLAYERS", "2", "6"};
    String[] bet_value ={"BET VALUE", "LOW", "MEDIUM", "HIGH"};
    String[] hide ={"Complete Table", "Two Table"};

    CustomSpinnerAdaper customSipnnerAdapter;

    private String mParam1;
    private String mParam2;

    public GameSelectOptionFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both strings into the arguments bundle, which Android keeps when it re-creates the
     * fragment; onCreate reads them back.
     */
    public static GameSelectOptionFragment newInstance(String param1, String param2) {
        GameSelectOptionFragment fragment = new GameSelectOptionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the no-arg constructor is used alone, which leaves both fields
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_game_select_option, container, false);

        // Clears the shared main-page flag each time this view is created.
        Constants.is_main_page_visible = false;

        Button btn_two_player_join = rootView.findViewById(R.id.btn_two_player_join);
        Button btn_six_player_join = rootView.findViewById(R.id.btn_six_player_join);

        Spinner spinnerGameType = rootView.findViewById(R.id.spinner_game_type);
        Spinner spinnerPlayers = rootView.findViewById(R.id.spinner_players);
        Spinner spinnerBet = rootView.findViewById(R.id.spinner_bet);
        Spinner spinnerHide = rootView.findViewById(R.id.spinner_hide);

        // One field is reused for all four adapters; each spinner keeps its own instance, so the
        // field ends up holding the table-layout adapter.
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), game_type);
        spinnerGameType.setAdapter(customSipnnerAdapter);
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), players);
        spinnerPlayers.setAdapter(customSipnnerAdapter);
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), bet_value);
        spinnerBet.setAdapter(customSipnnerAdapter);
        customSipnnerAdapter = new CustomSpinnerAdaper(getContext(), hide);
        spinnerHide.setAdapter(customSipnnerAdapter);

        btn_two_player_join.setOnClickListener(this);
        btn_six_player_join.setOnClickListener(this);

        return rootView;
    }

    /**
     * Receives clicks from both join buttons, because the fragment registers itself as their
     * listener.
     */
    @Override
    public void onClick(View view) {

        view.getId();
    }

}
