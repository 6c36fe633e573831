/*
 * Declares a single Retrofit GET aimed at the base URL itself that returns the response body as a
 * String.
 */
package com.pelnetec.mbhitech.bullrummy.APIInterface;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LocationApiInterface {
    @GET(".")
    Call<String> getLoaction();
}
