package com.zenreren.klgcourseware.entity;

/**
 * The object storage of the courseware media: the media address is http://bucketName.endpoint/.
 */
public class ObsConfigMsgBean {
    private String bucketName;
    private String endpoint;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
