/*
 * Sends each file to the stored server as a multipart form with RemoteDir, RemoteName and the file
 * bytes under the remote name, plus the lg_token header. One OkHttp client and one address are
 * shared by all callers through the singleton. upload is synchronized and blocks on execute, so
 * concurrent uploads wait for each other. The callback runs on the uploading thread before upload
 * returns.
 */
package com.zenreren.ai.test.examination.dao.file;

import com.zenreren.ai.test.base.lib.Constant;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to the file server that GetServerInfo names, into a remote folder under a
 * remote name. Uploads run one after another on the caller's thread.
 */
public class FileTransfer {

    private static final FileTransfer INSTANCE = new FileTransfer();

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * volatile because the address may be set and read on different threads. It stays null until
     * GetServerInfo succeeds, and every upload before then fails at once.
     */
    private volatile String mServer;

    public static FileTransfer getInstance() {
        return INSTANCE;
    }

    /** The file server's address, as GetServerInfo gets it. */
    public void setServer(String server) {
        mServer = server;
    }

    public synchronized void upload(File file, String remoteDir, String remoteName, TransferCallback callback) {
        if (mServer == null || file == null || !file.exists()) {
            callback.onTransferFail("no server or file");
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("RemoteDir", remoteDir)
                .addFormDataPart("RemoteName", remoteName)
                .addFormDataPart("File", remoteName,
                        RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(mServer)
                .header("lg_token", Constant.sToken == null ? "" : Constant.sToken)
                .post(body).build();
        // try-with-resources closes the response on every path, releasing its connection.
        try (Response response = mClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                // No real progress is reported: a 2xx reply gives a single onTransfer(1) followed
                // by completion.
                callback.onTransfer(1);
                callback.onTransferComplete();
            } else {
                // Any non-2xx status is a failure carrying its code, for example "HTTP 500".
                callback.onTransferFail("HTTP " + response.code());
            }
        } catch (IOException | IllegalArgumentException e) {
            callback.onTransferFail(String.valueOf(e.getMessage()));
        }
    }
}
