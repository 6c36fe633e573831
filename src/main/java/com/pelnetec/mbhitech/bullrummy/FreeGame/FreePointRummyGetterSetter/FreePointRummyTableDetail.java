/*
 * Holds one table's details as public String fields, numeric values and timestamps included, with
 * no methods; callers read and write the fields directly and must parse numbers themselves.
 */
package com.pelnetec.mbhitech.bullrummy.FreeGame.FreePointRummyGetterSetter;

public class FreePointRummyTableDetail {

    public String table_id;
    public String table_name;
    public String game_type;
    public String point_value;
    public String min_entry;
    public String status;
    public String player_capacity;
    public String game;
    public String table_type;
    public String pool;
    public String table_no;
    public String creared_on;
    public String joker_type;
    public String table_status;
    public String updated_on, join_player_count, user_id, round_id;
}
