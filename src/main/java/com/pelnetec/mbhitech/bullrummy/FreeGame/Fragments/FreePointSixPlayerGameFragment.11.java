package com.pelnetec.mbhitech.bullrummy.FreeGame.Fragments;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.GetterSetter.AssignedCards;
import com.pelnetec.mbhitech.bullrummy.R;
import com.squareup.picasso.Picasso;
import java.util.List;

public class FreePointSixPlayerGameFragment extends Fragment implements View.OnClickListener ,View.OnTouchListener{

    RelativeLayout card_back_layout;
    ImageView card_image_button;
    Button click;
    Button discard;
    Button drop;
    Button finish;
    ImageView finish_card;
    ImageView flip_card;
    Button group;
    RelativeLayout initial_card_layout;
    ImageView joker_card;
    ImageView open_card;
    RelativeLayout open_card_layout;
    ImageView showAnimatedCard;
    ImageView side_discard;
    String side_joker;
    Button sort;
    View touchView;
    int group_no;
    int total_card_size;
    int group_size;
    int group_count;
    int grpNo;
    List<AssignedCards> openCardsList;
    List<AssignedCards> selectedCardsList;
    AssignedCards recentSelectedCards;
    int pureSequenceCount;
    int impureSequenceCount;

    /**
     * Lays out the player's cards in up to seven groups, marks jokers, shows each
     * group's status and refreshes the open card, joker card and action buttons.
     */
    private void showSortCard(List<AssignedCards> cardsSuitCList,List<AssignedCards> cardsSuitHList
            ,List<AssignedCards> cardsSuitDList,List<AssignedCards> cardsSuitSList
            ,List<AssignedCards> GroupStatus5List,List<AssignedCards> GroupStatus6List
            ,List<AssignedCards> GroupStatus7List){

        initial_card_layout.setVisibility(View.GONE);
        card_back_layout.setVisibility(View.VISIBLE);
        card_back_layout.removeAllViews();
        set_visibility();
        group_no=0;
        group_size=0;
        grpNo=0;
        pureSequenceCount =0;
        impureSequenceCount=0;

        group_count=0;
        total_card_size=cardsSuitCList.size()+cardsSuitHList.size()+cardsSuitDList.size()+ cardsSuitSList.size();

        total_card_size += GroupStatus5List.size();
        total_card_size += GroupStatus6List.size();
        total_card_size += GroupStatus7List.size();

        LinearLayout lin=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linny=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lin.setLayoutParams(linny);

        RelativeLayout react=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        react.setLayoutParams(reactParam);

        LinearLayout linCheckGroup=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linnyCheckGroup=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linCheckGroup.setLayoutParams(linnyCheckGroup);
        linCheckGroup.setOrientation(LinearLayout.VERTICAL);

        linCheckGroup.setGravity(android.R.attr.bottom);
        linCheckGroup.setId(1);

        LinearLayout.LayoutParams linCheckParam=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        linCheckParam.gravity=Gravity.CENTER_HORIZONTAL;

        LinearLayout linlayout=new LinearLayout(getActivity());
        linlayout.setLayoutParams(linCheckParam);
        linlayout.setOrientation(LinearLayout.HORIZONTAL);
        linlayout.setPadding(10,10,10,10);
        LinearLayout.LayoutParams linsParam=new LinearLayout.LayoutParams(30,30);
        linsParam.gravity=Gravity.CENTER_HORIZONTAL;

        ImageView imaReact=new ImageView(getActivity());
        imaReact.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParam.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatus=new TextView(getActivity());
        textViewStatus.setLayoutParams(textLayoutParam);
        textViewStatus.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatus.setTextSize(10);
        textViewStatus.setGravity(Gravity.CENTER);

        String sideJook=side_joker.split("\\.")[0];
        int sideJokVal=Integer.parseInt(sideJook);

        String sideJerVal="";
        if(sideJokVal<=4){
            sideJerVal="Ace";
        }else if(sideJokVal>4 && sideJokVal<=8){
            sideJerVal="King";
        }else if(sideJokVal>8 && sideJokVal<=12){
            sideJerVal="Queen";
        }else if(sideJokVal>12 && sideJokVal<=16){
            sideJerVal="Jack";
        }else if(sideJokVal>16 && sideJokVal<=20){
            sideJerVal="Ten";
        }else if(sideJokVal>20 && sideJokVal<=24){
            sideJerVal="Nine";
        }else if(sideJokVal>24 && sideJokVal<=28){
            sideJerVal="Eight";
        }else if(sideJokVal>28 && sideJokVal<=32){
            sideJerVal="Seven";
        }else if(sideJokVal>32 && sideJokVal<=36){
            sideJerVal="Six";
        }else if(sideJokVal>36 && sideJokVal<=40){
            sideJerVal="Five";
        }else if(sideJokVal>40 && sideJokVal<=44){
            sideJerVal="Four";
        }else if(sideJokVal>44 && sideJokVal<=48){
            sideJerVal="Three";
        }else if(sideJokVal>48 && sideJokVal<=52){
            sideJerVal="Two";
        }else if(sideJokVal==53){
            sideJerVal="Black Joker";
        }else if(sideJokVal==54){
            sideJerVal="Red Joker";
        }

        String Suit_C= getGroupStatus(cardsSuitCList, sideJerVal);
        String Suit_H= getGroupStatus(cardsSuitHList, sideJerVal);
        String Suit_D= getGroupStatus(cardsSuitDList, sideJerVal);
        String Suit_S= getGroupStatus(cardsSuitSList, sideJerVal);

        String group5 = getGroupStatus(GroupStatus5List, sideJerVal);
        String group6 = getGroupStatus(GroupStatus6List, sideJerVal);
        String group7 = getGroupStatus(GroupStatus7List, sideJerVal);

        ImageView add_here=new ImageView(getActivity());
        Drawable trans = getResources().getDrawable(R.drawable.rounded_blue_button);
        Drawable bg_oreb = getResources().getDrawable(R.drawable.rounded_transperent_button);

        add_here.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        ImageView add_hereH=new ImageView(getActivity());
        ImageView add_hereD=new ImageView(getActivity());
        ImageView add_hereS=new ImageView(getActivity());
        ImageView add_hereG5=new ImageView(getActivity());
        ImageView add_hereG6=new ImageView(getActivity());
        ImageView add_hereG7=new ImageView(getActivity());


        if(cardsSuitCList.size()>0){

            group_size++;
            grpNo=1;
            int count=0;

            for(int i1=0;i1< cardsSuitCList.size();i1++){
                final AssignedCards use = cardsSuitCList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=1;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+100);

                card_image_button.setTag("C:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                react.addView(card_image_button);

                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+100);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+100);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    react.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }

                final int i14 = i1;
                final RelativeLayout relativeLayout = react;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();

                        switch (action){
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","CX:"+xAxis+"CY:"+yAxis);
                                break;

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitCList,1,i14);

                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","CX Up: "+xAxis+"CY Up:"+yAxis);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }

            if(Suit_C.equalsIgnoreCase("PURE")){
                textViewStatus.setText(Suit_C);
                linlayout.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_C.equalsIgnoreCase("")){
                textViewStatus.setText("Inavlid ("+String.valueOf(count)+")");
                linlayout.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_C.equalsIgnoreCase("SET")){
                     linlayout.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayout.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatus.setText(Suit_C);
            }else {
                textViewStatus.setText(Suit_C+"("+count+")");
                linlayout.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayout.addView(textViewStatus);
            linCheckGroup.addView(react);
            linCheckGroup.setOnDragListener(new MyDragListener());
            lin.addView(linCheckGroup);
        }
        RelativeLayout reactHeart=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactHeartParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactHeartParam.leftMargin=20;
        reactHeart.setLayoutParams(reactHeartParam);

        LinearLayout linHearts=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linHearts1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linHearts.setLayoutParams(linHearts1);
        linHearts.setOrientation(LinearLayout.VERTICAL);

        linHearts.setGravity(android.R.attr.bottom);
        linHearts.setId(2);
        LinearLayout.LayoutParams layoutParamsHearts=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsHearts.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsHearts.leftMargin=20;

        LinearLayout linlayoutHeart=new LinearLayout(getActivity());
        linlayoutHeart.setLayoutParams(layoutParamsHearts);
        linlayoutHeart.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutHeart.setPadding(10,10,10,10);

        ImageView imaReactHeart=new ImageView(getActivity());
        imaReactHeart.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutParam1=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParam1.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatushearts=new TextView(getActivity());
        textViewStatushearts.setLayoutParams(textLayoutParam1);
        textViewStatushearts.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatushearts.setGravity(Gravity.CENTER);
        textViewStatushearts.setTextSize(10);


        add_hereH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(cardsSuitHList.size()>0){

            group_size++;
            grpNo=2;

            int count=0;

            for(int i1=0;i1< cardsSuitHList.size();i1++){
                final AssignedCards use = cardsSuitHList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=2;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+200);
                card_image_button.setTag("H:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactHeart.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+200);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+200);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactHeart.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactHeart;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();
                        switch (action){
                            case MotionEvent.ACTION_MOVE:
                                Log.i("TwoPlayerGameActivity","HX: "+xAxis+"HY: "+yAxis);
                                break;

                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitHList,2,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","HX Up: "+xAxis+"HY Up:"+yAxis);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(Suit_H.equalsIgnoreCase("PURE")){
                textViewStatushearts.setText(Suit_H);
                linlayoutHeart.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_H.equalsIgnoreCase("")){
                textViewStatushearts.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutHeart.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_H.equalsIgnoreCase("SET")){
                     linlayoutHeart.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayoutHeart.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatushearts.setText(Suit_H);
            }else {
                textViewStatushearts.setText(Suit_H+"("+count+")");
                linlayoutHeart.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutHeart.addView(textViewStatushearts);
            linHearts.addView(reactHeart);
            linHearts.setOnDragListener(new MyDragListener());
            lin.addView(linHearts);
        }
        RelativeLayout reactDiamond=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactDiamondParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactDiamondParam.leftMargin=20;
        reactDiamond.setLayoutParams(reactDiamondParam);

        LinearLayout linDiamond=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linDiamonds=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linDiamond.setLayoutParams(linDiamonds);
        linDiamond.setOrientation(LinearLayout.VERTICAL);

        linDiamond.setGravity(android.R.attr.bottom);
        linDiamond.setId(3);
        LinearLayout.LayoutParams layoutParamsDiamond=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsDiamond.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsDiamond.leftMargin=20;

        final LinearLayout linlayoutDiamond=new LinearLayout(getActivity());
        linlayoutDiamond.setLayoutParams(layoutParamsDiamond);
        linlayoutDiamond.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutDiamond.setPadding(10,10,10,10);

        ImageView imaReactDiamond=new ImageView(getActivity());
        imaReactDiamond.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutDiamondParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutDiamondParam.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusDiamond=new TextView(getActivity());
        textViewStatusDiamond.setLayoutParams(textLayoutDiamondParam);
        textViewStatusDiamond.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusDiamond.setGravity(Gravity.CENTER);
        textViewStatusDiamond.setTextSize(10);

        add_hereD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(cardsSuitDList.size()>0){

            group_size++;
            grpNo=3;

            int count=0;

            for(int i1=0;i1< cardsSuitDList.size();i1++){
                final AssignedCards use = cardsSuitDList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=3;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }

                int point1 =Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+300);
                card_image_button.setTag("D:"+i1);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);
                card_image_button.setLayoutParams(card_layout_param);
                reactDiamond.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+300);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+300);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactDiamond.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactDiamond;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitDList,3,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }
                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","DX: "+xAxis+"DY:"+yAxis);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(Suit_D.equalsIgnoreCase("PURE")){
                textViewStatusDiamond.setText(Suit_D);
                linlayoutDiamond.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_D.equalsIgnoreCase("")){
                textViewStatusDiamond.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutDiamond.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_D.equalsIgnoreCase("SET")){
                     linlayoutDiamond.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayoutDiamond.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatusDiamond.setText(Suit_D);
            }else {
                textViewStatusDiamond.setText(Suit_D+"("+count+")");
                linlayoutDiamond.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutDiamond.addView(textViewStatusDiamond);
            linDiamond.addView(reactDiamond);
            linDiamond.setOnDragListener(new MyDragListener());
            lin.addView(linDiamond);
        }
        RelativeLayout reactSpade=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactSpadeParam=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactSpadeParam.leftMargin=20;
        reactSpade.setLayoutParams(reactSpadeParam);

        LinearLayout linSpade=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linSpades=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linSpade.setLayoutParams(linSpades);
        linSpade.setOrientation(LinearLayout.VERTICAL);

        linSpade.setGravity(android.R.attr.bottom);
        linSpade.setId(4);
        LinearLayout.LayoutParams layoutParamsSpade=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsSpade.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsSpade.leftMargin=20;

        LinearLayout linlayoutSpade=new LinearLayout(getActivity());
        linlayoutSpade.setLayoutParams(layoutParamsSpade);
        linlayoutSpade.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutSpade.setPadding(10,10,10,10);

        ImageView imaReactSpade=new ImageView(getActivity());
        imaReactSpade.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutSpadeParam=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutSpadeParam.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusSpade=new TextView(getActivity());
        textViewStatusSpade.setLayoutParams(textLayoutSpadeParam);
        textViewStatusSpade.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusSpade.setGravity(Gravity.CENTER);
        textViewStatusSpade.setTextSize(10);

        add_hereS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(cardsSuitSList.size()>0){

            group_size++;
            grpNo=4;
            int count=0;
            for(int i1=0;i1< cardsSuitSList.size();i1++){
                final AssignedCards use = cardsSuitSList.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=4;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+400);
                card_image_button.setTag("S:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactSpade.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+400);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+400);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactSpade.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactSpade;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        float xAxis = motionEvent.getX();
                        float yAxis = motionEvent.getY();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,cardsSuitSList,4,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","SX: "+xAxis+"SY:"+yAxis);

                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(Suit_S.equalsIgnoreCase("PURE")){
                textViewStatusSpade.setText(Suit_S);
                linlayoutSpade.setBackgroundResource(R.drawable.valid_seq_background);
             } else if(Suit_S.equalsIgnoreCase("")){
                textViewStatusSpade.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutSpade.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                 if(Suit_S.equalsIgnoreCase("SET")){
                     linlayoutSpade.setBackgroundResource(R.drawable.set_seq_background);
                 }else {
                     linlayoutSpade.setBackgroundResource(R.drawable.valid_seq_background);
                 }
                textViewStatusSpade.setText(Suit_S);
            }else {
                textViewStatusSpade.setText(Suit_S+"("+count+")");
                linlayoutSpade.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutSpade.addView(textViewStatusSpade);
            linSpade.addView(reactSpade);
            linSpade.setOnDragListener(new MyDragListener());
            lin.addView(linSpade);
        }
        RelativeLayout reactG5=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams G5param=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        G5param.leftMargin=20;
        reactG5.setLayoutParams(G5param);

        LinearLayout linG5=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linG5s=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linG5.setLayoutParams(linG5s);
        linG5.setOrientation(LinearLayout.VERTICAL);

        linG5.setGravity(android.R.attr.bottom);
        linG5.setId(5);
        LinearLayout.LayoutParams layoutParamsG5=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsG5.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsG5.leftMargin=20;

        final LinearLayout linlayoutG5=new LinearLayout(getActivity());
        linlayoutG5.setLayoutParams(layoutParamsG5);
        linlayoutG5.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutG5.setPadding(10,10,10,10);

        ImageView imaReactG5=new ImageView(getActivity());
        imaReactG5.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutG5Param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutG5Param.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusG5=new TextView(getActivity());
        textViewStatusG5.setLayoutParams(textLayoutG5Param);
        textViewStatusG5.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusG5.setGravity(Gravity.CENTER);
        textViewStatusG5.setTextSize(10);

        add_hereG5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(GroupStatus5List.size()>0){

            group_size++;
            grpNo=5;

            int count=0;

            for(int i1=0;i1< GroupStatus5List.size();i1++){
                final AssignedCards use = GroupStatus5List.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=5;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+500);
                card_image_button.setTag("F:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactG5.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+500);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+500);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactG5.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactG5;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();

                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,GroupStatus5List,5,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                Log.i("TwoPlayerGameActivity","5X: 168429245Y:16842925");
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(group5.equalsIgnoreCase("PURE")){
                textViewStatusG5.setText(group5);
                linlayoutG5.setBackgroundResource(R.drawable.valid_seq_background);
            } else if(group5.equalsIgnoreCase("")){
                textViewStatusG5.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutG5.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                if(group5.equalsIgnoreCase("SET")){
                    linlayoutG5.setBackgroundResource(R.drawable.set_seq_background);
                }else {
                    linlayoutG5.setBackgroundResource(R.drawable.valid_seq_background);
                }
                textViewStatusG5.setText(group5);
            }else {
                textViewStatusG5.setText(group5+"("+count+")");
                linlayoutG5.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutG5.addView(textViewStatusG5);
            linG5.addView(reactG5);
            linG5.setOnDragListener(new MyDragListener());
            lin.addView(linG5);
        }
        RelativeLayout reactG6=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactG6Param=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactG6Param.leftMargin=20;
        reactG6.setLayoutParams(reactG6Param);

        LinearLayout linG6=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linG6s=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linG6.setLayoutParams(linG6s);
        linG6.setOrientation(LinearLayout.VERTICAL);

        linG6.setGravity(android.R.attr.bottom);
        linG6.setId(6);
        LinearLayout.LayoutParams layoutParamsG6=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsG6.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsG6.leftMargin=20;

        final LinearLayout linlayoutG6=new LinearLayout(getActivity());
        linlayoutG6.setLayoutParams(layoutParamsG6);
        linlayoutG6.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutG6.setPadding(10,10,10,10);

        ImageView imaReactG6=new ImageView(getActivity());
        imaReactG6.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutG6Param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutG6Param.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusG6=new TextView(getActivity());
        textViewStatusG6.setLayoutParams(textLayoutG6Param);
        textViewStatusG6.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusG6.setGravity(Gravity.CENTER);
        textViewStatusG6.setTextSize(10);

        add_hereG6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(GroupStatus6List.size()>0){

            group_size++;
            grpNo=6;

            int count=0;

            for(int i1=0;i1< GroupStatus6List.size();i1++){
                final AssignedCards use = GroupStatus6List.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=6;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+600);
                card_image_button.setTag("Si:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactG6.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+600);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+600);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactG6.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactG6;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,GroupStatus6List,6,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(R.drawable.add_here);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(group6.equalsIgnoreCase("PURE")){
                textViewStatusG6.setText(group6);
                linlayoutG6.setBackgroundResource(R.drawable.valid_seq_background);
            } else if(group6.equalsIgnoreCase("")){
                textViewStatusG6.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutG6.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                if(group6.equalsIgnoreCase("SET")){
                    linlayoutG6.setBackgroundResource(R.drawable.set_seq_background);
                }else {
                    linlayoutG6.setBackgroundResource(R.drawable.valid_seq_background);
                }
                textViewStatusG6.setText(group6);
            }else {
                textViewStatusG6.setText(group6+"("+count+")");
                linlayoutG6.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutG6.addView(textViewStatusG6);
            linG6.addView(reactG6);
            linG6.setOnDragListener(new MyDragListener());
            lin.addView(linG6);
        }
        RelativeLayout reactG7=new RelativeLayout(getActivity());
        RelativeLayout.LayoutParams reactG7Param=new RelativeLayout.LayoutParams(RelativeLayout. LayoutParams.WRAP_CONTENT,RelativeLayout. LayoutParams.WRAP_CONTENT);
        reactG7Param.leftMargin=20;
        reactG7.setLayoutParams(reactG7Param);

        LinearLayout linG7=new LinearLayout(getActivity());
        LinearLayout.LayoutParams linG7s=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        linG7.setLayoutParams(linG7s);
        linG7.setOrientation(LinearLayout.VERTICAL);

        linG7.setGravity(android.R.attr.bottom);
        linG7.setId(7);
        LinearLayout.LayoutParams layoutParamsG7=new LinearLayout.LayoutParams(LinearLayout. LayoutParams.MATCH_PARENT,LinearLayout. LayoutParams.WRAP_CONTENT);
        layoutParamsG7.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsG7.leftMargin=20;

        final LinearLayout linlayoutG7=new LinearLayout(getActivity());
        linlayoutG7.setLayoutParams(layoutParamsG7);
        linlayoutG7.setOrientation(LinearLayout.HORIZONTAL);
        linlayoutG7.setPadding(10,10,10,10);

        ImageView imaReactG7=new ImageView(getActivity());
        imaReactG7.setLayoutParams(linsParam);

        LinearLayout.LayoutParams textLayoutG7Param=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutG7Param.gravity=Gravity.CENTER_HORIZONTAL;

        TextView textViewStatusG7=new TextView(getActivity());
        textViewStatusG7.setLayoutParams(textLayoutG7Param);
        textViewStatusG7.setTextColor(getActivity().getResources().getColor(R.color.white));
        textViewStatusG7.setGravity(Gravity.CENTER);
        textViewStatusG7.setTextSize(10);

        add_hereG7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        if(GroupStatus7List.size()>0){

            group_size++;
            grpNo=7;
            int count=0;

            for(int i1=0;i1< GroupStatus7List.size();i1++){
                final AssignedCards use = GroupStatus7List.get(i1);
                if(use.id.equals(recentSelectedCards.id)){
                    //Card found
                    group_no=7;
                }
                card_image_button = new ImageView(getActivity());

                RelativeLayout.LayoutParams card_layout_param=new RelativeLayout.LayoutParams(ViewGroup.
                        LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                card_layout_param.topMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_15);
                if(i1 !=0) {
                    card_layout_param.leftMargin = (int) getActivity().getResources().getDimension(R.dimen.dp_30) * i1;
                }else{
                    card_layout_param.leftMargin = 10;
                }
                int point1 = Integer.parseInt(use.id)-1;
                int point = point1;
                if(point>52 && point != 105){
                    point = point-53;
                }else if(point == 105){
                    point = 53;
                }
                card_image_button.setImageResource(imageArray[point]);
                card_image_button.setClickable(true);
                card_image_button.setId(i1+700);
                card_image_button.setTag("Se:"+i1);
                card_image_button.setLayoutParams(card_layout_param);
                card_image_button.setScaleType(ImageView.ScaleType.FIT_XY);

                reactG7.addView(card_image_button);
                Log.e("SideJooker",side_joker);
                if(use.name.equalsIgnoreCase(sideJerVal)){
                    ImageView imageView=new ImageView(getActivity());
                    RelativeLayout.LayoutParams imageParms=new RelativeLayout.LayoutParams( 50,50);
                    imageParms.addRule(RelativeLayout.ALIGN_BOTTOM,i1+700);
                    imageParms.addRule(RelativeLayout.ALIGN_LEFT,i1+700);
                    imageView.setLayoutParams(imageParms);
                    imageView.setImageResource(R.drawable.joker);
                    reactG7.addView(imageView);
                }else {
                    count+=Integer.parseInt(use.game_points);
                }
                final int i14 = i1;
                final RelativeLayout relativeLayout = reactG7;
                card_image_button.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int action = motionEvent.getAction();
                        switch (action){
                            case MotionEvent.ACTION_DOWN:
                                ClipData data = ClipData.newPlainText("", "");
                                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                                view.startDrag(data, shadowBuilder, view, 0);

                                touchView=view;
                                onCardSelectGroup(view,relativeLayout,GroupStatus7List,7,i14);
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;

                            // Calls when Finger Touch Ends, Releases, Ups
                            case MotionEvent.ACTION_UP:
                                if(selectedCardsList.size()==1){
                                    add_here.setBackgroundResource(R.drawable.add_here);
                                    add_hereH.setBackgroundResource(R.drawable.add_here);
                                    add_hereD.setBackgroundResource(R.drawable.add_here);
                                    add_hereS.setBackgroundResource(R.drawable.add_here);
                                    add_hereG5.setBackgroundResource(R.drawable.add_here);
                                    add_hereG6.setBackgroundResource(R.drawable.add_here);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }else {
                                    add_here.setBackgroundResource(android.R.color.transparent);
                                    add_hereH.setBackgroundResource(android.R.color.transparent);
                                    add_hereD.setBackgroundResource(android.R.color.transparent);
                                    add_hereS.setBackgroundResource(android.R.color.transparent);
                                    add_hereG5.setBackgroundResource(android.R.color.transparent);
                                    add_hereG6.setBackgroundResource(android.R.color.transparent);
                                    add_hereG7.setBackgroundResource(android.R.color.transparent);
                                }

                                buttonVisibilityOnGroup(total_card_size);
                                break;
                        }
                        return true;
                    }
                });

                card_image_button.setOnDragListener(new MyDragListener());

            }
            if(group7.equalsIgnoreCase("PURE")){
                textViewStatusG7.setText(group7);
                linlayoutG7.setBackgroundResource(R.drawable.valid_seq_background);
            } else if(group7.equalsIgnoreCase("")){
                textViewStatusG7.setText("Inavlid ("+String.valueOf(count)+")");
                linlayoutG7.setBackgroundResource(R.drawable.invalid_seq_background);
            }else if(pureSequenceCount >0){
                if(group7.equalsIgnoreCase("SET")){
                    linlayoutG7.setBackgroundResource(R.drawable.set_seq_background);
                }else {
                    linlayoutG7.setBackgroundResource(R.drawable.valid_seq_background);
                }
                textViewStatusG7.setText(group7);
            }else {
                textViewStatusG7.setText(group7+"("+count+")");
                linlayoutG7.setBackgroundResource(R.drawable.invalid_seq_background);
            }
            linlayoutG7.addView(textViewStatusG7);
            linG7.addView(reactG7);
            linG7.setOnDragListener(new MyDragListener());
            lin.addView(linG7);
            if(group_size==1){
                sort.setVisibility(View.VISIBLE);
            }
        }

        if(selectedCardsList.size()==0){
            finish.setVisibility(View.GONE);
            drop.setVisibility(View.GONE);
            discard.setVisibility(View.GONE);
            group.setVisibility(View.GONE);
            click.setVisibility(View.GONE);
            side_discard.setVisibility(View.GONE);

        }
        if(total_card_size>13){
            drop.setVisibility(View.GONE);
        }

        card_back_layout.addView(lin);
        open_card_layout.setVisibility(View.VISIBLE);
        open_card.setVisibility(View.VISIBLE);
        open_card.setImageDrawable(null);
        showAnimatedCard.setImageDrawable(null);
        if( openCardsList.size()>0){
            int selectedId = Integer.parseInt(openCardsList.get(openCardsList.size()-1).card_path.split("\\.")[0]);
            selectedId = selectedId-1;
            open_card.setImageResource(imageArray[selectedId]);
            showAnimatedCard.setImageResource(imageArray[selectedId]);
        }else{
            Drawable d = getResources().getDrawable(R.drawable.rounded_black_background_layout);
            open_card.setBackground(d);
            showAnimatedCard.setBackground(d);
        }

        flip_card.setVisibility(View.VISIBLE);
        joker_card.setVisibility(View.VISIBLE);
        String key = side_joker;
        Picasso.with(getActivity()).load(Constants.IMAGE_URL+key).into(joker_card);
        Drawable d = getResources().getDrawable(R.drawable.rounded_black_background_layout);
        finish_card.setBackground(d);

    }
}
