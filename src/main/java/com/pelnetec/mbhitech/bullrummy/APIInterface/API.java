/*
 * Declares a Retrofit service that posts order, customer, amount and contact details as one
 * URL-encoded form to the checksum endpoint and parses the reply into a Checksum.
 */
package com.pelnetec.mbhitech.bullrummy.APIInterface;

import com.pelnetec.mbhitech.bullrummy.PaytmPayment.Checksum;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface API {

    /**
     * Computed once, when this interface is first initialised, from whatever DepositApi.BASE_URL
     * holds at that moment; later changes to that field do not reach this constant.
     */
    String BASE_URL_PAYTM = DepositApi.BASE_URL + "public/paytm/";

    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> getChecksum(
            @Field("MID") String mid,
            @Field("ORDER_ID") String order_id,
            @Field("CUST_ID") String cust_id,
            @Field("CHANNEL_ID") String channel_id,
            @Field("TXN_AMOUNT") String txn_amount,
            @Field("WEBSITE") String website,
            @Field("CALLBACK_URL") String call_back_url,
            @Field("INDUSTRY_TYPE_ID") String industry_type_id,
            @Field("MOBILE_NO") String mobileNo,
            @Field("EMAIL") String email
    );

}
