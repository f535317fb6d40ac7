package com.seldenor.ui.addhobbies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.view.AddDetail.HobbiesIntermediateActivity;
import com.seldenor.viewmodel.adddetail.HobbiesIntemediateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HobbiesTest {

    private static RecyclerView show(HobbiesIntermediateActivity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(1080, 1800));
        activity.setContentView(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1800);
        return list;
    }

    @Test
    public void tappedHobbyChipsAreSentGroupByGroup() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        HobbiesIntermediateActivity activity = Robolectric.buildActivity(HobbiesIntermediateActivity.class).setup().get();
        ArrayList<HobbiesIntermediateActivity.HobbiesIntermediateModel> groups = new ArrayList<>();
        for (int g = 0; g < 9; g++) {
            ArrayList<HobbiesModel> hobbies = new ArrayList<>();
            hobbies.add(new HobbiesModel(g + "1", "hobby" + g + "a"));
            hobbies.add(new HobbiesModel(g + "2", "hobby" + g + "b"));
            groups.add(new HobbiesIntermediateActivity.HobbiesIntermediateModel("Group " + g, hobbies));
        }
        RecyclerView list = show(activity, new com.seldenor.view.AddDetail.HobbiesItemAdapter(activity, groups));
        RecyclerView chips = list.getChildAt(0).findViewById(R.id.hobbieschildRecycleView);
        chips.getChildAt(1).performClick();
        assertTrue(groups.get(0).getHobbiesViewList().get(1).isSelected());

        new HobbiesIntemediateViewModel(activity).updateHobbies(groups);
        StartApp.waitFor(() -> DiscoverHandler.saved.containsKey("hobbies:M1000001"));
        Map<String, String> sent = DiscoverHandler.saved.get("hobbies:M1000001");
        assertEquals("02", sent.get("hobbies"));
        assertEquals("", sent.get("interest"));
        assertEquals("hobbiesdetupdate", sent.get("type"));
    }

    @Test
    public void theHelpPageAllowsFiveTagsButASelectedOneCanBeCleared() throws Exception {
        HobbiesIntermediateActivity activity = Robolectric.buildActivity(HobbiesIntermediateActivity.class).setup().get();
        ArrayList<HobbiesModel> tags = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            tags.add(new HobbiesModel("" + i, "tag" + i));
        }
        HobbiesAdapter adapter = new HobbiesAdapter(activity, tags, "Needhelp");
        adapter.setOnclickListener(new com.seldenor.ui.listeners.AdapterOnclickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        RecyclerView list = show(activity, adapter);
        for (int i = 0; i < 6; i++) {
            list.getChildAt(i).performClick();
        }
        assertTrue(tags.get(4).isSelected());
        assertFalse(tags.get(5).isSelected());
        assertEquals("You can choose up to 5 tags", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        assertFalse(tags.get(0).isSelected());
    }
}
