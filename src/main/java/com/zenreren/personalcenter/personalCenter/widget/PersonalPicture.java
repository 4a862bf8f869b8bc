/*
 * Renders a profile header with the avatar, the user name, the class line, a level badge and a
 * score bar with level markers, inside a RelativeLayout inflated from perc_person_picture. The
 * view is built in initView; setPersonModle stores the model and calls setData, which either
 * switches to a compact layout or picks badge images and then calls showCognitionProgress.
 * showCognitionProgress fills the score bar from a shared exam-type object, saved preferences or a
 * built-in default, then places the markers after the next layout pass. updatePersonImg and
 * updateLevel change the stored model in place, so they need setPersonModle to have been called
 * first.
 */
package com.zenreren.personalcenter.personalCenter.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.personalcenter.PersonCenterManager;
import com.zenreren.personalcenter.R;
import com.zenreren.personalcenter.entity.ExamTypeBean;
import com.zenreren.personalcenter.entity.PersonalCenterConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import zenreren.com.learningbaselib.utils.ToolsUtils;

public class PersonalPicture extends RelativeLayout {

    /**
     * Zero-based indexes compared against PersonModle.level in the switches of setData and
     * updateLevel.
     */
    public static final int LEVEL1 = 0;
    public static final int LEVEL2 = 1;
    public static final int LEVEL3 = 2;
    public static final int LEVEL4 = 3;
    public static final int LEVEL5 = 4;





    /**
     * Replaces the stored model and re-runs all of setData, including the score bar.
     */
    public void setPersonModle(PersonModle personModle) {
        this.personModle = personModle;
        Log.e("aaaa", "准备重绘");
        setData(this.personModle);
    }

    private PersonModle personModle;

    /**
     * Holds the avatar that Glide loads and that reports taps to the listener; roundImageView
     * below only carries the level ring drawn as its background.
     */
    CircleImageView roundImageView_head;
    CircleImageView roundImageView;
    TextView tv_userName;
    TextView tv_class;
    TextView tv_level;


    /**
     * Receives avatar taps; cleared in onDetachedFromWindow, so it must be set again after the
     * view is re-attached.
     */
    private IPersonPicture iPersonPicture;

    public void setiPersonPicture(IPersonPicture iPersonPicture) {
        this.iPersonPicture = iPersonPicture;
    }


    public PersonalPicture(Context context) {
        super(context);
        initView(context);
    }

    public PersonalPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PersonalPicture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so all child views are bound before any setter can run.
     */
    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.perc_person_picture, this);
        roundImageView = findViewById(R.id.img_bg);
        roundImageView_head = findViewById(R.id.img);
        tv_userName = findViewById(R.id.tv_userName);
        tv_class = findViewById(R.id.tv_class);
        tv_level = findViewById(R.id.tv_level);
        tv_level.setVisibility(VISIBLE);
        final TextView tv_level1 = findViewById(R.id.tv_level1);
        final TextView tv_level2 = findViewById(R.id.tv_level2);
        final TextView tv_level3 = findViewById(R.id.tv_level3);
        final TextView tv_level4 = findViewById(R.id.tv_level4);
        final TextView tv_level5 = findViewById(R.id.tv_level5);
        try {
            // createFromAsset throws when the font asset cannot be loaded; the catch keeps the
            // labels on the default font instead of failing construction.
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "font_youshebiaotihei.ttf");
            tv_level1.setTypeface(typeFace);
            tv_level2.setTypeface(typeFace);
            tv_level3.setTypeface(typeFace);
            tv_level4.setTypeface(typeFace);
            tv_level5.setTypeface(typeFace);
            tv_level.setTypeface(typeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // personModle is still null during construction, so this call only runs
        // showCognitionProgress with the fallback data.
        setData(personModle);
    }


    /**
     * A null model skips the name, class, avatar and badge steps but still refreshes the score
     * bar.
     */
    private void setData(final PersonModle model) {
        if (model != null) {
            tv_class.setText(model.courseClass);
            tv_userName.setText(model.userName);
            Glide.with(getContext()).load(model.url).into(roundImageView_head);
            // The listener captures the model object rather than a copy of its url, so a later
            // updatePersonImg on the same object changes what a tap reports.
            roundImageView_head.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iPersonPicture != null)
                        iPersonPicture.onPersonPicture(model.url);

                }
            });

            // Product type 2 switches to a compact layout: a 60dp avatar, a hidden ring, badge and
            // score bar, and the user info stacked vertically in the centre.
            PersonalCenterConfig config = PersonCenterManager.personalCenterConfig;
            if (config != null && config.getPersonalProductType() == 2) {
                int width = ToolsUtils.dip2px(getContext(), 60);
                ViewGroup.LayoutParams p = roundImageView_head.getLayoutParams();
                p.width = width;
                p.height = width;
                roundImageView_head.setLayoutParams(p);
                roundImageView.setVisibility(INVISIBLE);
                tv_level.setVisibility(INVISIBLE);

                findViewById(R.id.tv_cognition).setVisibility(GONE);
                findViewById(R.id.img_arror).setVisibility(GONE);
                findViewById(R.id.seekbar).setVisibility(GONE);
                findViewById(R.id.rl_level_range).setVisibility(GONE);

                LinearLayout lvUserInfo = findViewById(R.id.lv_userinfo);
                lvUserInfo.setOrientation(LinearLayout.VERTICAL);
                RelativeLayout.LayoutParams lvUserInfoParams = ((RelativeLayout.LayoutParams) lvUserInfo.getLayoutParams());
                lvUserInfoParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                tv_class.setPadding(0, ToolsUtils.dip2px(getContext(), 5), 0, 0);
                // Returning here skips showCognitionProgress, so the hidden score views are never
                // filled in this mode.
                return;
            } else {
                // With five levels, index n maps to images numbered n + 1; for example level 2
                // shows the level_3 badge and ring. Any index outside 0 to 4 falls back to the
                // level 5 images.
                if (model.getLevelCount() == 5) {
                    switch (model.level) {
                        case LEVEL1:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_1_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level1);
                            break;
                        case LEVEL2:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_2_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level2);
                            break;
                        case LEVEL3:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_3_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level3);
                            break;
                        case LEVEL4:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_4_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level4);
                            break;
                        case LEVEL5:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                            break;
                        default:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                            break;
                    }
                } else {
                    // With any other level count the mapping is shifted up by one: level 0 uses
                    // the level 2 images and level 3 already reaches level 5. Every other value,
                    // including 4, also uses level 5.
                    switch (model.level) {
                        case LEVEL1:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_2_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level2);

                            break;
                        case LEVEL2:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_3_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level3);

                            break;
                        case LEVEL3:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_4_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level4);
                            break;
                        case LEVEL4:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                            break;
                        default:
                            tv_level.setText(
                                    !TextUtils.isEmpty(model.levelStr) ? model.levelStr : "--");
                            tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                            break;
                    }
                }
            }
        }
        // Runs after either badge switch; it overwrites tv_level's text with the exam type's level
        // string and may hide the badge again.
        showCognitionProgress();
    }


    /**
     * personModle is dereferenced directly, so this must follow setPersonModle; only the avatar
     * image is reloaded.
     */
    public void updatePersonImg(String url) {
        personModle.setUrl(url);
        Glide.with(getContext()).load(personModle.url).into(roundImageView_head);
    }

    /**
     * Writes the three values into the stored model, then repaints only the badge and ring with
     * the same mapping as setData. It neither checks the product type nor calls
     * showCognitionProgress, so the badge text stays as levelStr.
     */
    public void updateLevel(String levelStr, int level, String examTypeCode) {
        personModle.setExamTpyeCode(examTypeCode);
        personModle.setLevelStr(levelStr);
        personModle.setLevel(level);
        // An empty or null levelStr shows "--"; reading the parameter or the model gives the same
        // text because both were just set.
        if (personModle.getLevelCount() == 5) {
            switch (personModle.level) {
                case LEVEL1:
                    tv_level.setText(
                            TextUtils.isEmpty(levelStr) ? "--" : levelStr);

                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_1_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level1);
                    break;
                case LEVEL2:
                    tv_level.setText(
                            TextUtils.isEmpty(levelStr) ? "--" : levelStr);
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_2_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level2);

                    break;
                case LEVEL3:
                    tv_level.setText(
                            TextUtils.isEmpty(levelStr) ? "--" : levelStr);
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_3_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level3);
                    break;
                case LEVEL4:
                    tv_level.setText(
                            TextUtils.isEmpty(levelStr) ? "--" : levelStr);
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_4_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level4);
                    break;
                case LEVEL5:
                    tv_level.setText(
                            !TextUtils.isEmpty(personModle.levelStr) ? personModle.levelStr : "--");
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                    break;
                default:
                    tv_level.setText(
                            TextUtils.isEmpty(levelStr) ? "--" : levelStr);

                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                    break;
            }
        } else {
            // Same shifted mapping as in setData: for a non-five count, level 1 shows the level_3
            // images.
            switch (personModle.level) {
                case LEVEL1:
                    tv_level.setText(
                            !TextUtils.isEmpty(personModle.levelStr) ? personModle.levelStr : "--");
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_2_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level2);

                    break;
                case LEVEL2:
                    tv_level.setText(
                            !TextUtils.isEmpty(personModle.levelStr) ? personModle.levelStr : "--");
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_3_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level3);

                    break;
                case LEVEL3:
                    tv_level.setText(
                            !TextUtils.isEmpty(personModle.levelStr) ? personModle.levelStr : "--");
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_4_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level4);
                    break;
                case LEVEL4:
                    tv_level.setText(
                            !TextUtils.isEmpty(personModle.levelStr) ? personModle.levelStr : "--");
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                    break;
                default:
                    tv_level.setText(
                            !TextUtils.isEmpty(personModle.levelStr) ? personModle.levelStr : "--");
                    tv_level.setBackgroundResource(R.mipmap.perc_icon_person_level_5_hori_new);
                    roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level5);
                    break;
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener on detach stops taps on this view from reaching the caller once it
        // is off screen.
        iPersonPicture = null;
    }


    /**
     * Plain holder for the values setData shows. level is a zero-based index matching the LEVEL
     * constants, and levelCount chooses between the two badge mappings.
     */
    public static class PersonModle {
        public String getCourseClass() {
            return courseClass;
        }

        public void setCourseClass(String courseClass) {
            this.courseClass = courseClass;
        }

        private String courseClass;
        private String userName;
        /**
         * Typed as Object so it can be handed to Glide's load and to the tap listener unchanged.
         */
        private Object url;
        private int level;
        private String levelStr;
        private String classIds;

        public int getLevelCount() {
            return levelCount;
        }

        public void setLevelCount(int levelCount) {
            this.levelCount = levelCount;
        }

        private String classNames;
        private String userID;
        private int levelCount;

        public void setExamTpyeCode(String examTpyeCode) {
            this.examTpyeCode = examTpyeCode;
        }

        public String getExamTpyeCode() {
            return examTpyeCode;
        }

        private String examTpyeCode;

        public String getClassIds() {
            return classIds;
        }

        public void setClassIds(String classIds) {
            this.classIds = classIds;
        }

        public String getClassNames() {
            return classNames;
        }

        public void setClassNames(String classNames) {
            this.classNames = classNames;
        }


        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getUserID() {
            return userID;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getLevelStr() {
            return levelStr;
        }


        public Object getUrl() {
            return url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }


        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    /**
     * Called from the avatar's click listener with the url held by the model at tap time.
     */
    public interface IPersonPicture {
        void onPersonPicture(Object url);
    }


    /**
     * Resets and disables the bar so it only displays the score, loads the exam-type data, then
     * labels and places the level markers. Marker and arrow positions need measured widths, so
     * they are set in a one-time layout listener.
     */
    private void showCognitionProgress() {
        final SeekBar seekbar = findViewById(R.id.seekbar);
        seekbar.setProgress(0);
        seekbar.setEnabled(false);
        // The saved JSON is read first but only used when PersonCenterManager has no current exam
        // type.
        SharedPreferences mSharedPreferences = getContext().getSharedPreferences("zenreren_freeStudy_sp", Context.MODE_PRIVATE);
        String currentLocalJson = mSharedPreferences.getString("sp_ai_user_current_train_level_rank_str", "");
        ExamTypeBean currentExamTypeBean = PersonCenterManager.currentExamTypeBean;
        final ExamTypeBean examTypeBean;
        if (currentExamTypeBean != null) {
            examTypeBean = currentExamTypeBean;
        } else {
            // When neither the shared object nor a saved string exists, a fixed five-level default
            // is parsed, so the bar is still drawn.
            String json = TextUtils.isEmpty(currentLocalJson) ? "{\"currentCognitionScore\":9300.0,\"currentLeval\":4,\"examtypeID\":\"G\",\"examtypeName\":\"大学英语四级\",\"levalWeightList\":[59,10,14,7,8],\"rangeListList\":[0,5986,7042,8451,9155,10000],\"totalLevel\":5,\"totalScore\":10000.0}" : currentLocalJson;
            examTypeBean = new Gson().fromJson(json, ExamTypeBean.class);
        }
        // This logs the shared object, not the chosen one, so it prints null when the preferences
        // or the default were used.
        Log.e("ExamTypeBean", new Gson().toJson(currentExamTypeBean));
        // If parsing yields null, the bar stays at zero and the labels keep their previous text.
        if (examTypeBean == null) {
            return;
        }
        int totalLevel = examTypeBean.getTotalLevel();
        // A total score of 0 falls back to a maximum of 10000 so the bar is never given a zero
        // range.
        seekbar.setMax(examTypeBean.getTotalScore() == 0 ? 10000 : (int) examTypeBean.getTotalScore());
        // The score is truncated to an int; 9300.9 shows as 9300.
        seekbar.setProgress((int) examTypeBean.getCurrentCognitionScore());

        final TextView tv_level1 = findViewById(R.id.tv_level1);
        final TextView tv_level2 = findViewById(R.id.tv_level2);
        final TextView tv_level3 = findViewById(R.id.tv_level3);
        final TextView tv_level4 = findViewById(R.id.tv_level4);
        final TextView tv_level5 = findViewById(R.id.tv_level5);

        final TextView tv_cognition = findViewById(R.id.tv_cognition);
        // The integer-truncated score is formatted into the label that later follows the arrow.
        tv_cognition.setText(String.format("你当前积分为%s分", (int) examTypeBean.getCurrentCognitionScore()));

        // Each call adds a new listener; it removes itself on its first callback, so it runs once
        // after the next layout.
        findViewById(R.id.rl_level_range).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                findViewById(R.id.rl_level_range).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout rl = findViewById(R.id.rl_level_range);

                // The bar's usable width is the container width minus a 10dp start margin. Half of
                // that margin is added back to every position so markers line up with the bar's
                // track.
                final int mSeekBarMarginStart = ToolsUtils.dip2px(getContext(), 10);
                //seekbar内容宽度
                int seekbarContentWidth = rl.getWidth() - (mSeekBarMarginStart);
                // Half of tv_level1's width centres every marker, so the five labels are treated
                // as equal in width.
                int tvWidth = tv_level1.getWidth() / 2;
                // With no range list the method returns before the arrow and score label are
                // moved, so they keep their laid-out positions.
                if (examTypeBean.getRangeListList() == null || examTypeBean.getRangeListList().size() == 0) {
                    return;
                }
                // The last range value is the scale for the markers. With the default list
                // [0,5986,7042,8451,9155,10000], a content width of 300px, a 10px margin and 40px
                // labels, label 2 moves to -20 + 179.58 + 5 = 164.58px.
                int totalScore = examTypeBean.getRangeListList().get(examTypeBean.getRangeListList().size() - 1);
                // Labels 1 to 3 are placed only when there are at least three values, label 4
                // needs four and label 5 needs five; other labels keep their layout position.
                if (examTypeBean.getRangeListList().size() > 2) {
                    tv_level1.setTranslationX((mSeekBarMarginStart >> 1) - tvWidth + seekbarContentWidth * 1.0f * examTypeBean.getRangeListList().get(0) / totalScore);
                    tv_level2.setTranslationX(-tvWidth + seekbarContentWidth * 1.0f * examTypeBean.getRangeListList().get(1) / totalScore + (mSeekBarMarginStart >> 1));
                    tv_level3.setTranslationX(-tvWidth + seekbarContentWidth * 1.0f * examTypeBean.getRangeListList().get(2) / totalScore + (mSeekBarMarginStart >> 1));
                    if (examTypeBean.getRangeListList().size() > 3) {
                        tv_level4.setTranslationX(-tvWidth + seekbarContentWidth * 1.0f * examTypeBean.getRangeListList().get(3) / totalScore + (mSeekBarMarginStart >> 1));
                    }
                    if (examTypeBean.getRangeListList().size() > 4) {
                        tv_level5.setTranslationX(-tvWidth + seekbarContentWidth * 1.0f * examTypeBean.getRangeListList().get(4) / totalScore + (mSeekBarMarginStart >> 1));
                    }
                }

                // The arrow uses the bar maximum rather than the last range value, so it stays
                // aligned with the bar's own progress.
                final View iv_arrow = findViewById(R.id.img_arror);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_arrow.getLayoutParams();
                // The arrow centre is at content width × score / bar max plus the half margin. For a
                // score of 9300, a 300px content width and a 10px arrow, it gives 279 - 5 + 5 =
                // 279px.
                layoutParams.setMarginStart((int) (seekbarContentWidth * examTypeBean.getCurrentCognitionScore() / seekbar.getMax()) - iv_arrow.getWidth() / 2 + (mSeekBarMarginStart / 2));
                iv_arrow.setLayoutParams(layoutParams);

                RelativeLayout.LayoutParams layoutParamsCognition = (RelativeLayout.LayoutParams) tv_cognition.getLayoutParams();
                // The score label is centred on the score and then clamped. Example: score 9300 of
                // 10000, width 300px, margin 10px, text 120px gives 279 - 60 + 5 = 224, capped at
                // 300 - 120 + 10 + 5 = 195.
                int marginStart = (int) (seekbarContentWidth * examTypeBean.getCurrentCognitionScore() / seekbar.getMax()) - tv_cognition.getWidth() / 2 + (mSeekBarMarginStart / 2);
                marginStart = Math.min(marginStart, seekbarContentWidth - tv_cognition.getWidth() + mSeekBarMarginStart + mSeekBarMarginStart / 2);
                // The lower bound of minus half the margin keeps a low score's label from sliding
                // past the bar's left edge.
                layoutParamsCognition.setMarginStart(Math.max(marginStart, -mSeekBarMarginStart / 2));
                tv_cognition.setLayoutParams(layoutParamsCognition);

            }
        });

        // Four levels hide the fifth marker and label the rest D+ to A+; any other count shows
        // five markers, E+ to A+.
        if (totalLevel == 4) {
            findViewById(R.id.tv_level5).setVisibility(View.GONE);
            tv_level1.setText("D+");
            tv_level2.setText("C+");
            tv_level3.setText("B+");
            tv_level4.setText("A+");
        } else {
            findViewById(R.id.tv_level5).setVisibility(View.VISIBLE);
            tv_level1.setText("E+");
            tv_level2.setText("D+");
            tv_level3.setText("C+");
            tv_level4.setText("B+");
            tv_level5.setText("A+");
        }

        // This replaces whatever text setData's badge switch put in tv_level.
        tv_level.setText(examTypeBean.getCurrentLevelStr());

        // On tablets the user info block gets a 5dp start margin.
        if (ToolsUtils.isPad(tv_level.getContext())) {
            View lv_userinfo = findViewById(R.id.lv_userinfo);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_userinfo.getLayoutParams();
            layoutParams.setMarginStart(ToolsUtils.dip2px(tv_level.getContext(), 5));
            lv_userinfo.setLayoutParams(layoutParams);
        }
        // Without a cognition result every marker and the badge are hidden, and the ring falls
        // back to the level 1 image whatever level setData chose.
        if (!examTypeBean.isHasCognition()) {
            tv_level1.setVisibility(View.INVISIBLE);
            tv_level2.setVisibility(View.INVISIBLE);
            tv_level3.setVisibility(View.INVISIBLE);
            tv_level4.setVisibility(View.INVISIBLE);
            tv_level5.setVisibility(View.INVISIBLE);
            tv_level.setVisibility(View.INVISIBLE);
            roundImageView.setBackgroundResource(R.mipmap.perc_icon_person_level1);
        } else {
            // The fifth marker is left alone here because the totalLevel branch above already set
            // its visibility.
            tv_level1.setVisibility(View.VISIBLE);
            tv_level2.setVisibility(View.VISIBLE);
            tv_level3.setVisibility(View.VISIBLE);
            tv_level4.setVisibility(View.VISIBLE);
            tv_level.setVisibility(View.VISIBLE);
        }
    }
}
