/*
 * Fetches a composition comment through MarkViewModel, MarkRepo and a MarkService built by
 * BaseRetrofitClient, with the answer read from the server started in setUp. setUp also sets the
 * token, user and school in CurrentUser. KAOFU_URL must hold the server address before the service
 * is built. The test subscribes, then idles the main looper while it waits, because the result is
 * delivered there.
 */
package com.zenreren.znbkk.base.networkRequest.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenreren.answer.model.bean.CompositionComment;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.znbkk.base.base.BaseDataOf;
import com.zenreren.znbkk.base.net.URLConstant;
import com.zenreren.znbkk.base.networkRequest.remote.MarkService;
import com.zenreren.znbkk.base.networkRequest.repo.MarkRepo;
import com.zenreren.znbkk.base.networkRequest.vbNet.BaseRetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import standin.StandInServer;

/** MarkViewModel fetches a composition's marking through MarkRepo and RetrofitClient from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MarkViewModelTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/school.json"), 0);
        // sign-in puts the server's address here, and the user's token and school
        URLConstant.Companion.setKAOFU_URL(server.baseUrl());
        CurrentUser.Token = "tk";
        CurrentUser.UserID = "t0001";
        CurrentUser.SchoolID = "S0001";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void commentDetailArrivesOnTheMainThread() throws Exception {
        MarkService service =
                BaseRetrofitClient.INSTANCE.getService(MarkService.class, URLConstant.Companion.getKAOFU_URL());
        MarkViewModel viewModel = new MarkViewModel(new MarkRepo(service));

        AtomicReference<BaseDataOf<CompositionComment>> result = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Keeps either the answer or the error, whichever arrives; the loop below watches both.
        Disposable d = viewModel.getCommentDetail("P1", "Q1", "1", "1", "0", "1", "")
                .subscribe(result::set, failure::set);
        // Polls every 20 ms for up to 10 s, idling the main looper each time so a result posted
        // there is delivered, and stops on an answer, an error or the deadline.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Disposing ends the subscription if it is still running after a timeout.
        d.dispose();

        // An error from any step fails the test here, before the answer is read.
        assertNull(failure.get());
        BaseDataOf<CompositionComment> answer = result.get();
        assertNotNull(answer);
        assertEquals(1, answer.getCode());
        CompositionComment comment = answer.getData();
        assertEquals("结构清晰，语言通顺，个别拼写有误。", comment.getComment());
        assertEquals(12.5, comment.getEvalScore(), 0.001);
        assertEquals(15.0, comment.getFullScore(), 0.001);
        assertEquals(2, comment.getDetailComment().getScoreCats().size());
        assertEquals("内容", comment.getDetailComment().getScoreCats().get(0).getName());
    }
}
