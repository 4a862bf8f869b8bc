/*
 * RecyclerView adapter for the teacher home module grid. The constructor fills a fixed list of
 * five ModuleBeans (name, system id, icon), and each is bound to a VH that shows the icon and
 * name. A tap on either opens the screen for that system id. Taps pass a 500 ms debounce kept in
 * TeacherManager.clickTime, shared by all holders, and the 812 module copies
 * TeacherManager.courseClassStructList into UserInfoBean before launching CognitiveActivity.
 */
package com.zenreren.teacher.main;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.teacognition.CognitiveActivity;
import com.zenreren.ai.test.OpenAiTest;
import com.zenreren.teacher.R;
import com.zenreren.teacher.TeacherManager;
import com.zenreren.teacher.aiStudy.AIStudyMainActivity;
import com.zenreren.teacher.follow.AITaskFollowListActivity;
import com.zenreren.teacher.main.entity.ModuleBean;
import com.zenreren.teacher.review.taskList.ReviewTaskListActivity;
import com.zenreren.znbkk.base.bean.CourseClassListItem;
import com.zenreren.znbkk.base.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class TeaModuleAdapter extends RecyclerView.Adapter<TeaModuleAdapter.VH> {
    /**
     * Filled once in the constructor and not changed elsewhere in this class, so getItemCount
     * returns 5.
     */
    private final List<ModuleBean> listData = new ArrayList<>();

    /**
     * These system ids must match the cases in VH.gotoModuleActivity, or tapping the module does
     * nothing.
     */
    public TeaModuleAdapter() {
        listData.add(new ModuleBean("AI作业跟踪", "P31", R.mipmap.tea_icon_teacher_task_follow));
        listData.add(new ModuleBean("AI作业评阅", "629", R.mipmap.tea_icon_teacher_task_comment));
        listData.add(new ModuleBean("AI自学", "624", R.mipmap.tea_icon_teacher_self_study));
        listData.add(new ModuleBean("AI考试", "751", R.mipmap.tea_icon_teacher_exam));
        listData.add(new ModuleBean("AI认知", "812", R.mipmap.tea_icon_teacher_recogitive));
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tea_list_item_module, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.initData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public static class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on each bind and read by onClick, so a recycled holder opens the module it currently
         * shows.
         */
        private ModuleBean moduleBean;

        public VH(@NonNull View itemView) {
            super(itemView);

        }

        private void initData(ModuleBean moduleBean) {
            this.moduleBean = moduleBean;
            ImageView img_icon = itemView.findViewById(R.id.img_icon);
            TextView tv_name = itemView.findViewById(R.id.tv_name);
            img_icon.setImageResource(moduleBean.getSystemIcon());
            tv_name.setText(moduleBean.getSystemName());
            // Only the icon and the name get this holder as click listener; the rest of the item
            // view gets none here.
            img_icon.setOnClickListener(this);
            tv_name.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Example: a tap 300 ms after the last accepted one is dropped without updating the
            // stored time, so a tap at 600 ms gets through; since the time is static, taps on
            // different modules are debounced together.
            if (System.currentTimeMillis() - TeacherManager.clickTime < 500) {
                return;
            }
            TeacherManager.clickTime = System.currentTimeMillis();
            gotoModuleActivity();
        }

        private void gotoModuleActivity() {
            // Each case opens one screen with the item view's context; unknown ids fall to default
            // and do nothing.
            switch (moduleBean.getSystemId()) {
                case "P31":
                    //AI作业跟踪
                    AITaskFollowListActivity.launch(itemView.getContext());
                    break;
                case "629":
                    //AI作业评阅
                    ReviewTaskListActivity.launch(itemView.getContext());
                    break;
                case "624":
                    //AI自学
                    AIStudyMainActivity.launch(itemView.getContext());
                    break;
                case "751":
                    //AI考试
                    OpenAiTest.openAiTest(itemView.getContext());
                    break;
                case "812":
                    //AI认知
                    //课程列表
                    ArrayList<CourseClassListItem> courseClassList = new ArrayList<>();
                    // Each course-class entry becomes a CourseClassListItem built in the order
                    // class id, class name, course number, course name; an empty source list
                    // stores an empty list.
                    for (int i = 0; i < TeacherManager.courseClassStructList.size(); i++) {
                        String courseID = TeacherManager.courseClassStructList.get(i).getCourseNO();
                        String courseName = TeacherManager.courseClassStructList.get(i).getCourseName();
                        String courseClassID = TeacherManager.courseClassStructList.get(i).getCourseClassID();
                        String courseClassName = TeacherManager.courseClassStructList.get(i).getCourseClassName();
                        Log.e("考辅作业PPP", "courseClassName->=======" + i + "=====" + courseClassName);
                        CourseClassListItem item = new CourseClassListItem(courseClassID, courseClassName, courseID, courseName);
                        courseClassList.add(item);
                    }
                    // The list is stored on UserInfoBean before CognitiveActivity is launched.
                    UserInfoBean.Companion.setCourseClassList(courseClassList);
                    CognitiveActivity.Companion.launch(itemView.getContext());
                    break;
                default:
                    break;
            }
        }
    }
}
