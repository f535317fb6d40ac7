package com.seldenor.viewmodel.contactfilters;

import static org.junit.Assert.assertEquals;

import com.seldenor.AppState;
import com.seldenor.StartApp;
import com.seldenor.common.RequestTypeNew;
import com.seldenor.model.api.CommonResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parser.ApiResponse4;
import stubserver.DiscoverHandler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactFilterNewViewModelTest {

    @Test
    public void aSavedContactFilterIsWhatTheScreenLoadsNext() throws Exception {
        StubServer.startForApp();
        AppState.getInstance().setMemberMatriID(StubServer.SAMPLE_ID);
        ContactFilterNewViewModel model = new ContactFilterNewViewModel();
        List<CommonResult> results = new ArrayList<>();
        model.addObserver((o, arg) -> {
            if (arg instanceof CommonResult) results.add((CommonResult) arg);
        });

        model.updateFilter("2", new ArrayList<>(Arrays.asList(61, 71)), "Iyer");
        StartApp.waitFor(() -> results.size() == 1);
        assertEquals(RequestTypeNew.UPDATECONTACTFILTER, results.get(0).reqType);
        assertEquals("61~71~", DiscoverHandler.saved.get("contactfilter:M1000001").get("DATA1"));

        model.onCreate();
        StartApp.waitFor(() -> results.size() == 2);
        assertEquals(RequestTypeNew.SELECTCONTACTFILTER, results.get(1).reqType);
        assertEquals("2", ((ApiResponse4) results.get(1).response.body()).MESSAGE);
    }
}
