package com.zalleza.baopin.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalleza.baopin.R;
import com.zalleza.baopin.Ui;
import com.zalleza.baopin.ui.mine.activity.ChengeHeadActivity;
import com.zalleza.baopin.ui.mine.activity.FeedbackActivity;
import com.zalleza.baopin.ui.mine.activity.ResumePerfectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import apistandin.ApiStandIn;

/** The resume score, a new avatar and a feedback, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    static {
        ApiStandIn.shared();
    }

    @Before
    public void reset() {
        ApiStandIn.shared().reset();
    }

    @Test
    public void resumeScoreFollowsTheFilledSections() {
        MineSettingsTest.login("u2");
        ApiStandIn.shared().state.list("resumes").add(JsonParser.parseString("{\"userId\": \"u2\", \"selfEvaluation\": \"认真\","
                + " \"baseMessage\": {\"fullName\": \"张三\"}, \"workExperiences\": []}").getAsJsonObject());
        TextView score = Robolectric.buildActivity(ResumePerfectActivity.class).setup().get().findViewById(R.id.tv_fenzhi);
        Ui.waitFor("the score of 2 of 7 sections", () -> score.getText().toString().equals("28"));
    }

    @Test
    public void pickedPictureBecomesTheAvatar() throws Exception {
        MineSettingsTest.login("u1");
        ChengeHeadActivity head = Robolectric.buildActivity(ChengeHeadActivity.class, new Intent().putExtra("url", "")).setup().get();
        MineSettingsTest.click(head, R.id.bt_sure);
        Intent gallery = shadowOf(head).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        shadowOf(head).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        JsonObject user = MineSettingsTest.user("u1");
        Ui.waitFor("the new avatar", () -> user.get("headImageUrl").getAsString().contains("files/head_image_"));
        String name = user.get("headImageUrl").getAsString().replaceAll(".*/files/", "");
        assertArrayEquals(bytes, ApiStandIn.shared().state.files.get(name));
    }

    @Test
    public void feedbackNeedsATypeAndIsSent() {
        MineSettingsTest.login("u1");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        RecyclerView types = feedback.findViewById(R.id.rv_type);
        Ui.waitFor("the question types", () -> types.getAdapter().getItemCount() == 3);
        MineSettingsTest.type(feedback, R.id.et_question, "搜索没有结果");
        MineSettingsTest.type(feedback, R.id.et_name, "张三");
        MineSettingsTest.type(feedback, R.id.et_phone, "13800000001");
        MineSettingsTest.click(feedback, R.id.bt_sure);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        Ui.waitFor("the tags laid out", () -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        MineSettingsTest.click(feedback, R.id.bt_sure);
        Ui.waitFor("the feedback sent", feedback::isFinishing);
        List<JsonObject> sent = ApiStandIn.shared().state.list("feedbacks");
        assertEquals("fb_bug", sent.get(0).get("type").getAsString());
        assertEquals("搜索没有结果", sent.get(0).get("issue").getAsString());
        assertEquals("u1", sent.get(0).get("userId").getAsString());
    }
}
