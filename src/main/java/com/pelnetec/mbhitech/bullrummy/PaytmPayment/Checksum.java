/*
 * Gson target that reads the JSON key "CHECKSUMHASH" into a private field exposed only by a
 * getter.
 */
package com.pelnetec.mbhitech.bullrummy.PaytmPayment;

import com.google.gson.annotations.SerializedName;

public class Checksum {

    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}
