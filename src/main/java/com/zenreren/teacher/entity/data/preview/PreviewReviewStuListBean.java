package com.zenreren.teacher.entity.data.preview;

/**
 * Answer of the preview review student list.
 */
public class PreviewReviewStuListBean {
}
