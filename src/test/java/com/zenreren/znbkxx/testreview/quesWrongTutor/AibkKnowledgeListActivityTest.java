/*
 * Robolectric tests of the tutor knowledge list after sign-in against a local server. intent()
 * builds the caller's extras from parallel name and code arrays, and laidOut() runs the main
 * looper so the list's rows exist before they are read. One test taps a row and checks the
 * knowledge-card intent and its config; the other passes empty arrays and expects the empty
 * message row.
 */
package com.zenreren.znbkxx.testreview.quesWrongTutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.klgcourseware.entity.newKlg.KlgConfigBean;
import com.zenreren.klgcourseware.ui.newKlg.KlgCardMainActivity;
import com.zenreren.znbkxx.testreview.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The tutor knowledge list after sign-in, against the stand-in server: the points named by the
 * caller's extras, a tapped point opening its knowledge card at the signed-in base address, and the
 * empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class AibkKnowledgeListActivityTest {
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(context, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The codes fill both ListCode and ListUniqueCode, so the tapped point's card gets K002 as
     * both its code and its unique code.
     */
    private static Intent intent(Context context, String[] names, String[] codes) {
        Intent intent = new Intent(context, AibkKnowledgeListActivity.class);
        intent.putStringArrayListExtra("ListCode", new ArrayList<>(Arrays.asList(codes)));
        intent.putStringArrayListExtra("ListName", new ArrayList<>(Arrays.asList(names)));
        intent.putStringArrayListExtra("ListUniqueCode", new ArrayList<>(Arrays.asList(codes)));
        intent.putExtra("SysID", "640");
        return intent;
    }

    private static RecyclerView laidOut(AibkKnowledgeListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.RvKnowledgePointList);
        // Idling the main looper lets the RecyclerView bind and lay out its rows, without which
        // getChildAt would return null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void tappedPointOpensItsKnowledgeCard() {
        AibkKnowledgeListActivity activity = Robolectric.buildActivity(AibkKnowledgeListActivity.class,
                intent(context, new String[]{"一般现在时", "名词复数"}, new String[]{"K001", "K002"})).setup().get();
        RecyclerView list = laidOut(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("名词复数", ((TextView) list.getChildAt(1).findViewById(R.id.TvKnowledgePoint)).getText().toString());

        View row = list.getChildAt(1);
        // performClick fires even on a hidden or zero-size view, so this check makes the click
        // match what a finger could do.
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(KlgCardMainActivity.class.getName(), started.getComponent().getClassName());
        // The card screen gets its settings as one serialized KlgConfigBean extra.
        KlgConfigBean config = (KlgConfigBean) started.getSerializableExtra(KlgCardMainActivity.EXTRA_CONFIG);
        assertEquals("K002", config.getKlgCode());
        assertEquals("K002", config.getUniqueCode());
        assertEquals(CurrentUser.UserID, config.getUserID());
        String base = new AddressOperater(activity).getBaseAddress();
        // A non-empty base keeps the equality below from passing on two empty values.
        assertFalse(base.isEmpty());
        assertEquals(base, config.getBasePlateUrl());
        // The activity also keeps the name of the last tapped point.
        assertEquals("名词复数", activity.getZsdName());
    }

    @Test
    public void noPointsShowTheEmptyMessage() {
        AibkKnowledgeListActivity activity = Robolectric.buildActivity(AibkKnowledgeListActivity.class,
                intent(context, new String[0], new String[0])).setup().get();
        RecyclerView list = laidOut(activity);
        // Empty arrays still give one adapter row, the empty-message row, so the count is 1, not
        // 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("暂无知识点", ((TextView) list.getChildAt(0).findViewById(R.id.TvEmptyKnowledgeMessage)).getText().toString());
    }
}
