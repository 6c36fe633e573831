/*
 * Plain holder for one joined player's state, with a double amount, a long round number and int
 * timers.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class JoinedUsers {

    public String username;
    public String gender;
    public String group_no;
    public String restart_game;
    public double player_amount;
    public int player_poolamount;
    public int user_click;
    public long round_num;
    public int activity_timer;
    public int activity_timer_client;
}
