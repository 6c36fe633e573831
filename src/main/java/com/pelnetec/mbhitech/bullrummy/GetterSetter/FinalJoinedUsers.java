/*
 * Plain holder for one player's table state, mixing Strings with a double amount and int counters.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class FinalJoinedUsers {

    public String username;
    public String gender;
    public String group_no;
    public double player_amount;
    public int player_poolamount;
    public int user_click;
    public int card_no;
    public String card_path;
}
