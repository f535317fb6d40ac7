package com.seldenor.view.enlargePhoto;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A member's photos full size (extra PHOTOURL, the tapped one at "position"), or the photo the
 * member just took or picked (page_type 1083, AppState.PhotoUri).
 */
public class EnlargePhoto extends AppCompatActivity {
    private ScrollView scroll;
    private LinearLayout list;

    /** The pager of the full-size photos; a tap on a page (Util.RouterClickListener case 11) closes the viewer. */
    public static class PhotoViewerAdapter {
        final EnlargePhoto activity;

        public PhotoViewerAdapter(EnlargePhoto activity) {
            this.activity = activity;
        }

        public static void handleRouterClick(PhotoViewerAdapter adapter, android.view.View view) {
            adapter.activity.finish();
        }
    }

    /** Posted once the photos are laid out: scrolls to the tapped one. */
    public static void runPosted(EnlargePhoto activity) {
        int position = activity.getIntent().getIntExtra("position", 0);
        if (activity.list != null && position + 1 < activity.list.getChildCount()) {
            activity.scroll.scrollTo(0, activity.list.getChildAt(position + 1).getTop());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        String name = getIntent().getStringExtra("Member_Name");
        ArrayList<String> photos = getIntent().getStringArrayListExtra("PHOTOURL");
        int position = getIntent().getIntExtra("position", 0);
        int count = photos == null ? 0 : photos.size();
        title.setText((name != null ? name + ": " : "") + (count > 0 ? (position + 1) + "/" + count : "photo"));
        list.addView(title);
        if (photos != null) {
            for (String url : photos) {
                ImageView image = new ImageView(this);
                image.setContentDescription(url);
                Glide.with(this).load(url).into(image);
                list.addView(image);
            }
        } else if (com.seldenor.AppState.getInstance().PhotoUri != null) {
            ImageView image = new ImageView(this);
            image.setImageURI(com.seldenor.AppState.getInstance().PhotoUri);
            list.addView(image);
        }
        scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        scroll.post(new androidx.activity.q(this, 15));
    }
}
