/*
 * Shows the collected words of one teaching material, with one WordsCollectionFragment per lesson.
 * Setup builds the presenter and requests the catalog. On success the lesson list is stored, the
 * main ViewStub is inflated and lesson 0 is shown. The change menu opens ChoiceMaterialDialog with
 * every lesson, and updateMaterialChoice maps the confirmed ID back to an index for
 * loadMaterialKlg. That method reuses fragments tagged by index and hides the previous one.
 * addCancelCollectWords records knowledge codes, so back navigation can return result 666, and
 * updateMenuState makes the change item visible.
 */
package com.zenreren.mutimedia.ui.collect.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenreren.mutimedia.R;
import com.zenreren.mutimedia.interfaces.ITeachMaterialView;
import com.zenreren.mutimedia.model.MaterialCourse;
import com.zenreren.mutimedia.model.TeachMaterialDetails;
import com.zenreren.mutimedia.model.UnitCoursewareBean;
import com.zenreren.mutimedia.model.requestBean.PreviewRecordBean;
import com.zenreren.mutimedia.ui.collect.details.dialog.ChoiceBean;
import com.zenreren.mutimedia.ui.collect.details.dialog.ChoiceMaterialDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

import zenreren.com.learningbaselib.base.BaseActivity;
import zenreren.com.learningbaselib.base.BasePresenter;

public class TeachMaterialCollectionActivity extends BaseActivity implements ITeachMaterialView {

    private String teachMaterialID;
    /**
     * -1 means no lesson is shown yet, so the first loadMaterialKlg(0) is not skipped by its
     * same-index check.
     */
    private int currentMaterialIndex = -1;
    private List<MaterialCourse> materialCourseList;
    private CollectionDetailsPresenter mPresenter;
    /**
     * Set true only by updateMenuState; onPrepareOptionsMenu uses it to show or hide menu_change.
     */
    private boolean isLoadSuccsess;
    private WordsCollectionFragment currentFragment;
    /**
     * Only the size of this list is read here: a non-empty list makes onBackPressed return 666.
     */
    private List<String> cancelCollectKlgCodeList;

    @Override
    protected int getContentViewId() {
        return R.layout.mtm_activity_teach_material_collection_details;
    }

    @Override
    protected String getTitleName() {
        return getIntent().getStringExtra("teachMaterialName");
    }

    @Override
    protected void setUpViewAndData() {
        cancelCollectKlgCodeList = new ArrayList<>();
        teachMaterialID = getIntent().getStringExtra("teachMaterialID");
        mPresenter = new CollectionDetailsPresenter(TeachMaterialCollectionActivity.this, TeachMaterialCollectionActivity.this, this, teachMaterialID);
        mPresenter.requestInfo(this);
    }

    public static void launch(Activity mContext, String teachMaterialName, String teachMaterialID, int totalCollectWords) {
        Intent intent = new Intent(mContext, TeachMaterialCollectionActivity.class);
        intent.putExtra("teachMaterialName", teachMaterialName);
        intent.putExtra("teachMaterialID", teachMaterialID);
        intent.putExtra("totalCollectWords",totalCollectWords);
        // The caller gets results under request code 200; the totalCollectWords extra is not read
        // anywhere in this class.
        mContext.startActivityForResult(intent, 200);
    }

    @Override
    public void loadingSuccess(TeachMaterialDetails data, BasePresenter.LoadStatus status) {
        // Each success replaces the lesson list and reruns initView, and loadMaterialKlg(0)
        // returns early if lesson 0 is already current.
        materialCourseList=data.getTeachMaterialRowDatas();
       initView();
    }

    @Override
    public void getRecordStudyMessage(PreviewRecordBean previewRecordStudyBean, TeachMaterialDetails mBackMessage, int currentClickPos) {
    }

    @Override
    public void loadUnitDateSuccess(List<UnitCoursewareBean> dataList, TeachMaterialDetails mTeachMaterialDetails) {
    }

    @Override
    public void showLoadingPg() {
        showLoadingProgress();
    }

    @Override
    public void loadingFailure(int errortype) {
        showFailureLoad(errortype);
    }
    private void initView(){
        ViewStub viewStub_main_data = findViewById(R.id.viewstub_main_data);// 主界面
        // An inflated ViewStub removes itself from the hierarchy, so a later lookup returns null
        // and inflation is not repeated.
        if (viewStub_main_data != null) {
            viewStub_main_data.inflate();
        }
        // Assumes at least one lesson, because loadMaterialKlg calls materialCourseList.get(0).
        loadMaterialKlg(0);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mtm_menu_words_collection,menu);
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_change).setVisible(isLoadSuccsess);
        menu.findItem(R.id.menu_help).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.menu_help){
            TagExplainPop tDialog = new TagExplainPop(this);
            BasePopupView explainDialog =new XPopup.Builder()
                    // 弹窗不随软键盘上移
                    .moveUpToKeyboard(false)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(tDialog);
            explainDialog.show();
        }else if(item.getItemId()==R.id.menu_change){
            Log.e("ppp","menu_change");
            // currentMaterialIndex is valid here because a non-empty list was already loaded
            // through loadMaterialKlg(0). For lessons A, B and C, the dialog rows read "第1课时 A",
            // "第2课时 B" and "第3课时 C", while the current choice keeps the bare name.
            if(null!=materialCourseList&&materialCourseList.size()>0){
                MaterialCourse currentMaterialCourse = materialCourseList.get(currentMaterialIndex);
                ChoiceBean mCurrentChoiceBean = new ChoiceBean();
                mCurrentChoiceBean.setId(currentMaterialCourse.getMaterialID());
                mCurrentChoiceBean.setName(currentMaterialCourse.getMaterialName());
                List<ChoiceBean> mChoiceBeanList =new ArrayList<>();
                int pos=1;
                for(MaterialCourse tCurrentMaterialCourse:materialCourseList){
                    ChoiceBean tChoiceBean=new ChoiceBean();
                    tChoiceBean.setName("第"+pos+"课时 "+tCurrentMaterialCourse.getMaterialName());
                    tChoiceBean.setId(tCurrentMaterialCourse.getMaterialID());
                    mChoiceBeanList.add(tChoiceBean);
                    pos++;
                }
                ChoiceMaterialDialog.launch(getSupportFragmentManager(),mCurrentChoiceBean,mChoiceBeanList);
            }
        }else if (item.getItemId() == android.R.id.home) {
            // onBackPressed runs after this call and may override 4002 with 666, because the last
            // setResult call wins.
            setResult(4002);
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 切换当前课时
     * @param materialIndex
     */
    private void loadMaterialKlg(int materialIndex){

        if(materialIndex==currentMaterialIndex)
            return;

        // The tag is the lesson index, such as "2" for index 2, and is reused in t.add below, so
        // findFragmentByTag finds the fragment from an earlier switch instead of creating a
        // duplicate.
        String materialTag="" + materialIndex;
        FragmentManager mFragmentManager =getSupportFragmentManager();
        FragmentTransaction t = mFragmentManager.beginTransaction();
        MaterialCourse mMaterialCourse = materialCourseList.get(materialIndex);

        WordsCollectionFragment tNewMaterialWordsFragment = (WordsCollectionFragment) mFragmentManager.findFragmentByTag(materialTag);
        if(null==tNewMaterialWordsFragment){
            tNewMaterialWordsFragment=new WordsCollectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("teachMaterialID", teachMaterialID);
            bundle.putString("materialID", mMaterialCourse.getMaterialID());
            bundle.putInt("position", materialIndex);
            tNewMaterialWordsFragment.setArguments(bundle);
            t.add(R.id.framelayout, tNewMaterialWordsFragment, "" + materialIndex);
        }else {
            t.show(tNewMaterialWordsFragment);
        }
        // Only the outgoing fragment is hidden; fragments already hidden stay added, keeping their
        // state for a later show.
        if(null!=currentFragment){
            currentFragment.onPause();
            t.hide(currentFragment);
        }else {
            // With no current fragment (first load, or fragments restored by the FragmentManager
            // after recreation), every other WordsCollectionFragment is hidden so that only the
            // target stays visible.
            for(Fragment tFragment:mFragmentManager.getFragments()){
                if(tFragment instanceof WordsCollectionFragment&&tFragment!=tNewMaterialWordsFragment){
                    t.hide(tFragment);
                }
            }
        }
        // Allowing state loss lets the switch run even after onSaveInstanceState; the transaction
        // may then be lost if the activity is restored.
        t.commitAllowingStateLoss();
        // Commit is asynchronous, but the fields are updated right away, so a repeated request for
        // the same index is already skipped.
        currentFragment = tNewMaterialWordsFragment;
        currentMaterialIndex=materialIndex;
    }

    /**
     * Sure false means the choice was not confirmed. An ID that matches no lesson leaves the
     * current lesson unchanged.
     */
    public void updateMaterialChoice(boolean Sure, String materialId) {
        if (!Sure) {
            return;
        }
        for(int i=0;i<materialCourseList.size();i++){
            if(TextUtils.equals(materialCourseList.get(i).getMaterialID(),materialId)){
                loadMaterialKlg(i);
                break;
            }
        }
    }

    public void addCancelCollectWords(String klgCode) {
        cancelCollectKlgCodeList.add(klgCode);
    }

    @Override
    public void onBackPressed() {
        if(cancelCollectKlgCodeList.size()!=0){
            setResult(666,new Intent());
        }
        super.onBackPressed();
    }

    public void updateMenuState(){
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        isLoadSuccsess=true;
        // Invalidating the menu reruns onPrepareOptionsMenu, which now sees isLoadSuccsess true
        // and shows menu_change.
        this.invalidateOptionsMenu();
    }
}
