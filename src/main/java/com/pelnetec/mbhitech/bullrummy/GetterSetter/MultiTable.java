/*
 * Plain holder for one table's settings as public Strings; it is the element type of the shared
 * joined-tables list in Constants.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class MultiTable {

    public String table_id;
    public String table_name;
    public String table_type;
    public String game_type;
    public String table_capacity;
    public String table_min_entry;
    public String poolamount;
    public String pointvalue;
}
