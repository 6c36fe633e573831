/*
 * Drives an expandable navigation list. Group rows come from a list of header titles, each matched
 * to an icon by its position, and child rows are looked up in a map keyed by that header's title.
 * getChild and getChildrenCount both go from header index to title to child list, so every header
 * needs a map entry or those calls throw. Only group 0 shows its child rows; the other groups
 * still report children but set them to GONE.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnetec.mbhitech.bullrummy.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Icons match groups by index, so the array needs at least as many entries as there are
     * headers (17 here); the seventh and eighth groups share one image.
     */
    int[] images = {R.drawable.my_account, R.drawable.game_loby, R.drawable.tournament_game, R.drawable.tournament_transaction,
            R.drawable.bonus, R.drawable.add_cashh, R.drawable.refer, R.drawable.refer, R.drawable.tickets,
            R.drawable.promotions, R.drawable.help, R.drawable.terms, R.drawable.privacy_policy, R.drawable.how_to_play,
            R.drawable.withdrawal_policy_icon, R.drawable.contact_us_icon, R.drawable.logout};

    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and since hasStableIds returns false the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled convertView keeps the visibility and text from its last binding, which is why
        // both branches below set visibility explicitly.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so root layout params from the XML are not applied.
            convertView = infalInflater.inflate(R.layout.drawer_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);


        // Only the first group shows its child rows
        if (groupPosition == 0) {
            txtListChild.setVisibility(View.VISIBLE);
            txtListChild.setText(childText);
        } else {
            txtListChild.setVisibility(View.GONE);

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the full child count even for groups whose rows are hidden.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Inflates the group layout only when there is no view to recycle.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        ImageView Img = (ImageView) convertView.findViewById(R.id.drawerIcon);
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);
        // groupPosition indexes images directly, so a header list longer than 17 throws
        // ArrayIndexOutOfBoundsException here.
        Img.setImageResource(images[groupPosition]);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, including the hidden ones outside group 0.
        return true;
    }

}
