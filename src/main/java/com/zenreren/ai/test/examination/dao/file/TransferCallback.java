package com.zenreren.ai.test.examination.dao.file;

/**
 * The progress (0 to 1) and end of one file transfer.
 */
public interface TransferCallback {
    void onTransfer(double ratio);

    void onTransferComplete();

    void onTransferFail(String msg);
}
