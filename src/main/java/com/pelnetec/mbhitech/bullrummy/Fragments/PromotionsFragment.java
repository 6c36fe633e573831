/*
 * Loads the promotions list from the server as soon as the view is created and shows it in a
 * vertical RecyclerView. When the server reports a non-success status or an empty list, it shows
 * the no-record label and a toast instead. onCreateView also sets the shared
 * Constants.is_main_page_visible flag to false. A new adapter is built over promotionsData after
 * every parsed response, so an empty result still installs an empty list.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.pelnetec.mbhitech.bullrummy.Adapters.PromotionsListAdapter;
import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.Utility.Utility;
import com.pelnetec.mbhitech.bullrummy.model.PromotionsItem;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionsFragment extends Fragment {
    RecyclerView promotionsRecyclerView;

    private int[] imagess = {R.drawable.promo_a,R.drawable.promo_b,R.drawable.promo_c,R.drawable.promo_d,R.drawable.promo_b,R.drawable.promo_c};
    private String[] tour_names={"Club","Special","Jackpots","Cash","Depositors Delight","Weekend Loot"};

    /**
     * Cleared and refilled on each response, then handed to the adapter.
     */
    List<PromotionsItem> promotionsData = new ArrayList<>();
    /**
     * Reused while parsing; after the loop it refers to the last item built.
     */
    PromotionsItem promotionsItem;
    PromotionsListAdapter pAdapter;
    ProgressDialog pd;
    TextView txtNoRecordFound;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotions,container,false);

        Constants.is_main_page_visible = false;

        promotionsRecyclerView = (RecyclerView)view.findViewById(R.id.promotionsRecyclerView);
        txtNoRecordFound = (TextView)view.findViewById(R.id.txtNoRecordFound);

        getPromotionsDetails();

        return view;
    }

    /**
     * Each call shows its own non-cancelable progress dialog and replaces the list contents, so it
     * can be called again to refresh.
     */
    public void getPromotionsDetails(){

        pd = new ProgressDialog(getActivity());
        pd.setMessage("\tLoading...");
        pd.setCancelable(false);
        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();

        client.get(Constants.BASE_URL + "get_promotions_details.php?",new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                pd.dismiss();
                try {
                    String responseStr = new String(responseBody);
                    Log.e("Response",responseStr);
                    JSONObject obj = new JSONObject(responseStr);

                    // On success the no-record label is hidden first, then shown again below if
                    // the array turns out to be empty.
                    if (obj.optString("status").equals("success")) {

                        txtNoRecordFound.setVisibility(View.GONE);

                        // getJSONArray throws if the key is absent, which skips straight to the
                        // catch, so no adapter is installed.
                        JSONArray result = obj.getJSONArray("pramotions_details");
                        if (result.length() != 0) {
                            promotionsData.clear();
                            // getString throws on any missing field, aborting the loop with the
                            // list partly filled and no adapter set; the progress dialog is
                            // already closed.
                            for (int i =0; i<result.length(); i++){
                                promotionsItem = new PromotionsItem();
                                promotionsItem.setId(result.getJSONObject(i).getString("id"));
                                promotionsItem.setTitle(result.getJSONObject(i).getString("title"));
                                promotionsItem.setSlug(result.getJSONObject(i).getString("slug"));
                                promotionsItem.setSimage(result.getJSONObject(i).getString("simage"));
                                promotionsItem.setDescription(result.getJSONObject(i).getString("description"));
                                promotionsItem.setShortdescription(result.getJSONObject(i).getString("shortdescription"));
                                promotionsItem.setCreatedDate(result.getJSONObject(i).getString("created_date"));
                                promotionsItem.setUpdatedDate(result.getJSONObject(i).getString("updated_date"));
                                promotionsData.add(promotionsItem);
                            }
                        }else{
                            promotionsData.clear();
                            txtNoRecordFound.setVisibility(View.VISIBLE);
                            Toast.makeText(getActivity(),"No record found",Toast.LENGTH_SHORT).show();
                        }


                    }else{
                        promotionsData.clear();
                        txtNoRecordFound.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(),"No record found",Toast.LENGTH_SHORT).show();
                    }

                    // Runs for both the filled and the empty case; the layout manager and animator
                    // are recreated on each response.
                    pAdapter = new PromotionsListAdapter(getActivity(),promotionsData);
                    LinearLayoutManager notificationLayoutManager = new LinearLayoutManager(getActivity());
                    promotionsRecyclerView.setLayoutManager(notificationLayoutManager);
                    promotionsRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    promotionsRecyclerView.setAdapter(pAdapter);


                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A non-2xx status or a network error only shows the connection dialog; the list
                // and the label keep their previous state.
                pd.dismiss();
                Utility.callDialog("Sorry,Unable to connect. Please check your internet connection.",getActivity());
            }
        });

    }

}
