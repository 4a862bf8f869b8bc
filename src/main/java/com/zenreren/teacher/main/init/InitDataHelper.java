/*
 * Static helpers that fill an InitBean, static fields in other modules and SharedPreferences with
 * startup data: course class lists, a subject ID picked from the product use range, sub-system
 * server addresses, the term and a recommended task list. initSubjectIdCode produces the subject
 * ID that initSystemUrlData filters server records by. getSystemIDs builds the comma list of
 * sub-system IDs to request. initSystemUrlData also reads CurrentUser, so the user must be loaded
 * first. initMainSuccess saves values that initCoursewareData, initSystemUrlData and initTermData
 * leave in the InitBean and in static fields, so it only saves current values when it runs after
 * them. getKlgConfigServer returns an RxJava chain that resolves the A00 server and then builds
 * the media URL from the storage config.
 */
package com.zenreren.teacher.main.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenreren.cpbase.authentication.api.LoginApi;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.ProductUserBean;
import com.zenreren.cpbase.authentication.bean.CourseClassBean;
import com.zenreren.cpbase.authentication.entity.CloudPlatformConfigModel;
import com.zenreren.cpbase.authentication.utils.EncryptUtil;
import com.zenreren.klgcourseware.api.KlgEnglishApi;
import com.zenreren.klgcourseware.entity.ObsConfigMsgBean;
import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;
import com.zenreren.klgcourseware.manager.KlgCourseWareManager;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean.FAQHotWords;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.publiclib.constants.UserInfoConstants;
import com.zenreren.talk.online.api.SystemInfo;
import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.main.entity.AiBookRecommendTaskBean;
import com.zenreren.teacher.main.entity.ExamHelpRecommendTaskBean;
import com.zenreren.teacher.main.entity.ExamRecommendTaskBean;
import com.zenreren.teacher.main.entity.InitBean;
import com.zenreren.teacher.main.entity.KHRecommendTaskBean;
import com.zenreren.teacher.main.entity.KTRecommendTaskBean;
import com.zenreren.teacher.main.entity.PreviewRecommendTaskBean;
import com.zenreren.teacher.main.entity.TeachRecommendTaskBean;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkk.base.net.URLConstant;
import com.zenreren.znbkk.base.utils.MKUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.data.model.CourseClassCondition;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * Holds no state of its own; every method is static and either returns a value or writes into the
 * InitBean and SharedPreferences passed in, or into static fields of other classes.
 */
public class InitDataHelper {


    /**
     * Builds the joined course class IDs (comma separated) and teacher IDs and names (pipe
     * separated). It also builds the course list for AI teaching research and saves it under
     * key_course_class_ai. When UserType is 2, a class whose course number is already in the list
     * adds only its class ID (with its comma). In every other case each class adds its ID, teacher
     * and a list entry.
     */
    public static void initCoursewareData(List<CourseClassBean.CourseClassModel> courseClassStructList, InitBean initBean, SharedPreferences sp) {
        StringBuilder courseClassIDs = new StringBuilder();
        StringBuilder teacherIDs = new StringBuilder();
        StringBuilder teacherNames = new StringBuilder();
//        初始化 AI云教研选择课程数据
        List<CourseClassCondition> aiCourseConditions = new ArrayList<>();
        // Example with UserType 2 and input A(course X, ID 1, teacher T1), B(course X, ID 2,
        // teacher T1), C(course Y, ID 3, teacher T2): A gives IDs "1,", teachers "T1" and list
        // [A]; B matches X, so the IDs become "1,2,"; C gives "1,2,3", "T1|T2" and list [A, C].
        // With any other UserType, B also goes through the else branch, giving teachers "T1|T1"
        // and list [A, B, C].
        for (int i = 0; i < courseClassStructList.size(); i++) {
            CourseClassBean.CourseClassModel courseClassModel = courseClassStructList.get(i);

            String courseNo = courseClassModel.getCourseNO();
            // Linear search over the entries added so far, so the cost grows with the square of
            // the list size. TextUtils.equals treats two null course numbers as equal.
            boolean isExist = false;
            for (CourseClassCondition courseClassCondition : aiCourseConditions) {
                if (TextUtils.equals(courseNo, courseClassCondition.getCourseNo())) {
                    isExist = true;
                    break;
                }
            }

            // Only this combination skips a duplicate course. Both branches still append the class
            // ID, so every input class appears in courseClassIDs. Only the teacher strings and the
            // AI list leave duplicates out.
            if (isExist && CurrentUser.UserType == 2) {//当前是老师并且老师已有此门课程
                courseClassIDs.append(courseClassModel.getCourseClassID());
                if (i != courseClassStructList.size() - 1) {
                    courseClassIDs.append(",");
                }
            } else { // 当前是班主任或学生或当前课程并未选择过 则进行追加操作
                Log.e("123321", i + "进来了。。。" + courseNo);
                courseClassIDs.append(courseClassModel.getCourseClassID());
                // Every teacher entry is written together with a new condition in this same
                // branch, so the list is non-empty exactly when a teacher is already written. This
                // puts a pipe between entries and never one in front.
                if (!aiCourseConditions.isEmpty()) {
                    teacherIDs.append("|");
                    teacherNames.append("|");
                }
                teacherIDs.append(courseClassModel.getTeacherID());
                teacherNames.append(courseClassModel.getTeacherName());
                // Commas are written only after elements that are not the last one in the input
                // list; pipes are written only between teacher entries.
                if (i != courseClassStructList.size() - 1) {
                    courseClassIDs.append(",");
                }


                // The class name is copied into both CourseClassName and TeachCourseClassName.
                // Teacher ID and name are not stored on the condition.
                CourseClassCondition courseClassCondition = new CourseClassCondition();
                courseClassCondition.setCourseClassID(courseClassModel.getCourseClassID());
                courseClassCondition.setCourseClassName(courseClassModel.getCourseClassName());
                courseClassCondition.setCourseNo(courseClassModel.getCourseNO());
                courseClassCondition.setCourseName(courseClassModel.getCourseName());
                courseClassCondition.setTeachCourseClassName(courseClassModel.getCourseClassName());


                aiCourseConditions.add(courseClassCondition);
            }
        }
        // The summary entry carries the whole comma-separated ID string as its class ID. Inserting
        // it at index 0 makes it the first item in the saved list. It is added even for an empty
        // input, and then its ID string is empty.
        CourseClassCondition courseClassCondition = new CourseClassCondition();
        courseClassCondition.setCourseClassID(courseClassIDs.toString());
        courseClassCondition.setCourseClassName("全部课程");
        aiCourseConditions.add(0, courseClassCondition);


        // The static field and the InitBean receive the input list reference passed in here; no
        // new list is built in this method.
        TeacherManager.courseClassStructList = courseClassStructList;
        String allCourseClassIds = courseClassIDs.toString();
        String allTeacherIDs = teacherIDs.toString();
        String allTeacherNames = teacherNames.toString();
        initBean.setTeachIDStr(allTeacherIDs);
        initBean.setTeacherNameStr(allTeacherNames);
        initBean.setCourseClassStructList(TeacherManager.courseClassStructList);
        initBean.setCourseClassIDStr(allCourseClassIds);
        SharedPreferences.Editor editor = sp.edit();
        // Stored with pipes in place of commas, e.g. "1,2,3" becomes "1|2|3". initMainSuccess
        // writes the same key again from the InitBean's ID string.
        editor.putString("sp_all_course_class_ids", TextUtils.isEmpty(allCourseClassIds) ? "" : allCourseClassIds.replace(",", "|"));
        // Gson serialises the whole list, including the summary entry at index 0, as one JSON
        // array string.
        editor.putString("key_course_class_ai", new Gson().toJson(aiCourseConditions));
        editor.apply();
    }

    /**
     * Maps the product use range to a subject ID and sets it on initBean. For example, 5 gives
     * S3-English, 10 gives S2-English, and any value not listed, such as 0 or 7, falls back to
     * S1-English.
     */
    public static void initSubjectIdCode(ProductUserBean productUserBean,
                                         InitBean initBean, SharedPreferences sp) {
        String subjectId;
        int productUseRange = productUserBean.getProductUseRange();
        switch (productUseRange) {
            case 3:
            case 4:
            case 10:
            case 12:
                subjectId = "S2-English";
                break;
            case 5:
            case 8:
                subjectId = "S3-English";
                break;
            case 6:
            case 9:
                subjectId = "S4-English";
                break;
            default:
                subjectId = "S1-English";
                break;
        }

        initBean.setSubjectId(subjectId);
    }

    /**
     * Each record whose subject ID differs from the given one is skipped. For a matching record,
     * each check is a separate if rather than an else-if chain, so every check runs. When several
     * matching records share a sys ID, the last one in the list wins, because each match
     * overwrites the static fields and InitBean values. data must not be null. subjectId is stored
     * in UserInfoConstants after the loop, even when nothing matched.
     */
    public static void initSystemUrlData(List<CloudPlatformConfigModel.SystemServerMsgModel> data, InitBean initBean, String subjectId) {
        for (CloudPlatformConfigModel.SystemServerMsgModel tempData : data) {
            //如果产品包编号不一致跳过这个循环
            if (!TextUtils.equals(subjectId, tempData.getSubjectID())) {
                continue;
            }
            // Unlike most IDs below, this record fills both the WS and the web address, into
            // static fields and into the InitBean.
            if (TextUtils.equals("630", tempData.getSysID())) {
                HttpConnectionConstants.previewUrl = tempData.getWsSvrAddr();
                HttpConnectionConstants.previewWebUrl = tempData.getWebSvrAddr();
                initBean.setPreviewUrl(tempData.getWsSvrAddr());
                initBean.setPreviewWebUrl(tempData.getWebSvrAddr());
                Log.e("loadInitDataBean", "web:" + tempData.getWebSvrAddr());
                Log.e("loadInitDataBean", "ws:" + tempData.getWsSvrAddr());
            }
            // The same WS address goes to two static fields; the web address goes to the homework
            // web field.
            if (TextUtils.equals("510", tempData.getSysID())) {
                HttpConnectionConstants.teachPlanEvaluationUrl = tempData.getWsSvrAddr();
                HttpConnectionConstants.homeWorkUrl = tempData.getWsSvrAddr();
                HttpConnectionConstants.homeWorkWebUrl = tempData.getWebSvrAddr();
                initBean.setHomeWorkUrl(tempData.getWsSvrAddr());
                initBean.setHomeWorkWebUrl(tempData.getWebSvrAddr());
            }
            if (TextUtils.equals("501", tempData.getSysID())) {
                Log.e("aaa", "拿到的501地址是：" + tempData.getWsSvrAddr());
                //作业新增地址
                initBean.setHomeWorkCommonUrl(tempData.getWsSvrAddr());
                HttpConnectionConstants.taskCommonUrl = tempData.getWsSvrAddr();
            }

            if (TextUtils.equals("P31", tempData.getSysID())) {
                Log.e("aaa", "拿到的p31地址是：" + tempData.getWsSvrAddr());
                initBean.setSys_p31(tempData.getWsSvrAddr());
                HttpConnectionConstants.p31Url = tempData.getWsSvrAddr();
            }

            if (TextUtils.equals("S22", tempData.getSysID())) {
                HttpConnectionConstants.noteUrl = tempData.getWsSvrAddr();
                initBean.setNoteUrl(tempData.getWsSvrAddr());
            }
            // The address is shared through three places: HttpConnectionConstants, KlgDbConstant
            // and, below, the InitBean and TeacherManager.
            if (TextUtils.equals("629", tempData.getSysID())) {
                HttpConnectionConstants.PublicLibUrl = tempData.getWsSvrAddr();
                KlgDbConstant.klgPublicUrl = HttpConnectionConstants.PublicLibUrl;
                Log.e("aaaa", "最先拿到的公共模块地址是：" + HttpConnectionConstants.PublicLibUrl);
                // The page path is appended straight after the WS address, so the address must
                // already end with a separator. The current user's ID, type and school ID are read
                // from CurrentUser at this moment, so CurrentUser must be filled before this runs.
                String url = tempData.getWsSvrAddr() + "Pages/QuesNaire/mAnswerQues.html"
                        + "?UserID=" + CurrentUser.UserID + "&UserType=" + CurrentUser.UserType
                        + "&SchoolID=" + CurrentUser.SchoolID;

                initBean.setPaperSearchUrl(url);
                initBean.setPublicUrl(HttpConnectionConstants.PublicLibUrl);
                TeacherManager.paperSearchUrl = url;
            }
            if (TextUtils.equals("661", tempData.getSysID())) {
                HttpConnectionConstants.talkOnlineUrl = tempData.getWsSvrAddr();
                initBean.setTalkOnlineUrl(HttpConnectionConstants.talkOnlineUrl);
                SystemInfo.BASE_URL = HttpConnectionConstants.talkOnlineUrl;
            }
            // Also sets KlgDbConstant.klg_baseUrl. getKlgConfigServer can later replace
            // HttpConnectionConstants.klgUrl with the address it fetches for A00.
            if (TextUtils.equals("A00", tempData.getSysID())) {
                HttpConnectionConstants.klgUrl = tempData.getWsSvrAddr();
                KlgDbConstant.klg_baseUrl = HttpConnectionConstants.klgUrl;
                initBean.setKlgUrl(tempData.getWsSvrAddr());
            }
            if (TextUtils.equals("621", tempData.getSysID())) {
                HttpConnectionConstants.weikeUrl = tempData.getWsSvrAddr();
                initBean.setWeikeUrl(HttpConnectionConstants.weikeUrl);
            }
            if (TextUtils.equals("662", tempData.getSysID())) {
                HttpConnectionConstants.productFeedbackUrl = tempData.getWsSvrAddr();
                initBean.setProductFeedbackUrl(tempData.getWsSvrAddr());

            }
            if (TextUtils.equals("661", tempData.getSysID())) {
                HttpConnectionConstants.system661Url = tempData.getWsSvrAddr();
                initBean.setSystem661Url(tempData.getWsSvrAddr());

            }
            // Besides the static field and InitBean, the address is pushed into URLConstant's
            // companion so code that reads URL_640 there sees it.
            if (TextUtils.equals("640", tempData.getSysID())) {
                HttpConnectionConstants.wrongProblemUrl = tempData.getWsSvrAddr();
                URLConstant.Companion.setURL_640(HttpConnectionConstants.wrongProblemUrl);
                initBean.setWrongProblemUrl(HttpConnectionConstants.wrongProblemUrl);
                Log.e("666", "错难题:" + HttpConnectionConstants.wrongProblemUrl);

            }
            if (TextUtils.equals("831", tempData.getSysID())) {
                HttpConnectionConstants.diagnoseURL = tempData.getWsSvrAddr();
                URLConstant.Companion.setURL_831(HttpConnectionConstants.diagnoseURL);
                initBean.setDignoseUrl(tempData.getWsSvrAddr());

            }
            if (TextUtils.equals("930", tempData.getSysID())) {

                HttpConnectionConstants.multimediaUrl = tempData.getWsSvrAddr();
                HttpConnectionConstants.multimediaWebApiUrl = tempData.getWsSvrAddr();

                initBean.setMultimediaUrl(tempData.getWsSvrAddr());
            }
            //教案
            if (TextUtils.equals("626", tempData.getSysID())) {
                HttpConnectionConstants.classLessonPlanUrl = tempData.getWsSvrAddr();
                initBean.setClassLessonPlanUrl(tempData.getWsSvrAddr());
            }

            if (TextUtils.equals("200", tempData.getSysID())) {
                HttpConnectionConstants.pushUrl = tempData.getWsSvrAddr();
                Log.e("eeeee", "消息推送:" + HttpConnectionConstants.pushUrl);
                initBean.setPushUrl(tempData.getWsSvrAddr());
            }
            if (TextUtils.equals("P51", tempData.getSysID())) {
                HttpConnectionConstants.messageUrl = tempData.getWsSvrAddr();
                Log.e("eeeee", "消息推送:" + HttpConnectionConstants.pushUrl);
                initBean.setMessageUrl(tempData.getWsSvrAddr());

            }
            if (TextUtils.equals("400", tempData.getSysID())) {
                HttpConnectionConstants.notificationUrl = tempData.getWsSvrAddr();
                Log.e("eeeee", "通知公告:" + HttpConnectionConstants.notificationUrl);
                initBean.setNotificationUrl(tempData.getWsSvrAddr());
            }

            if (TextUtils.equals("753", tempData.getSysID())) {
                HttpConnectionConstants.aiTestUrl = tempData.getWsSvrAddr();
                initBean.setAiTestUrl(tempData.getWsSvrAddr());
            }
            if (TextUtils.equals("812", tempData.getSysID())) {
                HttpConnectionConstants.overallScoreUrl = tempData.getWebSvrAddr();

                initBean.setOverallScoreUrl(tempData.getWsSvrAddr());
                Log.e("eeeee", "成绩总评:" + HttpConnectionConstants.overallScoreUrl);
            }
            if (TextUtils.equals("J00", tempData.getSysID())) {
                HttpConnectionConstants.markUrl = tempData.getWsSvrAddr();
                initBean.setMarkUrl(tempData.getWsSvrAddr());
            }
            if (TextUtils.equals("P12", tempData.getSysID())) {
                initBean.setP12Url(tempData.getWsSvrAddr());
                Log.e("eeeee", "AI一对一:" + initBean.getP12Url());
            }

            // The exam type is read again for each record. Type E or D takes the KAOFU address
            // from P46, any other type takes it from P41, and both paths write the same three
            // targets. getExamTypeID() must not return null here, because equals is called on its
            // result.
            if (UserInfoBean.Companion.getExamTypeID().equals("E") || UserInfoBean.Companion.getExamTypeID().equals("D")) {
                if (TextUtils.equals("P46", tempData.getSysID())) {
                    URLConstant.Companion.setKAOFU_URL(tempData.getWsSvrAddr());
                    // Besides the in-memory value, the address is also saved through MKUtils under
                    // KAOFU_URL.
                    MKUtils.INSTANCE.encode("KAOFU_URL", URLConstant.Companion.getKAOFU_URL());
                    initBean.setKaofuUrl(tempData.getWsSvrAddr());
                    Log.e("eeeee", "考辅作业高职:" + initBean.getKaofuUrl());
                }

            } else {
                if (TextUtils.equals("P41", tempData.getSysID())) {
                    HttpConnectionConstants.P41Url = tempData.getWsSvrAddr();
                    URLConstant.Companion.setKAOFU_URL(tempData.getWsSvrAddr());
                    MKUtils.INSTANCE.encode("KAOFU_URL", URLConstant.Companion.getKAOFU_URL());
                    initBean.setKaofuUrl(tempData.getWsSvrAddr());
                    Log.e("eeeee", "考辅作业:" + initBean.getKaofuUrl());
                }

            }

            // The same WS address fills vipUrl, URLConstant's ENGLISH_URL and the InitBean's
            // English URL.
            if (TextUtils.equals("990", tempData.getSysID())) {
                HttpConnectionConstants.vipUrl = tempData.getWsSvrAddr();
                URLConstant.Companion.setENGLISH_URL(tempData.getWsSvrAddr());
                initBean.setEnglishUrl(tempData.getWsSvrAddr());
                Log.e("eeeee", "商务英语:" + initBean.getEnglishUrl());
            }

            if (TextUtils.equals("U11", tempData.getSysID())) {

                URLConstant.Companion.setURL_U11(tempData.getWsSvrAddr());
                initBean.setU11Url(tempData.getWsSvrAddr());
            }


            // This record and P16 below use the web address rather than the WS address.
            if (TextUtils.equals("810", tempData.getSysID())) {

                HttpConnectionConstants.gradeUrl = tempData.getWebSvrAddr();
                initBean.setGradeUrl(tempData.getWebSvrAddr());
            }

            if (TextUtils.equals("P16", tempData.getSysID())) {
                HttpConnectionConstants.aiTestSelfUrl = tempData.getWebSvrAddr();
                initBean.setAiSelfTestUrl(tempData.getWebSvrAddr());
            }

            if (TextUtils.equals("J21", tempData.getSysID())) {

                initBean.setJ21Url(tempData.getWsSvrAddr());
            }

        }
        UserInfoConstants.subjectId = subjectId;
    }

    /**
     * Sets the static term first and then copies it into the InitBean and into currentUserTerm.
     * initMainSuccess later writes the same key from UserInfoConstants.term.
     */
    public static void initTermData(String currentUserTerm, InitBean initBean, SharedPreferences sp) {
        UserInfoConstants.term = currentUserTerm;
        initBean.setTerm(UserInfoConstants.term);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString("currentUserTerm", UserInfoConstants.term);
        editor.apply();
    }

    /**
     * Returns the requested sub-system IDs as one comma-separated string in list order. It
     * contains IDs that initSystemUrlData does not handle, such as D00 and 627.
     */
    public static String getSystemIDs() {
        // 需要获取服务地址的子系统编号
        List<String> list = new ArrayList<>();
        list.add("640"); // 错难题
        list.add("831");
        list.add("930");
        list.add("626"); // 教案
        list.add("D00");
        list.add("990"); // 商务英语
        list.add("U11");
        list.add("627");
        list.add("624");
        list.add("P12"); // AI一对一
        list.add("P41"); // 考辅作业
        list.add("P46"); // 考辅作业高职
        list.add("753");
        list.add("P31");
        list.add("662");
        list.add("661");

        list.add("812"); // 成绩总评
        list.add("S22");
        list.add("629"); // 公共模块
        list.add("A00");
        list.add("621");

        list.add("200");//消息推送地址
        list.add("400");//通知公告地址
        list.add("501");
        list.add("510");
        list.add("630");
        list.add("P16");

        list.add("J00");
        list.add("P51");
        list.add("U11");
        list.add("J21");
        list.add("P10");
        list.add("P47");
        list.add("P14");


        Log.e("qwq", "system个数：" + list.size());
        StringBuilder builder = new StringBuilder();
        for (String s : list) {
            // The comma is added before every element except the first, so the result is
            // "640,831,930,..." with no leading or trailing comma. TextUtils.isEmpty accepts the
            // StringBuilder as a CharSequence.
            if (!TextUtils.isEmpty(builder)) {
                builder.append(",");
            }
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * Three steps in order. First, the A00 server is looked up for the current school, and the
     * first returned record, if any, replaces HttpConnectionConstants.klgUrl. Second, the storage
     * config is fetched from that address. Third, the media URL is built and stored in
     * KlgDbConstant, KlgCourseWareManager and the InitBean.
     */
    public static Observable<ObsConfigMsgBean> getKlgConfigServer(Context context, String url, InitBean initBean) {
        String schoolId = CurrentUser.SchoolID;
        // The passkey is derived from the same "000" that is passed as the first argument of the
        // request.
        String passkey = EncryptUtil.reverseMD5("000");
        return Network.
                getJsonData1(LoginApi.class, url).
                getSubSystemsMainServerBySubjectID("000", passkey, "A00", schoolId, "")
                .flatMap(systemMainServerMsgBean -> {
                    if (systemMainServerMsgBean != null) {
                        List<?> serverMsgModels = systemMainServerMsgBean.getData();
                        if (serverMsgModels != null && serverMsgModels.size() > 0) {//如果获取的资源平台配置信息不为空，则取出第一条的 baseUrl
                            // getData is typed List<?>, so the first element is cast to
                            // SystemServerMsgModel. Only the first record is used; any others are
                            // ignored.
                            HttpConnectionConstants.klgUrl = ((CloudPlatformConfigModel.SystemServerMsgModel) serverMsgModels.get(0)).getWsSvrAddr();
                        }
                    }
                    // Reads the static field rather than the response. When the lookup returned
                    // nothing, the address already in klgUrl, for example from initSystemUrlData's
                    // A00 record, is used.
                    return Network.getJsonData(KlgEnglishApi.class, HttpConnectionConstants.klgUrl).getObsConfig();
                })
                .flatMap(obsConfigMsgBean -> {
                    if (obsConfigMsgBean == null) {//旧接口没有返回配置时改用新接口
                        return Network.getJsonData(KlgEnglishApi.class, HttpConnectionConstants.klgUrl).getObsConfigNew();
                    }
                    return Observable.just(obsConfigMsgBean);
                })
                .map(obsConfigMsgBean -> {
                    if (obsConfigMsgBean == null) {
                        return null;
                    }
                    //拼接资源平台的 mediaUrl
                    KlgDbConstant.mediaUrl = "http://" + obsConfigMsgBean.getBucketName() + "." + obsConfigMsgBean.getEndpoint() + "/";
                    KlgCourseWareManager.setMediaUrl(context, KlgDbConstant.mediaUrl);
                    initBean.setKlgMediaUrl(KlgDbConstant.mediaUrl);
                    return obsConfigMsgBean;
                });
    }

    /**
     * Splits one recommendation bean into a list where each non-null part gets its own wrapper
     * holding only that part, tagged with a task type. A null input gives an empty list.
     */
    public static List<TeachRecommendTaskBean> buildRecommendStudyData(TeachRecommendTaskBean recommendTaskBean) {
        List<TeachRecommendTaskBean> data = new ArrayList<>();
        if (recommendTaskBean != null) {
            KHRecommendTaskBean kHInfo = recommendTaskBean.getKHInfo();
            PreviewRecommendTaskBean structInfo = recommendTaskBean.getStructInfo();
            KTRecommendTaskBean teachingPlan = recommendTaskBean.getTeachingPlan();
            ExamRecommendTaskBean aiExam = recommendTaskBean.getAIExam();
            AiBookRecommendTaskBean aiBook = recommendTaskBean.getAiBook();
            ExamHelpRecommendTaskBean teaLastPaper = recommendTaskBean.getTeaLastPaper();


            // The order added is struct info (0), KH (1), last paper (4), AI book (3), teaching
            // plan (2) and AI exam (5), so list order does not follow type numbers. For example,
            // with only aiBook and aiExam present, the result is two items with types 3 then 5.
            if (structInfo != null) {
                TeachRecommendTaskBean temp = new TeachRecommendTaskBean();
                temp.setTaskType(0);
                temp.setStructInfo(structInfo);
                data.add(temp);
            }
            if (kHInfo != null) {
                TeachRecommendTaskBean temp = new TeachRecommendTaskBean();
                temp.setTaskType(1);
                temp.setKHInfo(kHInfo);
                data.add(temp);
            }
            if (teaLastPaper != null) {
                TeachRecommendTaskBean temp = new TeachRecommendTaskBean();
                temp.setTaskType(4);
                temp.setTeaLastPaper(teaLastPaper);
                data.add(temp);
            }
            if (aiBook != null) {
                TeachRecommendTaskBean temp = new TeachRecommendTaskBean();
                temp.setTaskType(3);
                temp.setAiBook(aiBook);
                data.add(temp);
            }
            if (teachingPlan != null) {
                TeachRecommendTaskBean temp = new TeachRecommendTaskBean();
                temp.setTaskType(2);
                temp.setTeachingPlan(teachingPlan);
                data.add(temp);
            }
            if (aiExam != null) {
                TeachRecommendTaskBean temp = new TeachRecommendTaskBean();
                temp.setTaskType(5);
                temp.setAIExam(aiExam);
                data.add(temp);
            }
        }
        return data;
    }

    /**
     * Copies user, URL and course data into SharedPreferences through one editor, then applies it
     * once at the end. apply() updates the in-memory preferences right away and writes to disk in
     * the background. If faqHotWords is null, any earlier key_faq_hot_words value is left as it
     * was.
     */
    public static void initMainSuccess(FAQHotWords faqHotWords, InitBean initBean, SharedPreferences sp, String AI_CACHE_DATA_VALUE) {
        String AI_COURSE_CLASS_IDS = initBean.getCourseClassIDStr();
        SharedPreferences.Editor editor = sp.edit();
        Gson gson = new Gson();
        if (null != faqHotWords) {
            editor.putString("key_faq_hot_words", gson.toJson(faqHotWords));
        }

        // Network.baseUrl, the static URL values and CurrentUser fields are read at call time, so
        // they must already hold this session's values.
        editor.putString("fsUrl", Network.baseUrl);
        editor.putString("subjectId", UserInfoConstants.subjectId);
        // The level is derived from CurrentUser.StudyLevel, or from the subject ID when that is
        // empty; see getStudyLevel.
        editor.putInt("levelID", getStudyLevel());

        editor.putString("currentUserName", CurrentUser.UserName);
        editor.putString("currentUserId", CurrentUser.UserID);
        editor.putString("currentUserGradeName", CurrentUser.GradeName);
        editor.putString("currentUserPhoto", CurrentUser.PhotoPath);
        editor.putString("currentUserToken", CurrentUser.Token);
        editor.putString("currentUserGradeId", CurrentUser.GradeID);
        editor.putInt("currentUserType", CurrentUser.UserType);
        editor.putString("currentUserSchoolId", CurrentUser.SchoolID);
        editor.putString("currentUserGlobalGrade", CurrentUser.GlobalGrade);
        editor.putString("currentUserGroupId", CurrentUser.GroupID);
        editor.putString("currentUserGroupName", CurrentUser.GroupName);
        editor.putString("currentUserSchoolName", CurrentUser.SchoolName);
        editor.putString("klgUrl", HttpConnectionConstants.klgUrl);
        editor.putString("publicUrl", HttpConnectionConstants.PublicLibUrl);//公共模块地址
        editor.putString("classLessonPlanUrl", HttpConnectionConstants.classLessonPlanUrl);//教案地址
        editor.putString("multimediaUrl", HttpConnectionConstants.multimediaUrl);//多媒体地址
        editor.putString("noteUrl", HttpConnectionConstants.noteUrl);//课堂笔记地址
        editor.putString("talkOnlineUrl", HttpConnectionConstants.talkOnlineUrl);

        editor.putString("subjectId", UserInfoConstants.subjectId);

        // Same pipe conversion as in initCoursewareData, but from the InitBean's ID string, so the
        // two writes agree when that string was set by initCoursewareData.
        editor.putString("sp_all_course_class_ids", TextUtils.isEmpty(AI_COURSE_CLASS_IDS) ? "" : AI_COURSE_CLASS_IDS.replace(",", "|"));
        editor.putString("sp_all_teacher_ids", initBean.getTeachIDStr());
        editor.putString("sp_all_teacher_names", initBean.getTeacherNameStr());
        editor.putString("currentUserTerm", UserInfoConstants.term);
        // The caller's prefix is joined with the user ID, so the stored value differs from one
        // user to the next.
        editor.putString("sp_ai_cache_data", AI_CACHE_DATA_VALUE + CurrentUser.UserID);
        // Gson serialises every field of the InitBean, including the collected URLs and the course
        // class list, into one JSON snapshot.
        editor.putString("sp_ai_cache_data_json", gson.toJson(initBean));
        editor.putBoolean("sp_tools_relative_teaching_is_open", true);
        editor.putInt("force_update_code", 23);
        editor.apply();
    }

    /**
     * Example: with StudyLevel empty and subject ID "S3-English" the result is 13, and with
     * "S1-English" it is 1. When StudyLevel is empty, UserInfoConstants.subjectId must not be
     * null, because contains is called on it.
     */
    private static int getStudyLevel() {
        // 按学段返回等级编号，学段为空时按学科编号判断
        if (TextUtils.isEmpty(CurrentUser.StudyLevel)) {
            return UserInfoConstants.subjectId.contains("S1") || UserInfoConstants.subjectId.contains("s1") ? 1 : 13;
        }
        // Matching is case-sensitive and exact. "B" gives 7, while "b", "A" or any other value
        // falls to the default and gives 1.
        switch (CurrentUser.StudyLevel) {
            case "B":
                return 7;
            case "C":
                return 10;
            case "D":
            case "E":
            case "F":
                return 13;
            default:
                return 1;
        }
    }

}
