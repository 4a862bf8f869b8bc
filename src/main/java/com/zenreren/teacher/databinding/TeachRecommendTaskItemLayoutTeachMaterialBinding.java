/*
 * Binds the views of the teach_recommend_task_item_layout_teach_material layout: a RelativeLayout
 * root with one book image and seven text fields. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when all eight are found. If any lookup fails, it
 * throws with the resource name of the first missing id.
 */
package com.zenreren.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenreren.teacher.R;

public final class TeachRecommendTaskItemLayoutTeachMaterialBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the passed view to
     * RelativeLayout, so the layout's root must be that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBook;

    @NonNull
    public final TextView tvAvgTime;

    @NonNull
    public final TextView tvCoursewareNum;

    @NonNull
    public final TextView tvStudyNum;

    @NonNull
    public final TextView tvTaskName;

    @NonNull
    public final TextView tvTeachMaterialLevel;

    @NonNull
    public final TextView tvTeachMaterialType;

    @NonNull
    public final TextView tvTeacherName;

    /**
     * Private so that instances come only from bind, which has already checked every view for
     * null.
     */
    private TeachRecommendTaskItemLayoutTeachMaterialBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBook, @NonNull TextView tvAvgTime,
            @NonNull TextView tvCoursewareNum, @NonNull TextView tvStudyNum,
            @NonNull TextView tvTaskName, @NonNull TextView tvTeachMaterialLevel,
            @NonNull TextView tvTeachMaterialType, @NonNull TextView tvTeacherName) {
        this.rootView = rootView;
        this.imgBook = imgBook;
        this.tvAvgTime = tvAvgTime;
        this.tvCoursewareNum = tvCoursewareNum;
        this.tvStudyNum = tvStudyNum;
        this.tvTaskName = tvTaskName;
        this.tvTeachMaterialLevel = tvTeachMaterialLevel;
        this.tvTeachMaterialType = tvTeachMaterialType;
        this.tvTeacherName = tvTeacherName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not resolved against
     * any container.
     */
    @NonNull
    public static TeachRecommendTaskItemLayoutTeachMaterialBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives the root through
     * addView.
     */
    @NonNull
    public static TeachRecommendTaskItemLayoutTeachMaterialBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards, so root
        // stays the layout's own root rather than the parent that inflate would otherwise return.
        View root = inflater.inflate(R.layout.teach_recommend_task_item_layout_teach_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TeachRecommendTaskItemLayoutTeachMaterialBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before checking the result, so breaking out of this
        // block leaves id pointing at the first view that was not found, for example
        // R.id.tv_study_num when the first three were present.
        missingId: {
            id = R.id.img_book;
            ImageView imgBook = ViewBindings.findChildViewById(rootView, id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.tv_avg_time;
            TextView tvAvgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgTime == null) {
                break missingId;
            }

            id = R.id.tv_courseware_num;
            TextView tvCoursewareNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoursewareNum == null) {
                break missingId;
            }

            id = R.id.tv_study_num;
            TextView tvStudyNum = ViewBindings.findChildViewById(rootView, id);
            if (tvStudyNum == null) {
                break missingId;
            }

            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }

            id = R.id.tv_teach_material_level;
            TextView tvTeachMaterialLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachMaterialLevel == null) {
                break missingId;
            }

            id = R.id.tv_teach_material_type;
            TextView tvTeachMaterialType = ViewBindings.findChildViewById(rootView, id);
            if (tvTeachMaterialType == null) {
                break missingId;
            }

            id = R.id.tv_teacher_name;
            TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
            if (tvTeacherName == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new TeachRecommendTaskItemLayoutTeachMaterialBinding((RelativeLayout) rootView,
                    imgBook, tvAvgTime, tvCoursewareNum, tvStudyNum, tvTaskName,
                    tvTeachMaterialLevel, tvTeachMaterialType, tvTeacherName);
        }
        // Resolves the id to its full resource name, such as "com.zenreren.teacher:id/tv_task_name",
        // so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
