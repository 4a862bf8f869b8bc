package com.zenreren.teacher.preview;

import com.zenreren.teacher.preview.entry.PreviewControlBean;

/**
 * The preview task that the preview follow and analysis screens show, set before they open.
 */
public class PreviewManager {
    public static PreviewControlBean previewControlBean;
}
