/*
 * Builds one game-table fragment for each pager tab from the shared
 * Constants.number_of_table_joined list. It picks one of eight fragment classes from three fields
 * of each MultiTable: the table type (free or cash), the capacity ("2" or "6") and the game type
 * (Papplu Rummy or anything else). The pager asks getCount for the number of tabs and then calls
 * getItem for a position, and getItem reads the list entry at that same index. The list must
 * therefore already hold the joined tables, in tab order, before the pager is wired up. Every
 * chosen fragment gets the same six string arguments, and the pool amount given to the constructor
 * is shared by all tabs.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPappluSixPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPappluTwoPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPointSixPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.CashGame.Fragments.CashPointTwoPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePappluSixPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePappluTwoPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePointSixPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments.FreePointTwoPlayerGameFragment;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab count reported to the pager. It is not checked against the joined-table list, so it must
     * not exceed that list's size, or getItem would index past its end.
     */
    int mNumOfTabs;
    /**
     * One value shared by every tab; only the text before its first space is passed on to each
     * fragment.
     */
    String poolAmount = "";


    /**
     * Both values are fixed for the adapter's life; a different tab count or pool amount needs a
     * new adapter.
     */
    public PagerAdapter(FragmentManager fm, int NumOfTabs, String poolAmount) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.poolAmount = poolAmount;

    }

    @Override
    public Fragment getItem(int position) {

        // The position is used directly as an index into the joined-table list, so tab 0 shows the
        // first joined table.
        MultiTable multiTable = Constants.number_of_table_joined.get(position);
        // Returned when no branch matches, such as a table type other than "Free Game" or "Cash
        // Game" or a capacity other than "2" or "6"; it is a bare fragment with no arguments.
        Fragment fragment = new Fragment();
        Bundle mBundle;

        // Table type and capacity are compared case-sensitively, but game type below ignores case.
        // So "papplu rummy" still selects a Papplu fragment, while "free game" falls through to
        // the bare fragment.
        if(multiTable.table_type.equals("Free Game")){

            if(multiTable.table_capacity.equals("2")){

                // Any game type other than Papplu Rummy, ignoring case, gets the Point fragment of
                // the same capacity.
                if(multiTable.game_type.equalsIgnoreCase("Papplu Rummy")){
                    fragment = new FreePappluTwoPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id);
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type", multiTable.game_type);
                    // Splitting on a space keeps only the leading token, so "250 chips" becomes
                    // "250". A value with no space is passed whole, and an empty string stays
                    // empty.
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                    mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);

                } else {
                    // Every branch fills the same six keys from the same fields, and only the
                    // fragment class differs. A key that is added or renamed here needs the same
                    // change in all eight branches to keep the arguments alike across fragments.
                    fragment = new FreePointTwoPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id);
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type", multiTable.game_type );
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);
                }

            } else if(multiTable.table_capacity.equals("6")){

                if(multiTable.game_type.equalsIgnoreCase("Papplu Rummy")){
                    fragment = new FreePappluSixPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id );
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type",  multiTable.game_type);
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);

                } else {
                    fragment = new FreePointSixPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id );
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type",  multiTable.game_type);
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);

                }

            }
        } else if(multiTable.table_type.equals("Cash Game")){

            if(multiTable.table_capacity.equals("2")){

                if(multiTable.game_type.equalsIgnoreCase("Papplu Rummy")){
                    fragment = new CashPappluTwoPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id);
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type", multiTable.game_type);
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);

                } else {
                    fragment = new CashPointTwoPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id);
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type", multiTable.game_type);
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);
                }

            } else if(multiTable.table_capacity.equals("6")){

                if(multiTable.game_type.equalsIgnoreCase("Papplu Rummy")){
                    fragment = new CashPappluSixPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id );
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type", multiTable.game_type );
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);
                } else {
                    fragment = new CashPointSixPlayerGameFragment();
                    mBundle = new Bundle();
                    mBundle.putString("Group_Id", multiTable.table_id );
                    mBundle.putString("Min_Table_Value", multiTable.table_min_entry);
                    mBundle.putString("Game_Type", multiTable.game_type );
                    mBundle.putString("POOL_AMOUNT", poolAmount.split(" ")[0]);
                    mBundle.putString("Table_Name", multiTable.table_name);
                     mBundle.putString("pointValue", multiTable.pointvalue);
                    fragment.setArguments(mBundle);
                }

            }
        }

        // FragmentPagerAdapter calls getItem only when it has no fragment yet for a position, so
        // the arguments set here stay fixed for that tab's fragment while it is kept.
        return fragment;
    }

    @Override
    public int getCount() {
        // Comes from the constructor, not from the joined-table list's current size.
        return mNumOfTabs;
    }
}
