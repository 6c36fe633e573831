/*
 * One player's standing as strings: position, score, taken and entry dates, and name.
 */
package com.pelnetec.mbhitech.bullrummy.model;

public class PlayerPositionItem {

    public String position;
    public String score;
    public String taken_date;
    public String entry_date;
    public String playername;
}
