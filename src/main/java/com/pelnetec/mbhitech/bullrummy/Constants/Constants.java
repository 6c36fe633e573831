/*
 * Holds app-wide static settings and flags that every screen shares: server addresses built once
 * at class load through server(), payment keys written at runtime, the list of joined tables, and
 * screen-state booleans that fragments set.
 */
package com.pelnetec.mbhitech.bullrummy.Constants;

import com.pelnetec.mbhitech.bullrummy.GetterSetter.MultiTable;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static String BASE_URL = server("https://www.api-backend.example/apiv2/");
    public static String BASE_IMAGE_URL = server("https://www.api-backend.example/");
    public static String IMAGE_URL = server("https://www.api-backend.example/images/cards/");
    public static String CALLBACK_URL = server("https://www.api-backend.example/public/paytm/callback.php");

    // payment gateway keys, filled from get_payment_gateway_details.php
    public static String M_ID = "";
    public static String APPID = "";
    public static String SECREATEKEY = "";

    /**
     * Being static, it lasts as long as the process and every caller sees the same list.
     */
    public static List<MultiTable> number_of_table_joined = new ArrayList<>();
    public static boolean onGameLoby = false;
    public static boolean player_left = false;
    public static boolean is_main_page_visible = false;

    // System property bullrummy.server = "host:port" points every server address at that machine;
    // an address with its own port keeps it. Unset: the address is returned as it is.
    public static String server(String url) {
        String setting = System.getProperty("bullrummy.server");
        if (setting == null || setting.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://") + 3;
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String authority = url.substring(start, end);
        int colon = setting.lastIndexOf(':');
        String port = authority.contains(":") ? authority.substring(authority.lastIndexOf(':') + 1) : setting.substring(colon + 1);
        return "http://" + setting.substring(0, colon) + ":" + port + url.substring(end);
    }
}
