/*
 * Shows one promotion passed in the launch intent: a plain title, an HTML description and, when an
 * image name is given, a banner that Picasso loads from the promotions upload folder. The screen
 * makes no request of its own.
 */
package com.pelnetec.mbhitech.bullrummy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.squareup.picasso.Picasso;

public class PromotionDetailsActivity extends AppCompatActivity {

    TextView txtToolbar;
    ImageView img_logo, promotionImage;
    TextView txtPromotionTitle, txtPromotionsDescription;
    String title = "", description = "", imageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This must come after requestWindowFeature, which only takes effect before the content
        // view is set.
        setContentView(R.layout.activity_promotion_details);

        txtToolbar = (TextView) findViewById(R.id.txtToolbar);
        img_logo = (ImageView) findViewById(R.id.img_logo);
        promotionImage = (ImageView) findViewById(R.id.promotionImage);
        txtPromotionTitle = (TextView) findViewById(R.id.txtPromotionTitle);
        txtPromotionsDescription = (TextView) findViewById(R.id.txtPromotionsDescription);

        Intent intent = getIntent();

        // Missing extras leave all three strings empty, so the views show blank text and no image
        // is requested.
        if (intent.getExtras() != null) {
            title = intent.getExtras().getString("title", "");
            description = intent.getExtras().getString("description", "");
            imageName = intent.getExtras().getString("imageName", "");
        }

        txtPromotionTitle.setText(title);
        // Html.fromHtml turns the description's tags and entities into styled text, while the
        // title is shown exactly as given.
        txtPromotionsDescription.setText(Html.fromHtml(description));

        if (!imageName.equalsIgnoreCase("")) {
            // Spaces are the only characters escaped. For example, "summer offer.png" is requested
            // as "summer%20offer.png".
            Picasso.with(this).load(Constants.BASE_IMAGE_URL + "uploads/promotions/" + imageName.replace(" ", "%20")).into(promotionImage);
        }
    }
}
