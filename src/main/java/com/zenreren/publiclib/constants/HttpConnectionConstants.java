package com.zenreren.publiclib.constants;

/**
 * Service addresses of the platform. Empty until sign-in: LoginOperate fills every field from the
 * sign-in answer (a field the answer does not name gets the answer's base address), and the start-up
 * helpers may overwrite them from the sub-system list.
 */
public class HttpConnectionConstants {

    public static String P10Url = "";
    public static String P41Url = "";
    public static String P47Url = "";
    public static String PublicLibUrl = "";
    public static String aiTestSelfUrl = "";
    public static String aiTestUrl = "";
    public static String classLessonPlanUrl = "";
    public static String diagnoseURL = "";
    public static String gradeUrl = "";
    public static String homeWorkUrl = "";
    public static String homeWorkWebUrl = "";
    public static String klgUrl = "";
    public static String liveOnlineUrl = "";
    public static String markUrl = "";
    public static String messageUrl = "";
    public static String multimediaUrl = "";
    public static String multimediaWebApiUrl = "";
    public static String noteUrl = "";
    public static String notificationUrl = "";
    public static String overallScoreUrl = "";
    public static String p31Url = "";
    public static String passTrainUrl = "";
    public static String previewUrl = "";
    public static String previewWebUrl = "";
    public static String productFeedbackUrl = "";
    public static String pushUrl = "";
    public static String selfStudyUrl = "";
    public static String system661Url = "";
    public static String talkOnlineUrl = "";
    public static String taskCommonUrl = "";
    public static String teachPlanEvaluationUrl = "";
    public static String vipUrl = "";
    public static String weikeUrl = "";
    public static String wrongProblemUrl = "";
}
