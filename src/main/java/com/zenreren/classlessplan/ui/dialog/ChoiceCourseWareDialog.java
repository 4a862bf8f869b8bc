/*
 * A dialog fragment that lists the resource names of a lesson plan's course wares, titled with the
 * plan's name. launch puts the list and the plan bean into the fragment arguments, and
 * onCreateDialog rebuilds both from them. A tap builds a parameter string from the plan and the
 * tapped course ware and opens ClassLessonTransparentActivity with it.
 */
package com.zenreren.classlessplan.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zenreren.classlessplan.model.CourseWareInfoBean;
import com.zenreren.classlessplan.ui.activity.ClassLessonTransparentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one course ware of a lesson plan, then opens the plan on it.
 */
public class ChoiceCourseWareDialog extends DialogFragment {
    private static final String KEY_LIST = "courseWareList";
    private static final String KEY_BEAN = "choiceCourseWareBean";

    public static void launch(FragmentManager fragmentManager, List<CourseWareInfoBean> courseWareList, ChoiceCourseWareBean bean) {
        ChoiceCourseWareDialog dialog = new ChoiceCourseWareDialog();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable value.
        // Keeping the data in arguments rather than fields lets it survive when the fragment is
        // recreated.
        args.putSerializable(KEY_LIST, new ArrayList<>(courseWareList));
        args.putSerializable(KEY_BEAN, bean);
        dialog.setArguments(args);
        dialog.show(fragmentManager, "ChoiceCourseWareDialog");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<CourseWareInfoBean> list = (List<CourseWareInfoBean>) requireArguments().getSerializable(KEY_LIST);
        ChoiceCourseWareBean bean = (ChoiceCourseWareBean) requireArguments().getSerializable(KEY_BEAN);
        // names is built in list order, so the index the dialog reports for a tap picks the
        // matching course ware from list.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getResName();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(bean.getLessonPlanName())
                .setItems(names, (dialog, which) -> {
                    CourseWareInfoBean courseWare = list.get(which);
                    // The same query-style parameters as a lesson plan opened directly, with the
                    // chosen course ware's resource fields filled in.
                    String params = "sysID=626" + "&subjectID=S1-English"
                            + "&taskID=" + bean.getLessonPlanID()
                            + "&taskName=" + bean.getLessonPlanName()
                            + "&resID=" + courseWare.getResID()
                            + "&resName=" + courseWare.getResName()
                            + "&resType=" + courseWare.getResType();
                    // The activity is started from the hosting activity, and of this string
                    // ClassLessonTransparentActivity reads only the taskName value.
                    ClassLessonTransparentActivity.launch(requireActivity(), params);
                })
                .create();
    }
}
