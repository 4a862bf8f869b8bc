/*
 * Shows a bottom sheet that lists ChoiceBean options with the current one ticked, lets the user
 * move the tick, and reports the result to a TeachMaterialCollectionActivity host when the sheet
 * closes. launch puts the current bean and the list both in fields and in the argument bundle.
 * onCreate refills the fields from the bundle only when they are empty, then onCreateView builds
 * the list through initView. Item taps replace examTypeBean, the two buttons set isSureExit and
 * dismiss, and onDismiss passes isSureExit and the chosen id to the host.
 */
package com.zenreren.mutimedia.ui.collect.details.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenreren.mutimedia.R;
import com.zenreren.mutimedia.ui.collect.details.TeachMaterialCollectionActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoiceMaterialDialog extends BottomSheetDialogFragment implements View.OnClickListener {


    //上次点击的时间
    private long clickSubTime;
    /**
     * The currently ticked option. Item taps replace it even if the user then cancels, so the host
     * gets this id together with isSureExit to tell the two cases apart.
     */
    private ChoiceBean examTypeBean;
    private List<ChoiceBean> examTypeBeanList;
    protected View rootView;
    /**
     * True only when the sure button closed the sheet. Closing any other way, such as back or a
     * swipe, leaves the false set in initView or onClick.
     */
    private boolean isSureExit;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null && dialog.getWindow() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The window takes the full screen width and five sixths of the height, anchored to
            // the bottom: a 1920-pixel-tall display gives a 1600-pixel window.
            dialog.getWindow().setLayout(dm.widthPixels, 5 * dm.heightPixels / 6);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //此处可以设置dialog显示的位置
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.dimAmount = 0.3f;
            dialog.getWindow().setAttributes(wlp);
        }
        final View view = getView();
        // Posted so it runs after layout, when the measured height is known. Using that height as
        // the peek height makes the collapsed sheet show the whole content rather than the
        // behavior's default peek.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            if (params != null) {
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                behavior.setPeekHeight(view.getMeasuredHeight());
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The animation style is written into the window attributes here, before onStart shows
            // the dialog.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mtm_popup_material_choice, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.NoBgColorStyle);
        // Fields set by launch take priority. When the system recreates the fragment, the fields
        // start null and are read back from the arguments.
        if (examTypeBean == null) {
            examTypeBean = (ChoiceBean) requireArguments().getSerializable("examTypeBean");
            examTypeBeanList = (List<ChoiceBean>) requireArguments().getSerializable("examTypeBeanList");
        }
    }

    public void initView() {
        isSureExit = false;
        // examTypeBean and examTypeBeanList come from the launch, or from the arguments when the
        // system restores the dialog.
        CourseWareChoiceAdapter examTypeChoiceAdapter = new CourseWareChoiceAdapter(examTypeBeanList, examTypeBean.getId());
        // A tap within 200 ms of the previous tap or button press is dropped. clickSubTime is
        // shared with onClick, so pressing sure 150 ms after picking an item does nothing.
        examTypeChoiceAdapter.setOnItemClickListener(position -> {
            long currentTime = System.currentTimeMillis();
            if (currentTime - clickSubTime < 200) {
                return;
            }
            clickSubTime = System.currentTimeMillis();
            examTypeBean = examTypeBeanList.get(position);
            // Only the tick moves here. Nothing is reported to the host until the sheet is
            // dismissed.
            examTypeChoiceAdapter.updateChoiceType(examTypeBean.getId());
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(examTypeChoiceAdapter);

        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.tv_sure).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - clickSubTime < 200) {
            return;
        }
        clickSubTime = System.currentTimeMillis();
        int id = v.getId();
        // Cancel leaves isSureExit false, and only tv_sure sets it. dismissAllowingStateLoss lets
        // the close go through even after the state has been saved.
        isSureExit = false;
        if (id == R.id.tv_sure) {
            isSureExit = true;
        }
        dismissAllowingStateLoss();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for every kind of close, so a TeachMaterialCollectionActivity host is always told.
        // A host of any other type gets nothing.
        if (getActivity() instanceof TeachMaterialCollectionActivity) {
            ((TeachMaterialCollectionActivity) getActivity()).updateMaterialChoice(isSureExit, examTypeBean.getId());
        }
        super.onDismiss(dialog);
    }


    public void setExamTypeBean(ChoiceBean examTypeBean) {
        this.examTypeBean = examTypeBean;
    }


    public void setExamTypeBeanList(List<ChoiceBean> examTypeBeanList) {
        this.examTypeBeanList = examTypeBeanList;
    }


    /**
     * The beans are set in fields before show, and kept in the argument bundle for a dialog that the
     * system restores.
     */
    public static ChoiceMaterialDialog launch(FragmentManager fragmentManager, ChoiceBean examTypeBean, List<ChoiceBean> examTypeBeanList) {
        ChoiceMaterialDialog dialog = new ChoiceMaterialDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("examTypeBean", examTypeBean);
        // The list is copied into an ArrayList so the bundled value is Serializable whatever List
        // type the caller passes. The fields still hold the caller's own list.
        bundle.putSerializable("examTypeBeanList", new ArrayList<>(examTypeBeanList));
        dialog.setArguments(bundle);
        dialog.setExamTypeBean(examTypeBean);
        dialog.setExamTypeBeanList(examTypeBeanList);
        dialog.show(fragmentManager.beginTransaction(), "ChoiceMaterialDialog");
        return dialog;
    }
}
