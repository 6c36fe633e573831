/*
 * Feeds a ViewPager image slider from a list of SliderItem, with one inflated image page for each
 * item. The pager calls instantiateItem to build a page and uses the returned page view itself as
 * that page's key. It matches the key back to the view through isViewFromObject and passes it to
 * destroyItem for removal.
 */
package com.pelnetec.mbhitech.bullrummy.Adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnetec.mbhitech.bullrummy.Constants.Constants;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.model.SliderItem;
import com.squareup.picasso.Picasso;

import java.util.List;

// Fully qualified: this package has its own PagerAdapter (a FragmentPagerAdapter).
public class SlidingImageAdapter extends androidx.viewpager.widget.PagerAdapter {

    private List<SliderItem> sliderData;
    private LayoutInflater inflater;
    private Context context;

    public SlidingImageAdapter(Context context, List<SliderItem> sliderData) {
        this.context = context;
        this.sliderData = sliderData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return sliderData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.view_pager_slidingimages, view, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
        // An item with an empty image name still gets a page, just with no picture loaded.
        if (!sliderData.get(position).getSimage().equals("")) {
            // The image name is appended to the base URL as is, with no encoding of spaces.
            Picasso.with(context).load(Constants.BASE_IMAGE_URL + "uploads/mslider/" + sliderData.get(position).getSimage()).into(imageView);
        }
        view.addView(imageLayout, 0);
        // Returning the page view itself as the key is what lets isViewFromObject compare the two
        // by equality.
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No adapter state is saved or restored, so the pager rebuilds its pages from the current
     * list.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
