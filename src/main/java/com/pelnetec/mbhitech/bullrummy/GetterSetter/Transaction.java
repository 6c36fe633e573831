/*
 * Plain holder for one game transaction record; every field is a public String, the amount and
 * round number included.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class Transaction {

    public String id;
    public String game_transaction_id;
    public String game_type;
    public String table_id;
    public String table_name;
    public String round_no;
    public String status;
    public String amount;
    public String transaction_date;
    public String record_status;
}
