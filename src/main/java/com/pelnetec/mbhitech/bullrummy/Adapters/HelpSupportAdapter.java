/*
 * Lists help-support tickets in a RecyclerView. Each row shows a serial number starting at 1, the
 * subject, the message, the last reply and the status, and turns a salmon colour when the ticket
 * has unread messages. The row's view button opens HelpSupportDetailsActivity with the ticket's
 * id, status, message and creation date as extras. Each holder saves its row's original background
 * when it is created, so a recycled row that was tinted can be restored.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter.FreePointRummyTableDetail;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.HelpSupport;
import com.pelnetec.mbhitech.bullrummy.HelpSupportDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.R;

import java.util.Collections;
import java.util.List;

public class HelpSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    List<HelpSupport> helpSupportList = Collections.emptyList();
    FreePointRummyTableDetail current;
    int currentPos = 0;
    private Context context;
    LinearLayout linear_help_support;


    public HelpSupportAdapter(Context context, List<HelpSupport> helpSupportList) {
        this.context = context;
        // helpSupportList must be non-null, since its size is read immediately.
        System.out.println("AAAAAAA  " + helpSupportList.size());
        inflater = LayoutInflater.from(context);
        this.helpSupportList = helpSupportList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.helpsupportlist, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Get current position item and set to text view
        final HelpSupport current = helpSupportList.get(position);
        final MyHolder myholder = (MyHolder) holder;
        // Set on every bind, so a recycled row is shown whatever state it held before.
        myholder.linear_help_support.setVisibility(View.VISIBLE);


        myholder.trno.setText(String.valueOf(position + 1));
        myholder.subject.setText(current.subject);
        myholder.message.setText(current.message);
        myholder.lastReply.setText(current.lastreply);
        myholder.status.setText(current.statuss);
        // Highlight tickets with unread replies
        if ( current.unreadMessageCount!=null && !(current.unreadMessageCount.equalsIgnoreCase("0")))
        {
            // Any count other than null or "0" counts as unread; for example "3" tints the row,
            // and the colour string is parsed on each bind.
            myholder.linear_help_support.setBackgroundColor(Color.parseColor("#f69988"));
        }
        else
        {
            // Holders are recycled, so without this restore a row that once showed an unread
            // ticket would keep the tint; setBackgroundDrawable is the older name for
            // setBackground.
            myholder.linear_help_support.setBackgroundDrawable(myholder.defaultBackground);
        }
        // A new listener replaces the previous one on each bind. At click time it reads the extras
        // from the list using the position captured when the row was bound.
        myholder.view_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent nextScreen = new Intent(context, HelpSupportDetailsActivity.class);
                nextScreen.putExtra("id", helpSupportList.get(position).id);
                nextScreen.putExtra("status", helpSupportList.get(position).statuss);
                nextScreen.putExtra("message", helpSupportList.get(position).message);

                nextScreen.putExtra("createDate", helpSupportList.get(position).created_date);

                context.startActivity(nextScreen);
            }
        });
    }

    /**
     * Shows "-" for "0", for the empty string or for the literal text "null", and the value
     * otherwise; val itself must not be null.
     */
    private void setValue(TextView txtView, String val) {
        if (!(val.equals("0") || val.equals("") || val.equals("null"))) {
            txtView.setText(val);
        } else {
            txtView.setText("-");
        }
    }


    @Override
    public int getItemCount() {
        return helpSupportList.size();
    }


    private class MyHolder extends RecyclerView.ViewHolder {

        TextView trno, subject, message, lastReply, status;
        Button view_message;
        LinearLayout linear_help_support;
        Drawable defaultBackground;


        public MyHolder(View itemView) {
            super(itemView);
            trno = (TextView) itemView.findViewById(R.id.trno);
            subject = (TextView) itemView.findViewById(R.id.subject);
            message = (TextView) itemView.findViewById(R.id.message);
            lastReply = (TextView) itemView.findViewById(R.id.lastReply);
            status = (TextView) itemView.findViewById(R.id.status);
            view_message = (Button) itemView.findViewById(R.id.viewMessage);
            linear_help_support = (LinearLayout) itemView.findViewById(R.id.linear_help_support);
            // Captured once per holder, before any bind changes the colour, so this is the
            // layout's own background.
            defaultBackground = linear_help_support.getBackground();
        }

    }

    @Override
    public void onClick(View v) {

    }
}
