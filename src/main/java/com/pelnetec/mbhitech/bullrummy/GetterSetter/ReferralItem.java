/*
 * Plain holder for one referral record, with all public String fields, the bonus and date
 * included.
 */
package com.pelnetec.mbhitech.bullrummy.GetterSetter;

public class ReferralItem {

    public String user_id;
    public String username;
    public String user_full_name;
    public String ref_username;
    public String refrral_name;
    public String ref_bonus;
    public String date;
}
