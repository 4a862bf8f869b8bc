/*
 * Calls StuCommentViewModel's request methods directly, without any screen, and reads the LiveData
 * they fill. setUp signs in against the school data before each test. The first test chains two
 * calls, passing the teacher id from the loaded comment into the weak-knowledge request. The
 * second test stops the server and clears the field before making a request, so the request has
 * nothing to reach and tearDown skips the stop.
 */
package com.example.stucomment.netHelper;

import static standin.TeacherSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.example.stucomment.netHelper.data.CommentItemBean;
import com.example.stucomment.netHelper.data.WeakKnowledgePointBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * The student comment's data as StuCommentActivity and StuCommentFragment load it, against the
 * stand-in server: the teacher's comment of a question, then its weak knowledge points; a request
 * that cannot reach the server ends in the error message.
 */
@RunWith(RobolectricTestRunner.class)
public class StuCommentViewModelTest {
    private StandInServer server;
    private Application application;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        server = TeacherSession.signIn(application, new File("stubs/server/data/school.json"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void loadsTheCommentThenTheWeakKnowledgePoints() throws Exception {
        // The view model is built straight from the Application, so no activity or fragment is
        // involved.
        StuCommentViewModel viewModel = new StuCommentViewModel(application);

        // Requests the teacher's comment for course class CC801 and question Q5001; the result
        // arrives later in getCommentItemBean.
        viewModel.getTeaHardSolutionByStuIDMiddle("CC801", "Q5001");
        // waitFor returns only once the LiveData holds a value, so the reads below see the loaded
        // comment.
        waitFor(() -> viewModel.getCommentItemBean().getValue() != null);
        CommentItemBean comment = viewModel.getCommentItemBean().getValue();
        assertNotNull(comment);
        assertEquals("t0001", comment.getTid());
        assertEquals("王晓明", comment.getTeacherName());
        assertTrue(comment.getSolutionContent().startsWith("本题考查现在完成时"));

        // The tid read from the loaded comment is passed on, with "1", "F" and the text "[]" for
        // both knowledge lists.
        viewModel.getQuesWeakKnowledge(comment.getTid(), "CC801", "Q5001", "1", "F", "[]", "[]");
        waitFor(() -> viewModel.getWeakKnowledgePointBean().getValue() != null);
        WeakKnowledgePointBean weak = viewModel.getWeakKnowledgePointBean().getValue();
        assertNotNull(weak);
        // Only the first entry of each list is checked, one from the import list and one from the
        // main list.
        assertEquals("现在完成时", weak.getImportKlgList().get(0).getZsdName());
        assertEquals("一般过去时", weak.getMainKlgList().get(0).getZsdName());
    }

    @Test
    public void aRequestThatFailsEndsInTheErrorMessage() throws Exception {
        StuCommentViewModel viewModel = new StuCommentViewModel(application);
        // Stopping the server first means the request below cannot be answered.
        server.stop();
        // Clearing the field keeps tearDown from stopping the server a second time.
        server = null;

        viewModel.getNewClassicalCase("CC801", "Q5001", "t0001");
        waitFor(() -> viewModel.getErrorMsg().getValue() != null);
        assertNotNull(viewModel.getErrorMsg().getValue());
        // A failed request sets only the error message; the classic case value stays null.
        assertNull(viewModel.getClassicCaseBean().getValue());
    }
}
