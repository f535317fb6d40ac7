/*
 * Data-binding model and binding adapters for a contextual promo card showing a member's image,
 * name, promo text and action. Every field is static, so each constructor overwrites the values
 * shared by all instances and every getter returns what the most recent construction stored. The
 * static adapters load images into ImageViews from a resource ID, a Bitmap or a URL through Glide.
 */
package com.seldenor;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.seldenor.common.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

public class ContextualData {
    private static int contextualImage;
    private static Bitmap contextualMemberImage;
    private static String contextualMemberImageOld;
    private static String contextualMemberImageOne;
    private static String contextualMemberImageTwo;
    private static String contextualMemberName;
    private static String contextualPromoContent;
    private static String contextualAction;

    /**
     * Does not touch contextualMemberImageOne or Two, so after this constructor those getters
     * still return values from an earlier eight-argument construction, or null if none happened.
     */
    public ContextualData(int mContextualImage, Bitmap mContextualMemberImage, String mContextualMemberImageOld, String mContextualMemberName, String mContextualPromoContent, String mContextualAction) {
        contextualImage = mContextualImage;
        contextualMemberImage = mContextualMemberImage;
        contextualMemberImageOld = mContextualMemberImageOld;
        contextualMemberName = mContextualMemberName;
        contextualPromoContent = mContextualPromoContent;
        contextualAction = mContextualAction;

    }

    public ContextualData(int mContextualImage, Bitmap mContextualMemberImage, String mContextualMemberImageOld,String mContextualMemberImageOne,String mContextualMemberImageTwo, String mContextualMemberName, String mContextualPromoContent, String mContextualAction) {
        contextualImage = mContextualImage;
        contextualMemberImage = mContextualMemberImage;
        contextualMemberImageOld = mContextualMemberImageOld;
        contextualMemberImageOne = mContextualMemberImageOne;
        contextualMemberImageTwo = mContextualMemberImageTwo;
        contextualMemberName = mContextualMemberName;
        contextualPromoContent = mContextualPromoContent;
        contextualAction = mContextualAction;

    }

    @BindingAdapter(value = {"loadImageResource"})
    public static void loadImageResource(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    @BindingAdapter(value = {"loadImagehttp"})
    public static void loadImagehttp(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter(value = {"setImageUrl"})
    public static void setImageUrl(ImageView imageView, String url) {

        // The female avatar is used as placeholder and error image when the check on "M" passes,
        // the male avatar otherwise.
        int resId = android.support.v4.media.session.a.s("M") ? R.drawable.edit_avatar_female : R.drawable.edit_avatar_male;

        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(resId).error(resId).set(GifOptions.DISABLE_ANIMATION, true))
                .into(imageView);
    }

    public int getContextualImage() {
        return contextualImage;
    }

    public Bitmap getContextualMemberImage() {
        return contextualMemberImage;
    }

    public String getContextualMemberImageOld() {
        return contextualMemberImageOld;
    }

    public String getContextualMemberImageOne() {
        return contextualMemberImageOne;
    }

    public String getContextualMemberImageTwo() {
        return contextualMemberImageTwo;
    }

    /**
     * The stored name is not returned raw but passed through Constants.setNameWithBlurEffect with
     * an empty string and 1 to build the displayed text.
     */
    public SpannableString getContextualMemberName() {
        return Constants.setNameWithBlurEffect(contextualMemberName, "", 1);
    }

    public String getContextualPromoContent() {
        return contextualPromoContent;
    }

    public String getContextualAction() {
        return contextualAction;
    }

}
