/*
 * Sends files through the UpLoadObs singleton to the server TeacherSession.signIn starts and
 * records each listener call in told as "ok" plus the address, or "fail". The success test uploads
 * one audio file, reads it back from the reported address and compares bytes, then clears told and
 * uploads two photos that must come back as one report. The other test stops the server first and
 * expects one failure per photo. The asserts read told as soon as the calls return, so each upload
 * must have reported by then.
 */
package com.zenreren.znbkxx.testreview.netHelperOBS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenreren.cpbase.authentication.base.CurrentUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.TeacherSession;

/**
 * An audio or photo answer sent through UpLoadObs to the signed-in upload address: the stand-in's
 * object store keeps each file under its ObjectKey and answers the address that serves it back;
 * photos are reported once, after the last, with the addresses joined by "|". When the store
 * cannot be reached, each file that fails is reported once through upLoadFail.
 */
@RunWith(RobolectricTestRunner.class)
public class UpLoadObsTest {
    private StandInServer server;
    private Context context;
    /**
     * Listener calls in order; the tests check both count and content.
     */
    private final List<String> told = new ArrayList<>();
    private final UpLoadObs.OnUpLoadListener listener = new UpLoadObs.OnUpLoadListener() {
        @Override
        public void upLoadSuccess(String callbackPath) {
            told.add("ok " + callbackPath);
        }

        @Override
        public void upLoadFail() {
            told.add("fail");
        }
    };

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
     * Opens a plain URL stream to the reported address and reads every byte; try-with-resources
     * closes it on failure too.
     */
    private static byte[] fetch(String address) throws Exception {
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void uploadedFilesAreKeptAndTheirAddressesReported() throws Exception {
        File audio = File.createTempFile("answer", ".mp3");
        // Content that assertArrayEquals compares byte for byte after the fetch below.
        Files.write(audio.toPath(), new byte[]{1, 2, 3, (byte) 0xFF, 13, 10});
        UpLoadObs.INSTANCE.uploadAudioSequentially(audio, "bucket", "1", CurrentUser.SchoolID, true, listener);
        assertEquals(1, told.size());
        // Strips the "ok " prefix the listener adds.
        String address = told.get(0).substring("ok ".length());
        // The address must start with the server's base URL and end with /audio/, the school ID
        // and the file's own name; the address is the failure message.
        assertTrue(address, address.startsWith(server.baseUrl()) && address.endsWith("/audio/" + CurrentUser.SchoolID + "/" + audio.getName()));
        assertArrayEquals(new byte[]{1, 2, 3, (byte) 0xFF, 13, 10}, fetch(address));

        // Cleared so the photo upload's single report is counted alone.
        told.clear();
        // photo1 stays empty; only photo2's content is fetched back.
        File photo1 = File.createTempFile("photo1", ".jpg");
        File photo2 = File.createTempFile("photo2", ".jpg");
        Files.write(photo2.toPath(), "second".getBytes(StandardCharsets.UTF_8));
        UpLoadObs.INSTANCE.uploadImagesSequentially(Arrays.asList(photo1, photo2), "bucket", "1", CurrentUser.SchoolID, true, listener);
        assertEquals(1, told.size());
        // One report with the addresses joined by "|"; splitting on the escaped bar gives two,
        // with photo1's first.
        String[] addresses = told.get(0).substring("ok ".length()).split("\\|");
        assertEquals(2, addresses.length);
        assertTrue(addresses[0].endsWith("/pictures/" + CurrentUser.SchoolID + "/" + photo1.getName()));
        assertEquals("second", new String(fetch(addresses[1]), StandardCharsets.UTF_8));
    }

    @Test
    public void anUnreachableStoreIsReportedOncePerFile() throws Exception {
        server.stop();
        // Set to null so tearDown skips it.
        server = null;
        File photo1 = File.createTempFile("photo1", ".jpg");
        File photo2 = File.createTempFile("photo2", ".jpg");
        UpLoadObs.INSTANCE.uploadImagesSequentially(Arrays.asList(photo1, photo2), "bucket", "1", CurrentUser.SchoolID, true, listener);
        // Two files give two failures and no success report.
        assertEquals(Arrays.asList("fail", "fail"), told);
    }
}
