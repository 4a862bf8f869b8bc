/*
 * Builds the fixed grid of toB module tiles and routes a tap on a tile to that module's screen.
 * The constructor decides the list once: three tiles always, five more when hasHomework is true.
 * Each tap is debounced through ToBManager.clickTime, then checked against the module's configured
 * server URL; a module that isShowUnpublishedAlertDialog blocks gets a toast instead of opening.
 */
package com.zenreren.toBlibrary.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.collegereviewhomework.CollegePaperListActivity;
import com.example.middlereviewhomework.MiddlePaperListActivity;
import com.google.gson.Gson;
import com.zenreren.ai.test.OpenAiTest;
import com.zenreren.answer.helper.ToastHelper;
import com.zenreren.classlessplan.ui.activity.ClassLessonPlanListActivity;
import com.zenreren.cpbase.authentication.base.AddressOperater;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.lessonPlan.homework.ui.main.HomeworkMainActivity;
import com.zenreren.lessonPlan.preview.ui.main.PreviewMainActivity;
import com.zenreren.mutimedia.view.activity.TeachingMaterialMainActivity;
import com.zenreren.publiclib.constants.HttpConnectionConstants;
import com.zenreren.publiclib.constants.UserInfoConstants;
import com.zenreren.toBlibrary.R;
import com.zenreren.toBlibrary.ToBManager;
import com.zenreren.toBlibrary.entity.ModuleBean;
import com.zenreren.toBlibrary.main.lock.KaofuLockStateBean;
import com.zenreren.znbkk.base.bean.CourseClassListItem;
import com.zenreren.znbkk.base.model.UserInfoBean;
import com.zenreren.znbkxx.wrongques.list.WrongQuesListActivity;

import java.util.ArrayList;
import java.util.List;

public class ToBModuleAdapter extends RecyclerView.Adapter<ToBModuleAdapter.VH> {
    /**
     * Filled only in the constructor and never changed afterwards, so getItemCount is always 3 or
     * 8.
     */
    private final List<ModuleBean> listData = new ArrayList<>();

    public ToBModuleAdapter(boolean hasHomework) {
        // Each entry holds a display name, a system ID and an icon; the system ID is the key that
        // gotoModuleActivity and isShowUnpublishedAlertDialog switch on.
        listData.add(new ModuleBean("考辅作业", "P41", R.mipmap.tob_icon_module_kaofu));
        listData.add(new ModuleBean("AI考试", "751", R.mipmap.tob_icon_module_exam));
        listData.add(new ModuleBean("错题本", "640", R.mipmap.tob_icon_module_wrong));
        // Without homework only the first three tiles are shown.
        if (!hasHomework) {
            return;
        }
        listData.add(new ModuleBean("薄弱点复习", "P47", R.mipmap.tob_icon_module_weak));
        listData.add(new ModuleBean("课前预习", "630", R.mipmap.tob_icon_module_preview));
        listData.add(new ModuleBean("课后作业", "510", R.mipmap.tob_icon_module_homework));
        listData.add(new ModuleBean("AI教材", "930", R.mipmap.tob_icon_module_material));
        listData.add(new ModuleBean("课堂教案", "626", R.mipmap.tob_icon_module_lesson));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tob_list_item_module, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ModuleBean moduleBean = listData.get(position);
        holder.initData(moduleBean);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Replaced on every bind and read on click, so a recycled holder opens the module it
         * currently shows.
         */
        private ModuleBean moduleBean;

        public VH(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks the views up on each bind and registers the holder as the click listener on both
         * the icon and the name.
         */
        private void initData(ModuleBean moduleBean) {
            this.moduleBean = moduleBean;
            ImageView img_icon = itemView.findViewById(R.id.img_icon);
            TextView tv_name = itemView.findViewById(R.id.tv_name);

            img_icon.setImageResource(moduleBean.getSystemIcon());
            tv_name.setText(moduleBean.getSystemName());

            img_icon.setOnClickListener(this);
            tv_name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //检查快速点击
            long cur = System.currentTimeMillis();
            // clickTime is static and shared by all holders, so a tap within 500 ms of any
            // accepted tap is ignored; e.g. an accepted tap at 10,000 ms blocks a tap at 10,300 ms
            // but not one at 10,600 ms.
            long last = ToBManager.clickTime;
            long at = cur - last;
            if (at < 500) {
                return;
            } else {
                // Only accepted taps move the time forward, so a burst of rejected taps does not
                // keep extending the window.
                ToBManager.clickTime = System.currentTimeMillis();
            }
            //快速点击检查完毕
            gotoModuleActivity();
        }

        private void gotoModuleActivity() {
            //先检查服务器地址
            if (isShowUnpublishedAlertDialog()) {
                showToastAlert();
                return;
            }
            switch (moduleBean.getSystemId()) {
                case "P41":
                case "P42":
                case "P43":
                case "P46":
                case "P47":
                    // Grades containing "K" open the middle paper list directly; all other grades
                    // open the college list built below.
                    if (CurrentUser.GlobalGrade.contains("K")) {
                        MiddlePaperListActivity.Companion.launch(itemView.getContext());
                    }else{
                        KaofuLockStateBean mLockStateBean = new KaofuLockStateBean();
                        String title = "考辅作业";
                        String schoolID = CurrentUser.SchoolID;
                        Log.e(title, "CurrentUser.SchoolID->" + schoolID);
                        ArrayList<CourseClassListItem> courseClassListItems = new ArrayList<>();
                        // Copies each ToBManager course class entry into a CourseClassListItem and
                        // stores the list in UserInfoBean before the college list activity opens.
                        for (int i = 0; i < ToBManager.courseClassStructList.size(); i++) {
                            String courseNO = ToBManager.courseClassStructList.get(i).getCourseNO();
                            String courseName = ToBManager.courseClassStructList.get(i).getCourseName();
                            String courseClassID = ToBManager.courseClassStructList.get(i).getCourseClassID();
                            String courseClassName = ToBManager.courseClassStructList.get(i).getCourseClassName();
                            Log.e("考辅作业PPP", "courseClassName->=======" + i + "=====" + courseClassName);
                            CourseClassListItem item = new CourseClassListItem(courseClassID, courseClassName, courseNO, courseName);
                            courseClassListItems.add(item);
                        }
                        UserInfoBean.Companion.setCourseClassList(courseClassListItems);
                        // Only P47 changes the title; the other IDs in this case keep the default
                        // title.
                        if (moduleBean.getSystemId().equals("P47")) {
                                 title = "薄弱点复习";
                             }
                             // Passes a freshly constructed KaofuLockStateBean, serialised with
                             // Gson, as the lock state argument.
                             CollegePaperListActivity.Companion.launch(itemView.getContext(), title, new Gson().toJson(mLockStateBean));
                    }
                    break;
                case "751":
                    OpenAiTest.openAiTest(itemView.getContext());
                    break;
                case "640":
                    itemView.getContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
                    WrongQuesListActivity.Companion.launch(itemView.getContext());
                    break;
                case "510":
                    HomeworkMainActivity.launcher(itemView.getContext());
                    break;
                case "930":
                    TeachingMaterialMainActivity.launch(itemView.getContext(), "AI教材");
                    break;
                case "626":
                    ClassLessonPlanListActivity.launch(itemView.getContext(), new AddressOperater(itemView.getContext()).getBaseAddress(), "课堂教案");
                    break;
                case "630":
                    PreviewMainActivity.launcher(itemView.getContext());
                    break;
            }
        }


        /**
         * Returns true when the tapped module must not open, chosen by system ID: most modules are
         * blocked when their own server URL equals the fixed URL compared here.
         */
        private boolean isShowUnpublishedAlertDialog() {
            switch (moduleBean.getSystemId()) {
                case "P41":
                    // P41 checks P10Url for grades containing "K" and P41Url otherwise, matching
                    // the two routes in gotoModuleActivity.
                    if (CurrentUser.GlobalGrade.contains("K")) {
                        return TextUtils.equals(HttpConnectionConstants.P10Url, "http://192.168.3.158:8111/");
                    } else {
                        return TextUtils.equals(HttpConnectionConstants.P41Url, "http://192.168.3.158:8111/");
                    }
                case "P47":
                    if (TextUtils.equals("S1-English", UserInfoConstants.subjectId)) {
                        return TextUtils.equals(HttpConnectionConstants.P47Url, "http://192.168.3.158:8111/");
                    }
                    // For any subject other than S1-English, P47 is always blocked.
                    return true;
                case "640":
                    return TextUtils.equals(HttpConnectionConstants.wrongProblemUrl, "http://192.168.3.158:8111/");
                case "510":
                    return TextUtils.equals(HttpConnectionConstants.homeWorkWebUrl, "http://192.168.3.158:8111/");
                case "630":
                    return TextUtils.equals(HttpConnectionConstants.previewWebUrl, "http://192.168.3.158:8111/");
                case "930":
                    return TextUtils.equals(HttpConnectionConstants.multimediaWebApiUrl, "http://192.168.3.158:8111/");
                case "626":
                    return TextUtils.equals(HttpConnectionConstants.classLessonPlanUrl, "http://192.168.3.158:8111/");
                // IDs without a case, such as 751, are never blocked.
                default:
                    return false;
            }
        }

        private void showToastAlert() {
            // Shows a toast telling the user the module is not available.
            ToastHelper.showToast(itemView.getContext(), 0, "该模块未部署，请联系管理员");
        }

    }

}
