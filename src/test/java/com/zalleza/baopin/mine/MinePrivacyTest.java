package com.zalleza.baopin.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.mine.activity.PrivacyActivity;
import com.zalleza.baopin.ui.mine.activity.PrivacyAddEnterpriseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import apistandin.ApiStandIn;

/** Blocking a company from its suggestions, and unblocking it from the list. */
@RunWith(RobolectricTestRunner.class)
public class MinePrivacyTest {
    static {
        ApiStandIn.shared();
    }

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void blockAndUnblockACompany() {
        MineSettingsTest.login("u1");
        List<JsonObject> blacklist = ApiStandIn.shared().state.list("blacklist");
        PrivacyAddEnterpriseActivity add = Robolectric.buildActivity(PrivacyAddEnterpriseActivity.class).setup().get();
        MineSettingsTest.type(add, R.id.et_name, "企业2");
        RecyclerView suggestions = add.findViewById(R.id.rv_list_et);
        Ui.waitFor("the suggestion", () -> suggestions.getVisibility() == View.VISIBLE
                && suggestions.getAdapter().getItemCount() == 1);
        suggestions.findViewHolderForAdapterPosition(0).itemView.performClick();
        MineSettingsTest.click(add, R.id.base_right_text);
        Ui.waitFor("the company blocked", add::isFinishing);
        assertEquals(101, shadowOf(add).getResultCode());
        assertEquals("企业2", shadowOf(add).getResultIntent().getStringExtra("add"));
        assertEquals("ent2", blacklist.get(0).get("enterpriseId").getAsString());

        ActivityController<PrivacyActivity> controller = Robolectric.buildActivity(PrivacyActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_list);
        Ui.waitFor("the blocked company", () -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("企业2", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.performClick();
        Ui.waitFor("the company unblocked", () -> blacklist.isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void explanationShowsOnTheFirstVisit() {
        MineSettingsTest.login("u1");
        ActivityController<PrivacyActivity> first = Robolectric.buildActivity(PrivacyActivity.class).setup();
        first.windowFocusChanged(true);
        assertTrue(shadowOf(first.get().getApplication()).getLatestPopupWindow().isShowing());
        assertFalse(first.get().getSharedPreferences("AppOne", Context.MODE_PRIVATE).getBoolean("isprivacy", true));
    }
}
