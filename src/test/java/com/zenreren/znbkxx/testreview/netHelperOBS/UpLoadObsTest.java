package com.zenreren.znbkxx.testreview.netHelperOBS;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zenreren.cpbase.authentication.base.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * An audio or photo answer sent through UpLoadObs to the signed-in upload address. The stand-in
 * has no object store (it keeps a multipart body only as text and cannot answer the stored
 * object's address), so this covers the path the code handles when the store refuses: each file
 * that fails is reported once through upLoadFail.
 */
@RunWith(RobolectricTestRunner.class)
public class UpLoadObsTest {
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

    @Test
    public void aRefusedUploadIsReportedOncePerFile() throws Exception {
        File audio = File.createTempFile("answer", ".mp3");
        Files.write(audio.toPath(), new byte[]{1, 2, 3});
        List<String> told = new ArrayList<>();
        UpLoadObs.OnUpLoadListener listener = new UpLoadObs.OnUpLoadListener() {
            @Override
            public void upLoadSuccess(String callbackPath) {
                told.add("ok " + callbackPath);
            }

            @Override
            public void upLoadFail() {
                told.add("fail");
            }
        };
        UpLoadObs.INSTANCE.uploadAudioSequentially(audio, "bucket", "1", CurrentUser.SchoolID, true, listener);
        assertEquals(Arrays.asList("fail"), told);

        told.clear();
        File photo1 = File.createTempFile("photo1", ".jpg");
        File photo2 = File.createTempFile("photo2", ".jpg");
        UpLoadObs.INSTANCE.uploadImagesSequentially(Arrays.asList(photo1, photo2), "bucket", "1", CurrentUser.SchoolID, true, listener);
        assertEquals(Arrays.asList("fail", "fail"), told);
    }
}
