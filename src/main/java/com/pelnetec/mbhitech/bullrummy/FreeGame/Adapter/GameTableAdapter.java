/*
 * Shows free rummy tables in a RecyclerView list and lets the player open one. Each row is bound
 * from a FreePointRummyTableDetail; the first row is laid out as a header, and the other rows show
 * a join button whose state depends on seat count and the stored user id. Tapping join records the
 * table in the shared static Constants.number_of_table_joined list, reusing an entry with the same
 * table_id, and starts FreePlayerBaseActivity with that list index and the table's values as
 * extras. updateList swaps in new data and redraws every row.
 */
package com.pelnetec.mbhitech.bullrummy.FreeGame.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

public class GameTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getItemCount works before assignment; the constructor replaces it
     * with the caller's list, which is held directly rather than copied.
     */
    List<FreePointRummyTableDetail> gametableList = Collections.emptyList();
    /**
     * Neither field is read or written by the code here; rows use the local gametable captured in
     * onBindViewHolder.
     */
    FreePointRummyTableDetail current;
    int currentPos = 0;

    /**
     * Filled once in the constructor from saved login preferences, so a login change after the
     * adapter is built is not seen until a new adapter is made.
     */
    String userId = "";
    SharedPreferences myPreferences;

    private Context context;

    /**
     * The context must be an Activity, because the join handler casts it to start the next screen
     * for a result. Calling size() on the list means a null list throws here.
     */
    public GameTableAdapter(Context context, List<FreePointRummyTableDetail> gametableList) {
        this.context = context;
        System.out.println("AAAAAAA  "+gametableList.size());
        inflater = LayoutInflater.from(context);
        this.gametableList = gametableList;
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        userId = myPreferences.getString("USERID", "");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself; passing parent still
        // applies the row's layout params.
        View view = inflater.inflate(R.layout.game_table_item, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        final FreePointRummyTableDetail gametable = gametableList.get(position);
        myHolder.table_name.setText(gametable.table_name);
        myHolder.status.setText(gametable.status);
        // Pool Rummy tables show the pool amount in the point value column; every other type shows
        // point_value.
        if (gametable.game_type.equalsIgnoreCase("Pool Rummy")){
            myHolder.point_value.setText(gametable.pool);
        }else{
            myHolder.point_value.setText(gametable.point_value);
        }

        // Only makes the column visible; for Papplu and Deal Rummy these views are left in
        // whatever state they already had.
        if (!gametable.game_type.equalsIgnoreCase("Papplu Rummy") && !gametable.game_type.equalsIgnoreCase("Deal Rummy")){
            myHolder.point_value.setVisibility(View.VISIBLE);
            myHolder.pointValueLinear.setVisibility(View.VISIBLE);
        }

        // The first row serves as the header of the table list
        if (position == 0) {
            // In the header row the data fields hold column titles, so capacity and minimum entry
            // are shown raw and the game type column gets a fixed title.
            myHolder.player_capacity.setText(gametable.player_capacity);
            myHolder.join.setVisibility(View.GONE);
            myHolder.table_name.setPadding(0, 15, 0, 15);
            myHolder.min_entry.setText(gametable.min_entry);
            myHolder.game_type.setText("Game Type");
        } else {
            myHolder.join.setVisibility(View.VISIBLE);
            myHolder.game_type.setText(gametable.game_type);
            if(gametable.game_type.equalsIgnoreCase("Pool Rummy"))
            {
                myHolder.min_entry.setText(gametable.min_entry);
            }else if(gametable.game_type.equalsIgnoreCase("Papplu Rummy")) {
                // For Papplu Rummy the entry is reformatted as a double, so "10" shows as "10.0".
                // A non-numeric value throws NumberFormatException and stops the bind.
                double doubleValue = Double.parseDouble(gametable.min_entry);
                myHolder.min_entry.setText("" + doubleValue);
            }
            else
            {
                myHolder.min_entry.setText(gametable.min_entry);
            }

            // Both counts must be integer strings or parseInt throws. They decide whether the
            // table is full.
            int capacity = Integer.parseInt(gametable.player_capacity);
            int join_player_count = Integer.parseInt(gametable.join_player_count);
            // Displayed as joined/capacity, for example 3 joined of 6 gives "3/6".
            myHolder.player_capacity.setText(gametable.join_player_count + "/" + gametable.player_capacity);
            // A full table hides the join button unless its user_id matches the stored user, who
            // can still take a seat. On a table with free seats the matching user sees "Take Seat"
            // and others keep the button's existing text.
            if (join_player_count >= capacity) {
                if (gametable.user_id.equalsIgnoreCase(userId)) {
                    myHolder.join.setText("Take Seat");
                } else {
                    myHolder.join.setVisibility(View.GONE);
                }
            } else {
                if (gametable.user_id.equalsIgnoreCase(userId)) {
                    myHolder.join.setText("Take Seat");
                }
            }
        }

        // The listener is attached to every row, the header included, though the header's button
        // is hidden so it cannot be tapped.
        myHolder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min_entry = gametable.min_entry;


                String player_capacity = gametable.player_capacity;
                String table_id = gametable.table_id;
                String game_type = gametable.game_type;
                String game = gametable.game;
                String table_name = gametable.table_name;
                String pool = gametable.pool;

                String point_value = gametable.point_value;
                // Logs the pool value at error level before branching.
                Log.e("PoolAmount", pool);

                // Compares case-sensitively, unlike the bind code above. A type that matches none
                // of the three names falls to the last branch, which runs the same steps.
                if (game_type.equals("Point Rummy")) {

                    int position = 0;
                    // Snapshot of the row's values stored in the shared joined-table list so other
                    // screens can find the table by index.
                    MultiTable multiTable = new MultiTable();
                    multiTable.table_id = table_id;
                    multiTable.game_type = game_type;
                    multiTable.table_min_entry = min_entry;
                    multiTable.table_type = game;
                    multiTable.table_capacity = player_capacity;
                    multiTable.table_name = table_name;
                    multiTable.poolamount = pool;
                    multiTable.pointvalue =point_value;


                    Boolean isTableFound = false;
                    // Linear search by table_id keeps one entry per table. For example, with
                    // tables A and B already joined, tapping B gives position 1, while tapping a
                    // new table C appends it and gives position 2.
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                position = i;
                                isTableFound = true;
                                break;
                            }
                        }
                        if (!isTableFound) {
                            Constants.number_of_table_joined.add(multiTable);
                            position = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(multiTable);
                        position = Constants.number_of_table_joined.size() - 1;
                    }

                    // The next screen receives the table's values and its index in the
                    // joined-table list. Request code 1 routes its result back to the hosting
                    // activity's onActivityResult.
                    Intent intent = new Intent(context, FreePlayerBaseActivity.class);

                    intent.putExtra("Min_Table_Value", min_entry);
                    intent.putExtra("Group_Id", table_id);
                    intent.putExtra("Position", position);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", pool);
                    intent.putExtra("pointValue", point_value);
                    ((Activity) context).startActivityForResult(intent, 1);
                } else if (game_type.equals("Pool Rummy")) {

                    // Same recording and launch steps as the Point Rummy branch, using the same
                    // extras.
                    int position = 0;
                    MultiTable multiTable = new MultiTable();
                    multiTable.table_id = table_id;
                    multiTable.game_type = game_type;
                    multiTable.table_min_entry = min_entry;
                    multiTable.table_type = game;
                    multiTable.table_capacity = player_capacity;
                    multiTable.table_name = table_name;
                    multiTable.poolamount = pool;
                    multiTable.pointvalue =point_value;


                    // Reuses an existing entry with the same table_id, otherwise appends and
                    // points at the new last index.
                    Boolean isTableFound = false;
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                position = i;
                                isTableFound = true;
                                break;
                            }
                        }
                        if (!isTableFound) {
                            Constants.number_of_table_joined.add(multiTable);
                            position = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(multiTable);
                        position = Constants.number_of_table_joined.size() - 1;
                    }

                    Intent intent = new Intent(context, FreePlayerBaseActivity.class);

                    intent.putExtra("Min_Table_Value", min_entry);
                    intent.putExtra("Group_Id", table_id);
                    intent.putExtra("Position", position);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", pool);
                    intent.putExtra("pointValue", point_value);
                    ((Activity) context).startActivityForResult(intent, 1);
                }

                else if (game_type.equals("Deal Rummy")) {

                    // Same recording and launch steps, applied to Deal Rummy tables.
                    int position = 0;
                    MultiTable multiTable = new MultiTable();
                    multiTable.table_id = table_id;
                    multiTable.game_type = game_type;
                    multiTable.table_min_entry = min_entry;
                    multiTable.table_type = game;
                    multiTable.table_capacity = player_capacity;
                    multiTable.table_name = table_name;
                    multiTable.poolamount = pool;
                    multiTable.pointvalue =point_value;


                    // Same lookup by table_id; a table already present keeps its original index,
                    // and the stored entry is not updated.
                    Boolean isTableFound = false;
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                position = i;
                                isTableFound = true;
                                break;
                            }
                        }
                        if (!isTableFound) {
                            Constants.number_of_table_joined.add(multiTable);
                            position = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(multiTable);
                        position = Constants.number_of_table_joined.size() - 1;
                    }

                    Intent intent = new Intent(context, FreePlayerBaseActivity.class);

                    intent.putExtra("Min_Table_Value", min_entry);
                    intent.putExtra("Group_Id", table_id);
                    intent.putExtra("Position", position);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", pool);
                    intent.putExtra("pointValue", point_value);
                    ((Activity) context).startActivityForResult(intent, 1);
                }else {

                    // Handles every other type string, Papplu Rummy included, with the same steps.
                    int position = 0;
                    MultiTable multiTable = new MultiTable();
                    multiTable.table_id = table_id;
                    multiTable.game_type = game_type;
                    multiTable.table_min_entry = min_entry;
                    multiTable.table_type = game;
                    multiTable.table_capacity = player_capacity;
                    multiTable.table_name = table_name;
                    multiTable.poolamount = pool;
                    multiTable.pointvalue =point_value;


                    // Same lookup-or-append as the other branches, so position is always a valid
                    // index into the shared list.
                    Boolean isTableFound = false;
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if (Constants.number_of_table_joined.get(i).table_id.equals(multiTable.table_id)) {
                                position = i;
                                isTableFound = true;
                                break;
                            }
                        }
                        if (!isTableFound) {
                            Constants.number_of_table_joined.add(multiTable);
                            position = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(multiTable);
                        position = Constants.number_of_table_joined.size() - 1;
                    }

                    // Starts the game screen with the same extras as the other branches.
                    Intent intent = new Intent(context, FreePlayerBaseActivity.class);

                    intent.putExtra("Min_Table_Value", min_entry);
                    intent.putExtra("Group_Id", table_id);
                    intent.putExtra("Position", position);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", pool);
                    intent.putExtra("pointValue", point_value);
                    ((Activity) context).startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * Shows "-" in place of "0", an empty string or the literal text "null"; any other value is
     * shown as given. A null value throws at the first equals call.
     */
    private void setValue(TextView text, String value) {
        if (!(value.equals("0") || value.equals("") || value.equals("null"))) {
            text.setText(value);
        } else {
            text.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // Counts the header row too, so a list holding only the header gives 1.
        return gametableList.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Replaces the list reference and redraws every row, since no finer-grained change is reported
     * to RecyclerView.
     */
    public void updateList(List<FreePointRummyTableDetail> gametableList) {
        this.gametableList = gametableList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once when the row is created, so binding only sets their values.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout pointValueLinear;
        TextView table_name;
        TextView game_type;
        TextView point_value;
        TextView min_entry;
        TextView status;
        TextView player_capacity;
        Button join;

        public MyHolder(View itemView) {
            super(itemView);
            // The casts assume these ids exist in game_table_item with these widget types; a
            // mismatch throws when the holder is created.
            pointValueLinear=(LinearLayout) itemView.findViewById(R.id.pointValueLinear);
            table_name = (TextView) itemView.findViewById(R.id.txt_table_name);
            game_type = (TextView) itemView.findViewById(R.id.txt_game_type);
            point_value = (TextView) itemView.findViewById(R.id.txt_point_value);
            min_entry = (TextView) itemView.findViewById(R.id.txt_min_entry);
            status = (TextView) itemView.findViewById(R.id.txt_status);
            player_capacity = (TextView) itemView.findViewById(R.id.txt_player_capacity);
            join = (Button) itemView.findViewById(R.id.btn_join);
        }
    }


}
