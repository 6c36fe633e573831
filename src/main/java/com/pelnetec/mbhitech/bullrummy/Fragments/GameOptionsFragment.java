/*
 * Shows three buttons for Point, Pool and Deal rummy and, on a tap, opens the matching option page
 * in the activity's content frame. The "ParentFragment" argument is read once at view creation and
 * copied unchanged into the new page's arguments. The swap goes on the back stack, so Back returns
 * to this chooser.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelnetec.mbhitech.bullrummy.R;

// The game-type chooser of the Point / Pool / Deal option pages: opens the chosen page for the same "ParentFragment".
public class GameOptionsFragment extends Fragment implements View.OnClickListener {
    Button btnPointRummy, btnPoolRummy, btnDealRummy;
    String game = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_options, container, false);

        btnPointRummy = (Button) view.findViewById(R.id.btnPointRummy);
        btnPoolRummy = (Button) view.findViewById(R.id.btnPoolRummy);
        btnDealRummy = (Button) view.findViewById(R.id.btnDealRummy);

        // Needs arguments set by the caller, because getArguments() returns null otherwise. A
        // missing key gives null, which is forwarded as it is.
        game = getArguments().getString("ParentFragment");

        btnPointRummy.setOnClickListener(this);
        btnPoolRummy.setOnClickListener(this);
        btnDealRummy.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            case R.id.btnPoolRummy:
                fragment = new PoolGameOptionFragment();
                break;
            case R.id.btnDealRummy:
                fragment = new DealGameOptionFragment();
                break;
            // Point rummy is the fallback, covering btnPointRummy and any other view routed here.
            default:
                fragment = new PointGameOptionFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("ParentFragment", game);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.content_frame, fragment).addToBackStack("Fragment").commit();
    }
}
