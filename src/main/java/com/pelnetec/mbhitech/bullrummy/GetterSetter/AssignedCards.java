/*
 * Plain holder for one card's details, every field a public String, with no methods.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class AssignedCards {

    public String id;
    public String sub_id;
    public String name;
    public String suit;
    public String suit_id;
    public String points;
    public String game_points;
    public String card_path;
}
