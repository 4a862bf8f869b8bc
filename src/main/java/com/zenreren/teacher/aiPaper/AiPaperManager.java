package com.zenreren.teacher.aiPaper;

import com.zenreren.teacher.entity.data.aiTest.AiPaperTaskInfo;

/**
 * The AI paper task that the AI test follow screen shows, set before it opens.
 */
public class AiPaperManager {
    public static AiPaperTaskInfo aiPaperTaskInfo;
}
