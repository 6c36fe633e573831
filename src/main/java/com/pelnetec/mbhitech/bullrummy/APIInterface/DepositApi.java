/*
 * Holds the deposit server's base address and a Retrofit service with two calls: one fetches the
 * list of payment ways, the other posts a deposit form.
 */
package com.pelnetec.mbhitech.bullrummy.APIInterface;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.model.DepositResultBean;
import com.pelnetec.mbhitech.bullrummy.model.PaymentWayBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public class DepositApi {

    /**
     * The field is not final, so any code can replace it at run time; API.BASE_URL_PAYTM reads it
     * only once.
     */
    public static String BASE_URL = Constants.server("https://www.api-backend.example/");

    public interface ApiService {

        /**
         * The leading slash makes this path absolute from the host root, so any path segment in
         * the base URL is dropped.
         */
        @GET("/apiv2/get_payment_list.php")
        Call<PaymentWayBean> getPaymentWay();


        /**
         * Every map entry is sent as one form field.
         */
        @FormUrlEncoded
        @POST("/apiv2/pay.php")
        Call<DepositResultBean> deposit(@FieldMap Map<String, String> params);
    }
}
