/*
 * Binds a list of FreePointRummyTableDetail rows into a RecyclerView, showing each row's table id
 * and round id with a join button. Tapping join copies the row into a MultiTable and searches the
 * shared static list Constants.number_of_table_joined by table_id. It appends the table only when
 * no entry has that id, then sends the entry's index as the "Position" extra. Rows whose game is
 * "Free Game" (any case) open FreePlayerBaseActivity, and every other row opens
 * CashPlayerBaseActivity. Both are started for a result, so the context passed to the constructor
 * must be an Activity.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.CashGame.Activity.CashPlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Activity.FreePlayerBaseActivity;
import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

/**
 * One view type only; all per-row behaviour, including the join action, is set up in
 * onBindViewHolder.
 */
public class MyGameFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an immutable empty list and is replaced by the constructor's argument; the
     * caller's list reference is kept, so changes the caller makes to it show after a notify call.
     */
    List<com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail> gametableList = Collections.emptyList();


    /**
     * gametableList must be non-null, because its size is read for the console print before it is
     * stored.
     */
    public MyGameFragmentAdapter(Context context, List<com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail> gametableList) {
        this.context = context;
        System.out.println("AAAAAAA  " + gametableList.size());
        Log.e("Adapter", "Aaaaaaa :");
        // Built once from the given context and reused for every row in onCreateViewHolder.
        inflater = LayoutInflater.from(this.context);
        this.gametableList = gametableList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View v = inflater.inflate(R.layout.fragment_my_game1datashow, parent, false);
        MyHolder viewholder = new MyHolder(v);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder instances.
        final MyHolder myHolder = (MyHolder) holder;
        // Declared final so the anonymous listener below can capture this row item; its fields are
        // read when the button is tapped, not at bind time.
        final com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail gametable = gametableList.get(position);
        myHolder.txt_table_id.setText(gametable.table_id);
        myHolder.txt_round_no.setText(gametable.round_id);
        // A fresh listener is set on every bind, replacing the one left from the item the holder
        // showed before, so a recycled row joins the table it currently displays.
        myHolder.txt_action_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's fields are copied into locals at tap time, so the values sent reflect
                // the row object as it is when tapped.
                String min_entry = gametable.min_entry;
                String player_capacity = gametable.player_capacity;
                String table_id = gametable.table_id;
                String game_type = gametable.game_type;
                String game = gametable.game;
                String table_name = gametable.table_name;
                String pool = gametable.pool;
                String point_value = gametable.point_value;
                // Logged at error level under the tag PoolAmount each time join is tapped.
                Log.e("PoolAmount",pool );

                // The case-insensitive match on game picks the free branch, and any other value
                // goes to the cash branch; game must be non-null or the tap throws a
                // NullPointerException. Inside each branch game_type is compared case-sensitively
                // with three names and then falls to a final else. All four free sub-branches run
                // identical steps with request code 1, so game_type only changes what is stored in
                // MultiTable.game_type.
                if (gametable.game.equalsIgnoreCase("Free Game")) {
                    if (game_type.equals("Point Rummy")) {
                        // Snapshot of the row for the shared list; the row's game value is stored
                        // as table_type and min_entry as table_min_entry.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        // oldItem records whether a table with this table_id is already in the
                        // shared list; poss ends as that entry's index or the index of the newly
                        // appended table.
                        Boolean oldItem = false;
                        int poss = 0;
                        // With an empty shared list the else branch appends directly, which gives
                        // the same result as the loop finding no match.
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                // Matching is by table_id alone with case-sensitive equals, and a
                                // found entry is not updated, so it keeps the values from its
                                // first join; every stored entry needs a non-null table_id. For
                                // example, with entries for ids "7" and "9", tapping the row for
                                // "9" stops at i = 1, sets poss = 1 and adds nothing.
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                // No match: the table goes to the end, so its index is the last
                                // one; a list of size 2 grows to 3 and poss becomes 2.
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        // Group_Id carries the table_id and Position the index of this table in
                        // Constants.number_of_table_joined; the activity is started with request
                        // code 1, which is returned to the hosting Activity's onActivityResult.
                        Intent intent = new Intent(context, FreePlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 1);
                    } else if (game_type.equals("Pool Rummy")) {
                        // Same lookup-or-append and the same extras and request code 1 as the free
                        // Point Rummy branch; only the stored game_type differs.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        Intent intent = new Intent(context, FreePlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 1);
                    } else if (game_type.equals("Deal Rummy")) {
                        // Deal Rummy under a free game follows the same steps and opens
                        // FreePlayerBaseActivity with request code 1.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        Intent intent = new Intent(context, FreePlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 1);
                    } else {
                        // Any other game_type under a free game takes the same path as the named
                        // types.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        Intent intent = new Intent(context, FreePlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 1);
                    }
                } else {
                    // Paid tables use the same lookup-or-append on the shared list as free tables,
                    // so one list holds both kinds, keyed only by table_id.
                    if (game_type.equals("Point Rummy")) {
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        // Opens CashPlayerBaseActivity with the same six extras as the free branch
                        // and request code 2.
                        Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 2);
                    } else if (game_type.equals("Pool Rummy")) {
                        // Same steps as cash Point Rummy, but this branch starts
                        // CashPlayerBaseActivity with request code 1 rather than 2.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }

                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 1);
                    } else if (game_type.equals("Deal Rummy")) {
                        // Deal Rummy in the cash branch starts CashPlayerBaseActivity with request
                        // code 2.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }

                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        ((Activity) context).startActivityForResult(intent, 2);
                    } else {
                        // Remaining cash game types run the same lookup and use request code 2.
                        MultiTable table = new MultiTable();
                        table.table_id = table_id;
                        table.game_type = game_type;
                        table.table_min_entry = min_entry;
                        table.table_type = game;
                        table.table_capacity = player_capacity;
                        table.table_name = table_name;
                        table.poolamount = pool;
                        table.pointvalue =  point_value;
                        Boolean oldItem = false;
                        int poss = 0;
                        if (Constants.number_of_table_joined.size() > 0) {
                            for (int i = 0; i < Constants.number_of_table_joined.size(); i++) {
                                if (Constants.number_of_table_joined.get(i).table_id.equals(table.table_id)) {
                                    oldItem = true;
                                    poss = i;
                                    break;
                                }


                            }

                            if (oldItem == false) {
                                Constants.number_of_table_joined.add(table);
                                poss = Constants.number_of_table_joined.size() - 1;
                            }


                        } else {
                            Constants.number_of_table_joined.add(table);
                            poss = Constants.number_of_table_joined.size() - 1;
                        }

                        Intent intent = new Intent(context, CashPlayerBaseActivity.class);
                        intent.putExtra("Min_Table_Value", min_entry);
                        intent.putExtra("Group_Id", table_id);
                        intent.putExtra("Position", poss);
                        intent.putExtra("Table_Name", table_name);
                        intent.putExtra("Pool_Amount", pool);
                        intent.putExtra("pointValue", point_value);
                        // Only this branch adds the gameType extra, set to the literal "Cash"; the
                        // other branches leave it absent from the intent.
                        intent.putExtra("gameType", "Cash");
                        ((Activity) context).startActivityForResult(intent, 2);
                    }
                }
            }
        });
    }


    /******** Size of the passed list ************/
    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return gametableList.size() ;
    }

    /**
     * Present to satisfy the implemented View.OnClickListener interface; the body does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Inner holder that looks up the three row views once per inflated row, so binding does not
     * repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView txt_table_id;
        TextView txt_round_no;
        Button txt_action_join;

        // create constructor to get widget reference
        public MyHolder(View itemView) {
            super(itemView);
            // These ids must exist in fragment_my_game1datashow; a missing id leaves the field
            // null and the first bind then throws.
            txt_table_id = (TextView) itemView.findViewById(R.id.txt_table_id);
            txt_round_no = (TextView) itemView.findViewById(R.id.txt_round_no);
            // The cast requires the view with this id to be a Button, otherwise construction of
            // the holder fails.
            txt_action_join = (Button) itemView.findViewById(R.id.txt_action_join);

        }

    }
}
