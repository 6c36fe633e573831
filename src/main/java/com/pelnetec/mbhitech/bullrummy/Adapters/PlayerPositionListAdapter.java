/*
 * Shows a ranked list of players in a RecyclerView, one row for each PlayerPositionItem, with a
 * serial number, the player name and the position text. Rows are inflated from
 * lsv_item_player_position and bound by index into the list passed to the constructor.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.PlayerPositionItem;

import java.util.ArrayList;
import java.util.List;

public class PlayerPositionListAdapter extends RecyclerView.Adapter<PlayerPositionListAdapter.MyViewHolder> {
    Activity context;
    private List<PlayerPositionItem> playerPositionData = new ArrayList<>();

    public PlayerPositionListAdapter(Activity context, List<PlayerPositionItem> data) {
        this.context = context;
        // Keeps the caller's list reference. Later changes to that list show up only after the
        // adapter is notified.
        this.playerPositionData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lsv_item_player_position, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PlayerPositionItem s = playerPositionData.get(position);
        // The serial number is one-based, so the row at position 0 shows "1". Concatenating with
        // "" produces a String, because setText with a bare int would be read as a resource id.
        holder.txtSrNo.setText("" + (position + 1));
        holder.txtPlayer.setText(s.playername);
        holder.txtPosition.setText(s.position);

    }

    @Override
    public int getItemCount() {
        return playerPositionData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSrNo, txtPlayer, txtPosition;


        /**
         * Finds the three text views once for each inflated row, so binding a recycled row does
         * not search the layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            txtSrNo = (TextView) view.findViewById(R.id.txtSrNo);
            txtPlayer = (TextView) view.findViewById(R.id.txtPlayer);
            txtPosition = (TextView) view.findViewById(R.id.txtPosition);

        }
    }
}
