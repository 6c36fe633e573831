/*
 * Shows a list of cash rummy tables in a RecyclerView and starts a game screen when a row's join
 * button is tapped. The constructor reads the logged-in user id from shared preferences, and
 * onBindViewHolder compares it with each table's user_id to decide the button label and whether
 * the button shows. The first list entry is drawn as a heading row. A tap copies the row into a
 * MultiTable and adds it to the shared Constants.number_of_table_joined list unless an entry with
 * the same table_id is already there. It then starts CashPlayerBaseActivity for a result, so the
 * context passed in must be an Activity.
 */
package com.pelnetec.mbhitech.bullrummy.CashGame.Adapter;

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

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.CashGame.CashPointRummyGetterSetter.CashPointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

/**
 * Uses the generic ViewHolder type, so onBindViewHolder must cast each holder back to MyHolder.
 */
public class GameTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * Starts as an immutable empty list so getItemCount works before any data is set. The
     * constructor and updateList replace it by reference rather than copying it.
     */
    List<CashPointRummyTableDetail> gametableList = Collections.emptyList();
    CashPointRummyTableDetail current;
    int currentPos = 0;
    private Context context;
    SharedPreferences myPreferences;
    /**
     * Read once at construction. A later login change is not seen until a new adapter is created.
     */
    String userId = "";

    // create constructor to initialize context and data
    public GameTableAdapter(Context context, List<CashPointRummyTableDetail> tableList) {
        this.context = context;
        // tableList must not be null: the size() call here would throw a NullPointerException
        // before anything else runs.
        System.out.println("AAAAAAA  " + tableList.size());
        inflater = LayoutInflater.from(context);
        this.gametableList = tableList;
        myPreferences = context.getSharedPreferences("RummyStoreLogin", Context.MODE_PRIVATE);
        // Stays empty when nothing is stored under USERID, and is compared case-insensitively with
        // each table's user_id when binding.
        userId = myPreferences.getString("USERID", "");
    }


    // Inflate the layout when ViewHolder created
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.game_table_item, parent, false);
        TextView table_name = (TextView) view.findViewById(R.id.txt_table_name);
        TextView game_type = (TextView) view.findViewById(R.id.txt_game_type);
        TextView point_value = (TextView) view.findViewById(R.id.txt_point_value);
        TextView min_entry = (TextView) view.findViewById(R.id.txt_min_entry);
        TextView status = (TextView) view.findViewById(R.id.txt_status);
        TextView player_capacity = (TextView) view.findViewById(R.id.txt_player_capacity);

        Button join = (Button) view.findViewById(R.id.btn_join);
        // MyHolder looks up the row's views once, so binding a recycled row needs no further
        // findViewById calls.
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    // Bind data
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder instances.
        final MyHolder holder = (MyHolder) h;

        final CashPointRummyTableDetail gametable = gametableList.get(position);

        holder.table_name.setText(gametable.table_name);
        holder.status.setText(gametable.status);

        // The point value column shows the pool field for Pool Rummy and the point_value field for
        // every other type. For example, a pool table shows its pool amount there.
        if (gametable.game_type.equalsIgnoreCase("Pool Rummy")) {
            holder.point_value.setText(gametable.pool);
        } else {
            holder.point_value.setText(gametable.point_value);
        }

        // Papplu and Deal rows leave visibility as the layout or the previously bound row had it.
        // All other types force the point value views visible.
        if (gametable.game_type.equalsIgnoreCase("Papplu Rummy") || gametable.game_type.equalsIgnoreCase("Deal Rummy")) {
            // do nothing
        } else {
            holder.point_value.setVisibility(View.VISIBLE);
            holder.pointValueLinear.setVisibility(View.VISIBLE);
        }

        // Row 0 is a heading row. It shows its capacity and minimum entry text as stored, a fixed
        // "Game Type" label and no join button. It also skips the integer parsing below, so its
        // fields may hold plain text.
        if (position == 0) {
            holder.player_capacity.setText(gametable.player_capacity);
            // Only hidden here. The click listener below is still attached to this row.
            holder.join.setVisibility(View.GONE);
            holder.table_name.setPadding(0, 15, 0, 15);
            holder.min_entry.setText(gametable.min_entry);
            holder.game_type.setText("Game Type");
        } else {
            holder.game_type.setText(gametable.game_type);
            if (gametable.game_type.equalsIgnoreCase("Pool Rummy")) {
                holder.min_entry.setText(gametable.min_entry);
            } else if (gametable.game_type.equalsIgnoreCase("Papplu Rummy")) {
                // Re-renders the Papplu entry as a double, so "50" displays as "50.0". Non-numeric
                // text throws a NumberFormatException during binding.
                double i = Double.parseDouble(gametable.min_entry);
                holder.min_entry.setText("" + (i));
            } else {
                holder.min_entry.setText(gametable.min_entry);
            }

            // Both fields must be integer strings for every row after the first, or binding throws
            // a NumberFormatException.
            int size_final = Integer.parseInt(gametable.player_capacity);
            int jpc = Integer.parseInt(gametable.join_player_count);

            // Shows seats taken over seats available, for example join count "3" and capacity "6"
            // give "3/6".
            holder.player_capacity.setText(gametable.join_player_count + "/" + gametable.player_capacity);
            holder.game_type.setText(gametable.game_type);
            holder.join.setVisibility(View.VISIBLE);
            // On a full table the button stays only for the user whose id matches the row's
            // user_id, labelled "Take Seat". For anyone else it is hidden. On a table with free
            // seats the button always shows, and only the matching user's label is changed here.
            if (jpc >= size_final) {

                // user_id must not be null, or equalsIgnoreCase throws a NullPointerException.
                if (gametable.user_id.equalsIgnoreCase(userId)) {
                    holder.join.setText("Take Seat");
                } else {
                    holder.join.setVisibility(View.GONE);
                }
            } else {
                if (gametable.user_id.equalsIgnoreCase(userId)) {
                    holder.join.setText("Take Seat");
                }
            }

        }
        // A new listener is set on every bind. It captures this row's final gametable, so a tap
        // uses the data of the row currently shown.
        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String min_tabel_value = gametable.min_entry;
                String group_id = gametable.table_id;
                String size_of_table = gametable.player_capacity;
                String game_type_ = gametable.game_type;
                String gameType = gametable.game;
                String table_name = gametable.table_name;
                String poolamount=gametable.pool;

                String point_Value=gametable.point_value;
                Log.e("PoolAmount", poolamount);
                // Branches by exact, case-sensitive game type, unlike the case-insensitive checks
                // used for display. All four branches register the table the same way. Pool Rummy
                // starts the activity with request code 1, and every other type, including any
                // unlisted one, uses request code 2.
                if (game_type_.equals("Point Rummy")) {
                    boolean valuePresent = false;
                    int positionPointrummy = 0;
                    // Snapshot of the tapped row that is stored in the shared joined-tables list.
                    MultiTable mt1 = new MultiTable();
                    mt1.table_id = group_id;
                    mt1.game_type = game_type_;
                    mt1.table_min_entry = min_tabel_value;
                    mt1.table_type=gameType;
                    mt1.table_capacity = size_of_table;
                    mt1.table_name = table_name;
                    mt1.poolamount=poolamount;
                    mt1.pointvalue=point_Value;
                    // Adds each table_id at most once. For example, if the list holds ids A and B,
                    // tapping B gives position 1 and adds nothing, while tapping C appends it and
                    // gives position 2. The empty-list branch gives the same result as a search
                    // that finds nothing.
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            // Every stored entry's table_id must be non-null for this comparison.
                            if ((Constants.number_of_table_joined.get(i).table_id).equals(mt1.table_id)) {
                                positionPointrummy = i;
                                valuePresent = true;
                                break;
                            }
                        }
                        if (!valuePresent) {
                            Constants.number_of_table_joined.add(mt1);
                            positionPointrummy = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(mt1);
                        positionPointrummy = Constants.number_of_table_joined.size() - 1;
                    }

                    // The Position extra is the index in Constants.number_of_table_joined that was
                    // just found or appended. Casting context to Activity throws a
                    // ClassCastException if the adapter was built with a non-Activity context.
                    Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", min_tabel_value);
                    intent.putExtra("Group_Id", group_id);
                    intent.putExtra("Position", positionPointrummy);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", poolamount);
                    intent.putExtra("pointValue", point_Value);
                    ((Activity) context).startActivityForResult(intent,2);
                } else if (game_type_.equals("Pool Rummy")) {
                    boolean valuePresent = false;
                    int positionPoolrummy = 0;
                    MultiTable mt = new MultiTable();
                    mt.table_id = group_id;
                    mt.game_type = game_type_;
                    mt.table_min_entry = min_tabel_value;
                    mt.table_type=gameType;
                    mt.table_capacity = size_of_table;
                    mt.table_name = table_name;
                    mt.poolamount=poolamount;
                    mt.pointvalue=point_Value;
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if ((Constants.number_of_table_joined.get(i).table_id).equals(mt.table_id)) {
                                positionPoolrummy = i;
                                valuePresent = true;
                                break;
                            }
                        }
                        if (!valuePresent) {
                            Constants.number_of_table_joined.add(mt);
                            positionPoolrummy = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(mt);
                        positionPoolrummy = Constants.number_of_table_joined.size() - 1;
                    }

                    // Same extras as the other branches, with the index found for this pool table.
                    Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", min_tabel_value);
                    intent.putExtra("Group_Id", group_id);
                    intent.putExtra("Position", positionPoolrummy);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", poolamount);
                    intent.putExtra("pointValue", point_Value);
                    ((Activity) context).startActivityForResult(intent, 1);
                } else if(game_type_.equals("Deal Rummy")){
                    // Deal Rummy uses the same steps and request code as Point Rummy.
                    boolean valuePresent = false;
                    int positionDealrummy = 0;
                    MultiTable mt = new MultiTable();
                    mt.table_id = group_id;
                    mt.game_type = game_type_;
                    mt.table_min_entry = min_tabel_value;
                    mt.table_type=gameType;
                    mt.table_capacity = size_of_table;
                    mt.table_name = table_name;
                    mt.poolamount=poolamount;
                    mt.pointvalue=point_Value;
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if ((Constants.number_of_table_joined.get(i).table_id).equals(mt.table_id)) {
                                positionDealrummy = i;
                                valuePresent = true;
                                break;
                            }
                        }
                        if (!valuePresent) {
                            Constants.number_of_table_joined.add(mt);
                            positionDealrummy = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(mt);
                        positionDealrummy = Constants.number_of_table_joined.size() - 1;
                    }

                    // Position carries the index computed just above for this table.
                    Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                    intent.putExtra("Min_Table_Value", min_tabel_value);
                    intent.putExtra("Group_Id", group_id);
                    intent.putExtra("Position", positionDealrummy);
                    intent.putExtra("Table_Name", table_name);
                    intent.putExtra("Pool_Amount", poolamount);
                    intent.putExtra("pointValue", point_Value);
                    ((Activity) context).startActivityForResult(intent, 2);
                } else {
                    // Handles every game type not matched above, Papplu Rummy included.
                    boolean valuePresent=false;
                    int positionPappluRammy = 0;
                    MultiTable mt1 = new MultiTable();
                    mt1.table_id = group_id;
                    mt1.game_type = game_type_;
                    mt1.table_min_entry = min_tabel_value;
                    mt1.table_type=gameType;
                    mt1.table_capacity = size_of_table;
                    mt1.table_name = table_name;
                    mt1.poolamount=poolamount;
                    mt1.pointvalue=point_Value;
                    /*************** This code for use Multiple table ******************/
                    if (Constants.number_of_table_joined.size() > 0) {
                        for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                            if ((Constants.number_of_table_joined.get(i).table_id).equals(mt1.table_id)) {
                                positionPappluRammy = i;
                                valuePresent = true;
                                break;
                            }
                        }
                        if (!valuePresent) {
                            Constants.number_of_table_joined.add(mt1);
                            positionPappluRammy = Constants.number_of_table_joined.size() - 1;
                        }
                    } else {
                        Constants.number_of_table_joined.add(mt1);
                        positionPappluRammy = Constants.number_of_table_joined.size() - 1;
                    }
                    /*************** This code for use Multiple table ******************/
                    Intent i = new Intent(context, CashPlayerBaseActivity.class);
                    // Same extras as the other branches, so the started activity reads them the
                    // same way whatever the game type.
                    i.putExtra("Min_Table_Value",min_tabel_value);
                    i.putExtra("Group_Id", group_id);
                    i.putExtra("Position", positionPappluRammy);
                    i.putExtra("Table_Name", table_name);
                    i.putExtra("Pool_Amount", poolamount);
                    i.putExtra("pointValue", point_Value);
                    ((Activity) context).startActivityForResult(i,2);
                }
            }
        });
    }

    /**
     * Shows "-" when the value is "0", empty or the literal text "null", and otherwise shows it
     * unchanged. For example "0" shows as "-" and "25" as "25". val itself must not be null.
     */
    private void setValue(TextView tv, String val) {

        if (val.equals("0") || val.equals("") || val.equals("null"))
            tv.setText("-");
        else
            tv.setText(val);
    }

    @Override
    public int getItemCount() {
        // The count includes the heading row at position 0.
        return gametableList.size();
    }

    /**
     * Replaces the list by reference and redraws every row, with no item-level change
     * notifications.
     */
    public void updateList(List<CashPointRummyTableDetail> list) {
        gametableList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds the views of one row for reuse across bindings.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        TextView table_name, game_type, point_value, min_entry, status, player_capacity;
        Button join;
        LinearLayout pointValueLinear;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            // The container around the point value, which onBindViewHolder makes visible for the
            // game types it handles.
            pointValueLinear = (LinearLayout) itemView.findViewById(R.id.pointValueLinear);

            table_name = (TextView) itemView.findViewById(R.id.txt_table_name);
            game_type = (TextView) itemView.findViewById(R.id.txt_game_type);
            point_value = (TextView) itemView.findViewById(R.id.txt_point_value);
            min_entry = (TextView) itemView.findViewById(R.id.txt_min_entry);
            status = (TextView) itemView.findViewById(R.id.txt_status);
            player_capacity = (TextView) itemView.findViewById(R.id.txt_player_capacity);

            // Its visibility and label are set on each bind, depending on the row position,
            // whether the table is full and the user id.
            join = (Button) itemView.findViewById(R.id.btn_join);
        }

    }
}
