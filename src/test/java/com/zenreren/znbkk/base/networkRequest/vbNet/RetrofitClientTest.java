/*
 * Builds a WrongQuesService through BaseRetrofitClient.getService at the address stored in
 * URLConstant, calls one suspend method from Java and checks the decoded answer. setUp starts the
 * server from the school data file and stores its address, and this must happen before getService
 * reads it.
 */
package com.zenreren.znbkk.base.networkRequest.vbNet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zenreren.znbkk.base.base.CntBaseResponse;
import com.zenreren.znbkk.base.data.WrongItemListBean;
import com.zenreren.znbkk.base.net.URLConstant;
import com.zenreren.znbkxx.wrongques.netHelper.WrongQuesService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.StandInServer;

/** A service from RetrofitClient.getService answers from the stand-in server at the signed-in address. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(new File("stubs/server/data/school.json"), 0);
        // sign-in puts the server's address here
        URLConstant.setURL_640(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serviceReadsTheAnswerOfTheStandInServer() throws Exception {
        WrongQuesService service =
                BaseRetrofitClient.INSTANCE.getService(WrongQuesService.class, URLConstant.getURL_640());

        // runBlocking runs the suspend call on this thread and returns once the call resumes; from
        // Java the lambda passes the coroutine continuation as the method's last argument.
        CntBaseResponse<WrongItemListBean> answer = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.getWrongItemList("tk", "t0001", "S0001", null, continuation));

        // Code 1 and the three values below come from the wrong-question answer in the data file.
        assertEquals(1, answer.getCode());
        WrongItemListBean data = answer.getData();
        assertNotNull(data);
        assertEquals("t0001", data.getStuID());
        assertEquals(12, data.getTotalCounts());
        assertEquals(3, data.getNewWrongQuesNum());
    }
}
