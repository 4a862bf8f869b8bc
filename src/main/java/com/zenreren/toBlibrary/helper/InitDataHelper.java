/*
 * Turns login and platform-configuration results into app state: each method fills part of a
 * shared InitBean, writes URLs and user values into static holders read by other modules, and
 * saves values to SharedPreferences. getSystemIDs builds the comma-joined ID list used to ask for
 * system addresses, initSystemUrlData spreads the returned addresses, and getKlgConfigServer
 * chains requests to find the courseware media address. Call order matters: initExamTypeData sets
 * the exam type ID that initSystemUrlData reads, and initSystemUrlData sets the subject ID that
 * initMainSuccess and getStudyLevel read. initMainSuccess runs last, since it saves the course,
 * teacher and term values that initCoursewareData and initTermData left in the InitBean.
 */
package com.zenreren.toBlibrary.helper;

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
import com.zenreren.dictionary.DictionaryHelper;
import com.zenreren.klgcourseware.api.KlgEnglishApi;
import com.zenreren.klgcourseware.entity.ObsConfigMsgBean;
import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;
import com.zenreren.klgcourseware.manager.KlgCourseWareManager;
import com.zenreren.personalcenter.entity.ExamTypeBean;
import com.zenreren.personalcenter.personalCenter.sub.helpExplain.bean.FAQHotWords;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.publiclib.constants.UserInfoConstants;
import com.zenreren.talk.online.api.SystemInfo;
import com.zenreren.toBlibrary.ToBManager;
import com.zenreren.toBlibrary.entity.ExamTypeCodeFuncResponce;
import com.zenreren.toBlibrary.entity.InitBean;
import com.zenreren.toBlibrary.main.recommentTask.entity.AiBookLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.AiExamTaskBean;
import com.zenreren.toBlibrary.main.recommentTask.entity.HomeWorkLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.LastTaskResponce;
import com.zenreren.toBlibrary.main.recommentTask.entity.LessonPlanLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.PreivewLastTaskModel;
import com.zenreren.toBlibrary.main.recommentTask.entity.RecentlyTaskBean;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkk.base.net.URLConstant;
import com.zenreren.znbkk.base.utils.MKUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.data.model.CourseClassCondition;
import zenreren.com.net.retrofitrxjava.network.Network;

/**
 * description ：主要用来解析一些数据
 */
public class InitDataHelper {

    /**
     * Builds three strings in one pass over the classes: every class ID joined by commas, plus
     * teacher IDs and teacher names joined by "|" with one entry per kept course. It also builds a
     * filter list headed by an entry that holds every class ID. For example, classes A and B of
     * course X and class C of course Y, for a user of type 2, give "A,B,C", teacher IDs "tA|tC",
     * and filter entries for all classes, X via A, and Y via C. The results go to ToBManager,
     * UserInfoBean, the InitBean and the preferences.
     */
    public static void initCoursewareData(List<CourseClassBean.CourseClassModel> courseClassList, InitBean initBean, SharedPreferences sp) {

        StringBuilder courseClassIDStr = new StringBuilder();
        StringBuilder teachIDStr = new StringBuilder();
        StringBuilder teacherNameStr = new StringBuilder();

        // One condition per course kept so far; it doubles as the lookup for repeated course
        // numbers and becomes the filter list that is saved as JSON.
        List<CourseClassCondition> courseClassConditionList = new ArrayList<>();

        boolean isExit;
        for (int i = 0; i < courseClassList.size(); i++) {
            CourseClassBean.CourseClassModel courseClass = courseClassList.get(i);
            String courseNo = courseClass.getCourseNO();
            // Reset for each class; set only when an earlier class with the same course number
            // already added a condition.
            isExit = false;
            for (CourseClassCondition condition : courseClassConditionList) {
                if (TextUtils.equals(courseNo, condition.getCourseNo())) {
                    isExit = true;
                    break;
                }
            }
            // For user type 2, a repeat course adds only its class ID. Its teacher and its
            // condition are skipped, so each course appears once in the filter. For any other user
            // type, repeats fall through to the else branch and get their own teacher entry and
            // condition.
            if (isExit && CurrentUser.UserType == 2) {

                courseClassIDStr.append(courseClass.getCourseClassID());
                // Comparing against the last index keeps a comma after every ID except the final
                // one, in both branches, so the joined string has no trailing separator.
                if (i != courseClassList.size() - 1) {
                    courseClassIDStr.append(",");
                }

            } else {
                Log.e("123321", i + "进来了。。。" + courseNo);
                courseClassIDStr.append(courseClass.getCourseClassID());
                // Tested before this class's condition is added, so the first kept class gets no
                // leading "|", and every later one is separated from the one before it.
                if (!courseClassConditionList.isEmpty()) {
                    teachIDStr.append("|");
                    teacherNameStr.append("|");
                }
                teachIDStr.append(courseClass.getTeacherID());
                teacherNameStr.append(courseClass.getTeacherName());

                if (i != courseClassList.size() - 1) {
                    courseClassIDStr.append(",");
                }

                CourseClassCondition condition = new CourseClassCondition();
                condition.setCourseClassID(courseClass.getCourseClassID());
                condition.setCourseClassName(courseClass.getCourseClassName());
                condition.setCourseNo(courseClass.getCourseNO());
                condition.setCourseName(courseClass.getCourseName());
                // The class name is stored both as the class name and as the teach class name.
                condition.setTeachCourseClassName(courseClass.getCourseClassName());

                courseClassConditionList.add(condition);
            }
        }
        // Filter entry whose class ID is the full comma-joined list, so picking it covers every
        // class. An empty input list gives an entry with an empty ID string.
        CourseClassCondition condition = new CourseClassCondition();
        condition.setCourseClassID(courseClassIDStr.toString());
        condition.setCourseClassName("全部课程");
        // Inserted at index 0 so the all-courses entry comes before the per-course entries in the
        // saved list.
        courseClassConditionList.add(0, condition);


        // The same list object is kept in ToBManager and in the InitBean, not a copy of it.
        ToBManager.courseClassStructList = courseClassList;
        UserInfoBean.Companion.setCourseClassID(courseClassIDStr.toString());

        String teacherNamesCon = teacherNameStr.toString();
        initBean.setTeachIDStr(teachIDStr.toString());
        initBean.setTeacherNameStr(teacherNamesCon);
        initBean.setCourseClassStructList(ToBManager.courseClassStructList);
        initBean.setCourseClassIDStr(courseClassIDStr.toString());

        SharedPreferences.Editor edit = sp.edit();
        // Saved with "|" in place of ","; "A,B,C" is stored as "A|B|C". initMainSuccess later
        // writes the same key again from the InitBean's copy.
        edit.putString("sp_all_course_class_ids", TextUtils.isEmpty(courseClassIDStr.toString()) ? "" : courseClassIDStr.toString().replace(",", "|"));
        // The list is saved as JSON under its own key.
        edit.putString("key_course_class_ai", new Gson().toJson(courseClassConditionList));
        edit.apply();
    }


    /**
     * 根据不同的科目来进行处理对应的数据
     * @param productUserBean
     * @param initBean
     * @param sp
     */
    public static void initSubjectIdCode(ProductUserBean productUserBean, InitBean initBean, SharedPreferences sp) {
        // Maps the product use range to a subject code; 5 gives "S3-English". Any range not
        // listed, including 0, falls to "S1-English". Only the InitBean is updated here.
        String subjectID;
        int productUseRange = productUserBean.getProductUseRange();
        switch (productUseRange) {
            case 10:
            case 3:
            case 4:
            case 12:
                subjectID = "S2-English";
                break;
            case 8:
            case 5:
                subjectID = "S3-English";
                break;
            case 9:
            case 6:
                subjectID = "S4-English";
                break;
            default:
                subjectID = "S1-English";
        }

        initBean.setSubjectId(subjectID);
    }


    /**
     * Keeps only the server entries whose subject ID equals subjectID, then matches each entry's
     * system ID against a fixed set of codes. For each match it copies the entry's ws or web
     * address into HttpConnectionConstants, URLConstant, the InitBean or other module statics. The
     * checks are independent ifs, so one entry can satisfy more than one block with the same code.
     * If several entries share a code, the last one in list order wins.
     */
    public static void initSystemUrlData(List<CloudPlatformConfigModel.SystemServerMsgModel> ubSystemServerData, InitBean initBean, String subjectID) {

        for (CloudPlatformConfigModel.SystemServerMsgModel model : ubSystemServerData) {

            // Comparison goes through TextUtils.equals, so a null subject ID on an entry only
            // matches a null subjectID.
            if (!TextUtils.equals(subjectID, model.getSubjectID())) {
                continue;
            }

            // Code 630 gives both a ws address and a web address, stored as the preview URLs.
            if (TextUtils.equals("630", model.getSysID())) {

                HttpConnectionConstants.previewUrl = model.getWsSvrAddr();
                HttpConnectionConstants.previewWebUrl = model.getWebSvrAddr();
                initBean.setPreviewUrl(model.getWsSvrAddr());
                initBean.setPreviewWebUrl(model.getWebSvrAddr());

                Log.e("loadInitDataBean", "web:"+model.getWebSvrAddr());
                Log.e("loadInitDataBean", "ws:"+model.getWsSvrAddr());
            }

            if (TextUtils.equals("510", model.getSysID())) {
                // Code 510's ws address serves both the lesson plan evaluation URL and the
                // homework URL.
                HttpConnectionConstants.teachPlanEvaluationUrl = model.getWsSvrAddr();
                HttpConnectionConstants.homeWorkUrl = model.getWsSvrAddr();
                HttpConnectionConstants.homeWorkWebUrl = model.getWebSvrAddr();

                initBean.setHomeWorkUrl(model.getWsSvrAddr());
                initBean.setHomeWorkWebUrl(model.getWebSvrAddr());
            }

            if (TextUtils.equals("501", model.getSysID())) {
                Log.e("aaa", "拿到的501地址是：" + model.getWsSvrAddr());
                initBean.setHomeWorkCommonUrl(model.getWsSvrAddr());
                HttpConnectionConstants.taskCommonUrl = model.getWsSvrAddr();
            }

            if (TextUtils.equals("P31", model.getSysID())) {
                Log.e("aaa", "拿到的p31地址是：" + model.getWsSvrAddr());
                initBean.setSys_p31(model.getWsSvrAddr());
                HttpConnectionConstants.p31Url = model.getWsSvrAddr();
            }

            if (TextUtils.equals("S22", model.getSysID())) {
                HttpConnectionConstants.noteUrl = model.getWsSvrAddr();
                URLConstant.Companion.setNOTE_URL(model.getWsSvrAddr());
                initBean.setNoteUrl(model.getWsSvrAddr());
            }


            if (TextUtils.equals("629", model.getSysID())) {

                // Code 629 is the public module address. It is copied to the courseware constants
                // and used to set up DictionaryHelper before it is used to build the questionnaire
                // URL below.
                HttpConnectionConstants.PublicLibUrl = model.getWsSvrAddr();
                KlgDbConstant.klgPublicUrl = HttpConnectionConstants.PublicLibUrl;

                Log.e("aaaa", "最先拿到的公共模块地址是：" + HttpConnectionConstants.PublicLibUrl);
                DictionaryHelper.setUp(HttpConnectionConstants.PublicLibUrl + "/api/Resources/GetCourseware", HttpConnectionConstants.PublicLibUrl);
                String publicUrl = model.getWsSvrAddr();
                // The page path is appended straight to the ws address with no separator added.
                // User ID, user type and school ID come from CurrentUser as they stand at this
                // point, so login data has to be loaded first.
                String paperSearchUrl = publicUrl + "Pages/QuesNaire/mAnswerQues.html?UserID=" + CurrentUser.UserID
                        + "&UserType=" + CurrentUser.UserType + "&SchoolID=" + CurrentUser.SchoolID;

                initBean.setPaperSearchUrl(paperSearchUrl);

                initBean.setPublicUrl(HttpConnectionConstants.PublicLibUrl);

                ToBManager.paperSearchUrl = paperSearchUrl;
            }
            // Code 661 is handled by two blocks. This one sets the talk-online URL and
            // SystemInfo.BASE_URL, and the later block stores the same address as system661Url.
            if (TextUtils.equals("661", model.getSysID())) {
                HttpConnectionConstants.talkOnlineUrl = model.getWsSvrAddr();
                initBean.setTalkOnlineUrl(HttpConnectionConstants.talkOnlineUrl);

                SystemInfo.BASE_URL = HttpConnectionConstants.talkOnlineUrl;
            }
            if (TextUtils.equals("A00", model.getSysID())) {
                HttpConnectionConstants.klgUrl = model.getWsSvrAddr();
                KlgDbConstant.klg_baseUrl = HttpConnectionConstants.klgUrl;
                initBean.setKlgUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("621", model.getSysID())) {
                HttpConnectionConstants.weikeUrl = model.getWsSvrAddr();
                initBean.setWeikeUrl(HttpConnectionConstants.weikeUrl);

            }
            if (TextUtils.equals("662", model.getSysID())) {
                HttpConnectionConstants.productFeedbackUrl = model.getWsSvrAddr();
                initBean.setProductFeedbackUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("661", model.getSysID())) {
                HttpConnectionConstants.system661Url = model.getWsSvrAddr();
                initBean.setSystem661Url(model.getWsSvrAddr());
            }

            if (TextUtils.equals("640", model.getSysID())) {
                HttpConnectionConstants.wrongProblemUrl = model.getWsSvrAddr();
                URLConstant.Companion.setURL_640(HttpConnectionConstants.wrongProblemUrl);
                initBean.setWrongProblemUrl(HttpConnectionConstants.wrongProblemUrl);
                Log.e("666", "错难题:" + HttpConnectionConstants.wrongProblemUrl);
            }

            if (TextUtils.equals("831", model.getSysID())) {
                HttpConnectionConstants.diagnoseURL = model.getWsSvrAddr();
                URLConstant.Companion.setURL_831(HttpConnectionConstants.diagnoseURL);

                initBean.setDignoseUrl(model.getWsSvrAddr());
            }
            if (TextUtils.equals("930", model.getSysID())) {
                HttpConnectionConstants.multimediaUrl = model.getWsSvrAddr();
                HttpConnectionConstants.multimediaWebApiUrl = model.getWsSvrAddr();
                initBean.setMultimediaUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("626", model.getSysID())) {
                HttpConnectionConstants.classLessonPlanUrl = model.getWsSvrAddr();
                initBean.setClassLessonPlanUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("D00", model.getSysID())) {
                HttpConnectionConstants.liveOnlineUrl = model.getWsSvrAddr();
                Log.e("aaaa", "在线直播 url:" + HttpConnectionConstants.liveOnlineUrl);
                initBean.setLiveOnlineUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("627", model.getSysID())) {
                HttpConnectionConstants.passTrainUrl = model.getWsSvrAddr();
                Log.e("eeeee", "过关训练:" + HttpConnectionConstants.passTrainUrl);
                initBean.setPassTrainUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("624", model.getSysID())) {
                // Network.baseUrl becomes the code 624 address. initMainSuccess saves this value
                // under "fsUrl".
                Network.baseUrl = model.getWsSvrAddr();
                Network.baseUrl = model.getWsSvrAddr();
                HttpConnectionConstants.selfStudyUrl = Network.baseUrl;
                initBean.setWordTrainUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("200", model.getSysID())) {

                HttpConnectionConstants.pushUrl = model.getWsSvrAddr();
                Log.e("eeeee", "消息推送:" + HttpConnectionConstants.pushUrl);
                initBean.setPushUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("P51", model.getSysID())) {

                HttpConnectionConstants.messageUrl = model.getWsSvrAddr();
                Log.e("eeeee", "消息推送:" + HttpConnectionConstants.pushUrl);
                initBean.setMessageUrl(model.getWsSvrAddr());
            }
            if (TextUtils.equals("400", model.getSysID())) {

                HttpConnectionConstants.notificationUrl = model.getWsSvrAddr();
                Log.e("eeeee", "通知公告:" + HttpConnectionConstants.notificationUrl);
                initBean.setNotificationUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("753", model.getSysID())) {
                HttpConnectionConstants.aiTestUrl = model.getWsSvrAddr();
                initBean.setAiTestUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("812", model.getSysID())) {

                // The static field takes the web address, while the InitBean takes the ws address.
                HttpConnectionConstants.overallScoreUrl = model.getWebSvrAddr();
                initBean.setOverallScoreUrl(model.getWsSvrAddr());
                Log.e("eeeee", "成绩总评:" + HttpConnectionConstants.overallScoreUrl);

            }
            if (TextUtils.equals("J00", model.getSysID())) {
                HttpConnectionConstants.markUrl = model.getWsSvrAddr();
                initBean.setMarkUrl(model.getWsSvrAddr());

            }
            if (TextUtils.equals("P12", model.getSysID())) {
                URLConstant.Companion.setURL_P12(model.getWsSvrAddr());
                initBean.setP12Url(model.getWsSvrAddr());
                Log.e("eeeee", "AI一对一:" + initBean.getP12Url());

            }
            if (TextUtils.equals("P14", model.getSysID())) {
                URLConstant.Companion.setURL_P14(model.getWsSvrAddr());
                initBean.setP14Url(model.getWsSvrAddr());
                Log.e("eeeee", "答题卡识别:" + initBean.getP14Url());

            }
            // Reads the exam type ID that initExamTypeData writes to UserInfoBean, so that method
            // has to run before this one. For types E and D only a P46 entry sets the exam-assist
            // URL. For all others only P41 does. Either way the URL is also saved through MKUtils
            // under "KAOFU_URL".
            if (UserInfoBean.Companion.getExamTypeID().equals("E") || UserInfoBean.Companion.getExamTypeID().equals("D")) {

                if (TextUtils.equals("P46", model.getSysID())) {

                    URLConstant.Companion.setKAOFU_URL(model.getWsSvrAddr());
                    // Saved through MKUtils as well as held in URLConstant, so the address stays
                    // available outside this in-memory state.
                    MKUtils.INSTANCE.encode("KAOFU_URL", URLConstant.Companion.getKAOFU_URL());
                    initBean.setKaofuUrl(model.getWsSvrAddr());
                    Log.e("eeeee", "考辅作业高职:" + initBean.getKaofuUrl());
                }
            } else {

                if (TextUtils.equals("P41", model.getSysID())) {
                    HttpConnectionConstants.P41Url = model.getWsSvrAddr();
                    URLConstant.Companion.setKAOFU_URL(model.getWsSvrAddr());
                    MKUtils.INSTANCE.encode("KAOFU_URL", URLConstant.Companion.getKAOFU_URL());
                    initBean.setKaofuUrl(model.getWsSvrAddr());
                    Log.e("eeeee", "考辅作业:" + initBean.getKaofuUrl());
                }
            }

            //商务英语
            if (TextUtils.equals("990", model.getSysID())) {

                HttpConnectionConstants.vipUrl = model.getWsSvrAddr();
                URLConstant.Companion.setENGLISH_URL(model.getWsSvrAddr());
                initBean.setEnglishUrl(model.getWsSvrAddr());
                Log.e("eeeee", "商务英语:" + initBean.getEnglishUrl());

            }
            if (TextUtils.equals("U11", model.getSysID())) {
                URLConstant.Companion.setURL_U11(model.getWsSvrAddr());
                initBean.setU11Url(model.getWsSvrAddr());
            }
            if (TextUtils.equals("810", model.getSysID())) {
                // Code 810 takes the web address for both the static field and the InitBean.
                HttpConnectionConstants.gradeUrl = model.getWebSvrAddr();
                initBean.setGradeUrl(model.getWebSvrAddr());

            }

            if (TextUtils.equals("P16", model.getSysID())) {
                HttpConnectionConstants.aiTestSelfUrl = model.getWebSvrAddr();
                initBean.setAiSelfTestUrl(model.getWebSvrAddr());

            }
            // A second U11 block. It repeats the earlier URL and InitBean assignment and adds a
            // log line.
            if (TextUtils.equals("U11", model.getSysID())) {

                URLConstant.Companion.setURL_U11(model.getWsSvrAddr());
                initBean.setU11Url(model.getWsSvrAddr());
                Log.e("qwq", "商务英语Url:" + model.getWsSvrAddr());
            }
            if (TextUtils.equals("P47", model.getSysID())) {
                URLConstant.Companion.setURL_P47(model.getWsSvrAddr());
                // P47 is saved through MKUtils under "P47_URL", besides the URLConstant, InitBean
                // and HttpConnectionConstants copies.
                MKUtils.INSTANCE.encode("P47_URL", model.getWsSvrAddr());
                initBean.setP47Url(model.getWsSvrAddr());
                Log.e("qwq", "p47Url:" + model.getWsSvrAddr());
                HttpConnectionConstants.P47Url = model.getWsSvrAddr();
            }
            if (TextUtils.equals("J21", model.getSysID())) {
                initBean.setJ21Url(model.getWsSvrAddr());
            }
            if (TextUtils.equals("P10", model.getSysID())) {
                URLConstant.Companion.setURL_P10(model.getWsSvrAddr());
                initBean.setP10Url(model.getWsSvrAddr());
                HttpConnectionConstants.P10Url = model.getWsSvrAddr();
            }
        }

        // Set after the loop, even when no entry matched; initMainSuccess and getStudyLevel read
        // it later.
        UserInfoConstants.subjectId = subjectID;
    }

    /**
     * 保存学期时间
     *
     * @param term
     * @param initBean
     * @param sp
     */
    public static void initTermData(String term, InitBean initBean, SharedPreferences sp) {
        // The term goes to the static holder first. The InitBean and the "currentUserTerm"
        // preference then copy from it, and initMainSuccess writes that preference again from the
        // same static.
        UserInfoConstants.term = term;
        initBean.setTerm(UserInfoConstants.term);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("currentUserTerm", UserInfoConstants.term);
        edit.apply();
    }

    /**
     * 获取SystemID字符串，用来请求system地址
     *
     * @return
     */
    public static String getSystemIDs() {
        // The list order decides the order in the joined string. An ID added twice appears twice
        // in the output.
        List<String> systemIDs = new ArrayList<>();
        systemIDs.add("640");// 错难题
        systemIDs.add("831");// AI诊断
        systemIDs.add("930");
        systemIDs.add("626");// AI-我的课堂
        systemIDs.add("D00");// 在线直播
        systemIDs.add("990");// 商务英语(Vip)
        systemIDs.add("U11");
        systemIDs.add("627");// 过关训练
        systemIDs.add("624");// 单词训练
        systemIDs.add("P12");// AI一对一
        systemIDs.add("P41");// 考辅作业
        systemIDs.add("P46");// 考辅作业（高职版本）
        systemIDs.add("753");// AI-智能测试
        systemIDs.add("P31");
        systemIDs.add("662");// 产品反馈
        systemIDs.add("661");
        systemIDs.add("812");//成绩总评
        systemIDs.add("S22");//我的笔记
        systemIDs.add("629");//公共模块
        systemIDs.add("A00");//课件管理
        systemIDs.add("621");//微课
        systemIDs.add("200");//消息推送
        systemIDs.add("400");//通知公告
        systemIDs.add("501");//任务
        systemIDs.add("510");
        systemIDs.add("630");
        systemIDs.add("P16");//智能测试自测练习
        systemIDs.add("J00");
        systemIDs.add("P51");//消息推送
        systemIDs.add("U11");//商务英语
        systemIDs.add("J21");
        systemIDs.add("P10");
        systemIDs.add("P47");
        systemIDs.add("P14");//答题卡


        Log.e("qwq", "system个数：" + systemIDs.size());
        StringBuilder systemIDsStr = new StringBuilder();
        // A comma is added before every ID except the first, because the builder is empty only on
        // the first pass; "640", "831", "930" give "640,831,930".
        for (String systemID : systemIDs) {
            if (!TextUtils.isEmpty(systemIDsStr)) {
                systemIDsStr.append(",");
            }

            systemIDsStr.append(systemID);
        }
        return systemIDsStr.toString();
    }

    /**
     * 获取A00地址后请求OBS配置，得到课件媒体地址
     */
    public static Observable<ObsConfigMsgBean> getKlgConfigServer(Context mContext, String baseAddress, InitBean initBean) {

        // Asks the main server for the A00 system address of the current school, then fetches the
        // OBS configuration from it, trying a second endpoint when the first one gives null. It
        // turns the result into the media base URL. Nothing is requested until the returned
        // Observable is subscribed.
        final String key = "000";
        // The key and its EncryptUtil.reverseMD5 form are sent as the first two arguments of the
        // address request.
        String passwordKey = EncryptUtil.reverseMD5(key);
        return Network.getJsonData1(LoginApi.class, baseAddress).getSubSystemsMainServerBySubjectID(key, passwordKey, "A00", CurrentUser.SchoolID, "").flatMap(respoonseResult -> {
            if (respoonseResult != null) {
                List<CloudPlatformConfigModel.SystemServerMsgModel> data = respoonseResult.getData();
                // Only the first returned entry is used. With no entries, klgUrl keeps whatever
                // value it had before, often the one set from code A00 in initSystemUrlData.
                if (data != null && data.size() > 0) {
                    HttpConnectionConstants.klgUrl = data.get(0).getWsSvrAddr();
                }
            }
            return Network.getJsonData(KlgEnglishApi.class, HttpConnectionConstants.klgUrl).getObsConfig();
        }).flatMap(obsConfigMsgBean -> {
            Observable<ObsConfigMsgBean> observable;

            // A null configuration from getObsConfig leads to getObsConfigNew on the same klgUrl.
            // A non-null one is passed on unchanged through Observable.just.
            if (obsConfigMsgBean == null) {
                observable = Network.getJsonData(KlgEnglishApi.class, HttpConnectionConstants.klgUrl).getObsConfigNew();
            } else {
                observable = Observable.just(obsConfigMsgBean);
            }
            return observable;
        }).map(obsConfigMsgBean -> {

            if (obsConfigMsgBean != null) {
                KlgDbConstant.mediaUrl = "http://" + obsConfigMsgBean.getBucketName() + "." + obsConfigMsgBean.getEndpoint() + "/";
                KlgCourseWareManager.setMediaUrl(mContext, KlgDbConstant.mediaUrl);
                initBean.setKlgMediaUrl(KlgDbConstant.mediaUrl);
            }
            return obsConfigMsgBean;
        });
    }

    /**
     * 处理考试类型
     *
     * @param body
     * @param initBean
     * @param sp
     */
    public static void initExamTypeData(ExamTypeCodeFuncResponce body, InitBean initBean, SharedPreferences sp) {
        // Copies the response into an ExamTypeBean. The range list fills both the level weight
        // list and the range list.
        ExamTypeBean examTypeBean = new ExamTypeBean();
        examTypeBean.setExamtypeID(body.getExamTypeCode());
        examTypeBean.setExamtypeName(body.getExamTypeName());
        examTypeBean.setTotalLevel(body.getTotalLevel());
        examTypeBean.setLevalWeightList(body.getRangeList());
        examTypeBean.setCurrentLeval(body.getCurrentLevelInt());
        examTypeBean.setTotalScore(body.getAllScore());
        examTypeBean.setCurrentCognitionScore(body.getAllCScore());
        examTypeBean.setRangeListList(body.getRangeList());
        examTypeBean.setHasCognition(body.isHasCognition());
        // Sets the exam type ID that initSystemUrlData checks to choose between the P46 and P41
        // addresses.
        UserInfoBean.Companion.setExamTypeID(examTypeBean.getExamtypeID());
        initBean.setExamTypeBean(examTypeBean);
        SharedPreferences.Editor edit = sp.edit();
        // The whole bean is saved as JSON, and its exam type ID is saved separately under
        // "currentUserStudentRognitionLevel".
        edit.putString("sp_ai_user_current_train_level_rank_str", new Gson().toJson(examTypeBean));
        edit.putString("currentUserStudentRognitionLevel", examTypeBean.getExamtypeID());
        edit.apply();
    }

    /**
     * Makes one RecentlyTaskBean for each non-null part of the response. They are added in a fixed
     * order: AI book (type 0, system 930), lesson plan (1, 626), preview (2, 630), homework (3,
     * 510) and AI exam (5, P41). A null response gives an empty list, never null. Each entry keeps
     * its source model and the system ID whose address opens it.
     */
    public static List<RecentlyTaskBean> buildRecommendStudyData(LastTaskResponce lastTaskResponce) {
        List<RecentlyTaskBean> recentlyTaskList = new ArrayList<>();
        if (lastTaskResponce != null) {


            AiBookLastTaskModel aiBookList = lastTaskResponce.getAiBookList();
            LessonPlanLastTaskModel lessonPlan = lastTaskResponce.getKTJAList();
            PreivewLastTaskModel preivewAssignment = lastTaskResponce.getKQList();
            HomeWorkLastTaskModel homeworkAssiggnmentl = lastTaskResponce.getKHList();
            AiExamTaskBean aiExamTask = lastTaskResponce.getAiExamTask();

            if (aiBookList != null) {
                RecentlyTaskBean recentlyTaskBean = new RecentlyTaskBean();
                recentlyTaskBean.setAiBookList(aiBookList);
                recentlyTaskBean.setSysID("930");
                recentlyTaskBean.setTaskType(0);
                recentlyTaskBean.setTaskName(aiBookList.getBookName());
                recentlyTaskBean.setTaskCode(aiBookList.getTeachMaterialID());

                // Teacher name is set here and again further down in this block; the later call's
                // value is the one kept.
                recentlyTaskBean.setTeacherName(aiBookList.getAuthorizeName());

                recentlyTaskBean.setResName(aiBookList.getMaterialName());
                recentlyTaskBean.setResCode(aiBookList.getMaterialId());
                recentlyTaskBean.setLookNum(aiBookList.getViews());
                recentlyTaskBean.setThemeText(aiBookList.getLearningPare());
                recentlyTaskBean.setTeacherPhoto(aiBookList.getIconUrl());
                recentlyTaskBean.setTeacherName(aiBookList.getTeacherName());
                recentlyTaskList.add(recentlyTaskBean);
            }
            if (lessonPlan != null) {
                RecentlyTaskBean recentlyTaskBean = new RecentlyTaskBean();
                recentlyTaskBean.setKTJAList(lessonPlan);
                recentlyTaskBean.setTaskType(1);
                recentlyTaskBean.setSysID("626");

                recentlyTaskBean.setTaskCode(lessonPlan.getLessonPlanID());

                recentlyTaskBean.setTaskName(lessonPlan.getLessonPlanAssignmentName());
                recentlyTaskBean.setLookNum(lessonPlan.getViewCount());
                recentlyTaskBean.setTeacherName(lessonPlan.getTeacherName());
                recentlyTaskBean.setTeacherID(lessonPlan.getTeacherID());
                recentlyTaskBean.setStudyTime(lessonPlan.getStudyTime());
                recentlyTaskBean.setTeacherPhoto(lessonPlan.getTeacherImgUrl());

                recentlyTaskBean.setSubjectTextlist(lessonPlan.getSubjectTextlist());

                recentlyTaskList.add(recentlyTaskBean);
            }
            if (preivewAssignment != null) {
                RecentlyTaskBean recentlyTaskBean = new RecentlyTaskBean();
                recentlyTaskBean.setKQList(preivewAssignment);
                recentlyTaskBean.setTaskType(2);
                recentlyTaskBean.setSysID("630");
                recentlyTaskBean.setTaskName(preivewAssignment.getPreviewAssignmentName());
                recentlyTaskBean.setTaskCode(preivewAssignment.getPreviewAssignmentID());
                recentlyTaskBean.setTeacherName(preivewAssignment.getTeacherName());
                recentlyTaskBean.setTeacherPhoto(preivewAssignment.getIconUrl());

                // Preview, homework and AI exam entries carry an end time. The lesson plan entry
                // carries study time and a teacher ID, and the book entry carries resource fields.
                recentlyTaskBean.setEndTime(preivewAssignment.getEndDate());
                recentlyTaskList.add(recentlyTaskBean);
            }
            if (homeworkAssiggnmentl != null) {
                RecentlyTaskBean recentlyTaskBean = new RecentlyTaskBean();
                recentlyTaskBean.setKHList(homeworkAssiggnmentl);
                recentlyTaskBean.setSysID("510");
                recentlyTaskBean.setTaskType(3);
                recentlyTaskBean.setTaskName(homeworkAssiggnmentl.getAssignmentName());
                recentlyTaskBean.setTaskCode(homeworkAssiggnmentl.getAssignmentID());
                recentlyTaskBean.setTeacherName(homeworkAssiggnmentl.getPubTechName());
                recentlyTaskBean.setTeacherPhoto(homeworkAssiggnmentl.getIconUrl());

                recentlyTaskBean.setEndTime(homeworkAssiggnmentl.getEndDate());
                recentlyTaskList.add(recentlyTaskBean);
            }
            if (aiExamTask != null) {
                RecentlyTaskBean recentlyTaskBean = new RecentlyTaskBean();
                recentlyTaskBean.setAiExamTaskBean(aiExamTask);
                recentlyTaskBean.setSysID("P41");
                recentlyTaskBean.setTaskType(5);
                recentlyTaskBean.setTaskName(aiExamTask.getPaperName());
                recentlyTaskBean.setTaskCode(aiExamTask.getPaperID());
                recentlyTaskBean.setTeacherName(aiExamTask.getTeacherName());
                recentlyTaskBean.setTeacherPhoto(aiExamTask.getIconUrl());

                recentlyTaskBean.setEndTime(aiExamTask.getEndTime());
                recentlyTaskList.add(recentlyTaskBean);
            }


        }
        return recentlyTaskList;
    }

    /**
     * LibraryAI初始化成功后，将数据保存起来
     *
     * @param hotWords
     * @param initBean
     * @param sp
     * @param mainAddress
     */
    public static void initMainSuccess(FAQHotWords hotWords, InitBean initBean, SharedPreferences sp, String mainAddress) {


        // Reads what earlier steps left in the InitBean and static holders, so call it after those
        // steps. It writes all of them in one editor: user identity from CurrentUser, service
        // URLs, subject, term, level, course and teacher strings, and the whole InitBean as JSON.
        // apply saves them without blocking.
        String courseClassIDStr = initBean.getCourseClassIDStr();
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        // With no hot words the key is not written, so any value saved before stays in place.
        if (hotWords != null) {
            String faqHotWords = gson.toJson(hotWords);
            edit.putString("key_faq_hot_words", faqHotWords);
        }
        edit.putString("fsUrl", Network.baseUrl);
        edit.putString("subjectId", UserInfoConstants.subjectId);
        // The level is worked out from CurrentUser.StudyLevel and the subject ID at save time,
        // through getStudyLevel.
        edit.putInt("levelID", getStudyLevel());
        edit.putString("currentUserName", CurrentUser.UserName);
        edit.putString("currentUserId", CurrentUser.UserID);
        edit.putString("currentUserGradeName", CurrentUser.GradeName);
        edit.putString("currentUserPhoto", CurrentUser.PhotoPath);
        edit.putString("currentUserToken", CurrentUser.Token);
        edit.putString("currentUserGradeId", CurrentUser.GradeID);
        edit.putInt("currentUserType", CurrentUser.UserType);
        edit.putString("currentUserSchoolId", CurrentUser.SchoolID);
        edit.putString("currentUserGlobalGrade", CurrentUser.GlobalGrade);
        edit.putString("currentUserGroupId", CurrentUser.GroupID);
        edit.putString("currentUserGroupName", CurrentUser.GroupName);
        edit.putString("currentUserSchoolName", CurrentUser.SchoolName);


        edit.putString("klgUrl", HttpConnectionConstants.klgUrl);
        edit.putString("publicUrl", HttpConnectionConstants.PublicLibUrl);
        edit.putString("classLessonPlanUrl", HttpConnectionConstants.classLessonPlanUrl);
        edit.putString("multimediaUrl", HttpConnectionConstants.multimediaUrl);
        edit.putString("noteUrl", HttpConnectionConstants.noteUrl);
        edit.putString("talkOnlineUrl", HttpConnectionConstants.talkOnlineUrl);
        edit.putString("subjectId", UserInfoConstants.subjectId);


        // Same conversion as in initCoursewareData, but taken from the InitBean's comma-joined
        // string. An empty or null string is saved as an empty string.
        edit.putString("sp_all_course_class_ids", TextUtils.isEmpty(courseClassIDStr) ? "" : courseClassIDStr.replace(",", "|"));

        edit.putString("sp_all_teacher_ids", initBean.getTeachIDStr());
        edit.putString("sp_all_teacher_names", initBean.getTeacherNameStr());

        edit.putString("currentUserTerm", UserInfoConstants.term);
        // The cache key is the main address joined directly to the user ID, so each user gets a
        // separate key per address.
        edit.putString("sp_ai_cache_data", mainAddress + CurrentUser.UserID);

        // Serializes the whole InitBean, including every URL and list copied into it by the other
        // methods.
        edit.putString("sp_ai_cache_data_json", gson.toJson(initBean));
        edit.putBoolean("sp_tools_relative_teaching_is_open", true);
        edit.putInt("force_update_code", 23);

        edit.apply();

    }

    /**
     * Maps CurrentUser.StudyLevel to a numeric level. When it is empty, a subject containing "S1"
     * or "s1" gives 1 and any other subject gives 13; "S3-English" gives 13. When it is set, C
     * gives 10, E, D and F give 13, and B gives 7. Any other letter keeps the starting value of 1.
     */
    private static int getStudyLevel() {
        int levelID = 1;
        if (TextUtils.isEmpty(CurrentUser.StudyLevel)) {
            if (UserInfoConstants.subjectId.contains("S1") || UserInfoConstants.subjectId.contains("s1")) {
                levelID = 1;
            } else {
                levelID = 13;
            }
        } else {
            switch (CurrentUser.StudyLevel) {
                case "C":
                    levelID = 10;
                    break;
                case "E":
                case "D":
                case "F":
                    levelID = 13;
                    break;
                case "B":
                    levelID = 7;
                    break;
            }
        }
        return levelID;
    }
}
