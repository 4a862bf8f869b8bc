/*
 * Renders a question's HTML in a KWebView, then drives the loaded page by calling JavaScript
 * functions in it: these fill blanks with answers, recolour or flag elements, and return element
 * offsets used to animate scrolling. The page reports back through the JSInterface registered as
 * "Android", which reaches the Callback on the UI thread or posts an EventBus event. A PaletteView
 * drawing layer has undo, redo and pen buttons: initOpenPalette sizes and shows it, the pen button
 * switches drawing on and off, and finger moves on sv hide the toolbar until 3000 ms after the
 * finger lifts. initWebView reads setQues, setKlg, setIsIndentation and setNeedBuildQuesBody once,
 * so only values set before it reach the page. lastY is shared by the scroll listener and every
 * scroll method as the start of the next animation.
 */
package com.zenreren.answer.component

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ivan.GlideEngine
import com.ivan.easyphotos.EasyPhotos
import com.zenreren.answer.R
import com.zenreren.answer.model.ConstantBean
import com.zenreren.answer.model.TaskState
import com.zenreren.answer.model.bean.Item
import com.zenreren.answer.model.bean.Ques
import com.zenreren.answer.model.eventBean.KlgEvenBean
import com.zenreren.answer.util.DensityUtils
import com.zenreren.answer.util.ExamFontSizeAdjustUtils
import com.zenreren.answer.util.WebStyleUtils
import com.zenreren.answer.widget.CustomScrollView
import com.zenreren.answer.widget.KWebView
import com.zenreren.answer.widget.PaletteView
import com.rxjava.rxlife.RxLife

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus

@SuppressLint("SetJavaScriptEnabled")
class InteractWebView : ConstraintLayout, PaletteView.Callback, View.OnClickListener {


    /**
     * Binds every child view and leaves drawing off. The palette starts disabled and the pen
     * starts unselected, so nothing can be drawn until the pen button is clicked.
     */
    @SuppressLint("RxLeakedSubscription")
    private fun initView(context: Context) {

        // Passing true attaches the inflated layout to this view, which is why findViewById can
        // find web_view and sv right after.
        LayoutInflater.from(context).inflate(R.layout.ev_view_interact_webview, this, true)
        interactWebView = findViewById(R.id.web_view)
        sv = findViewById(R.id.sv)
        scale = resources.displayMetrics.density
        // 画板及工具栏位于宿主的根布局中
        rl = rootView.findViewById(R.id.rl)
        cl = rootView.findViewById(R.id.cl)
        mPaletteView = rootView.findViewById(R.id.palette)
        mUndoView = rootView.findViewById(R.id.undo)
        mRedoView = rootView.findViewById(R.id.redo)
        mPenView = rootView.findViewById(R.id.pen)
        mLayoutTools = rootView.findViewById(R.id.LayoutTools)
        mPenView.isSelected = false
        mPaletteView.setCallback(this)
        mPaletteView.isEnabled = false
        mUndoView.setOnClickListener(this)
        mRedoView.setOnClickListener(this)
        mPenView.setOnClickListener(this)
        // Hides the palette and toolbar and clears canPaletteView, so the touch listener starts
        // out doing nothing.
        initClosePalette()
    }

    /**
     * Every constructor calls initView, so the views are bound whichever constructor the layout
     * inflater or code uses.
     */
    constructor(context: Context) : super(context) {
        initView(context)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Public and lateinit; it is assigned in initView, which every constructor runs before any
     * other member can be called.
     */
    lateinit var interactWebView: KWebView
    private lateinit var mLayoutTools: LinearLayout
    private lateinit var mPaletteView: PaletteView
    private lateinit var mUndoView: View
    private lateinit var mRedoView: View
    private lateinit var mPenView: View
    private lateinit var sv: CustomScrollView
    /**
     * Set only by initOpenPalette and initClosePalette. While it is false, the touch listener on
     * sv neither hides nor re-shows the toolbar.
     */
    private var canPaletteView = false // 是否可以绘画


    /**
     * Blocks a second 3000 ms timer while one is pending. Both the success handler and the error
     * handler of the timer clear it.
     */
    private var isAnimDoing = false
    private lateinit var cl: ConstraintLayout
    private lateinit var rl: RelativeLayout

    /**
     * Hides the toolbar, but returns first when taskControlBean forces the dash closed or the task
     * state is not TRAINING. When taskControlBean is null, it always hides.
     */
    fun closeDash() {
        ConstantBean.taskControlBean?.let {
            if (it.isForceCloseDash || ConstantBean.taskState != TaskState.TRAINING) {
                return
            }
        }
        mLayoutTools.visibility = View.GONE
    }

    /**
     * Has the same early return as closeDash, so the toolbar can be re-shown only while training
     * and when it is not forced closed.
     */
    fun openDash() {
        ConstantBean.taskControlBean?.let {
            if (it.isForceCloseDash || ConstantBean.taskState != TaskState.TRAINING) {
                return
            }
        }
        // Setting GONE before VISIBLE, then calling requestLayout, makes the toolbar go through
        // layout again even if it was already visible.
        mLayoutTools.visibility = GONE
        mLayoutTools.visibility = VISIBLE
        mLayoutTools.requestLayout()
    }

    /**
     * When taskControlBean forces the dash closed, this turns into initClosePalette. Otherwise it
     * enables the touch handling, shows the palette and toolbar, slides the toolbar up, and
     * resizes the palette to cover the page.
     */
    fun initOpenPalette() {
        ConstantBean.taskControlBean?.let {
            if (it.isForceCloseDash) {
                initClosePalette()
                return
            }
        }
        canPaletteView = true
        mPaletteView.visibility = View.VISIBLE
        mLayoutTools.visibility = View.VISIBLE
        setAnimateYUp(mLayoutTools)
        val layoutParams = mPaletteView.layoutParams as RelativeLayout.LayoutParams
        // The palette height is the larger of the converted contentHeight and the converted 350,
        // plus the converted 56. For example, if contentHeight converts to 1000 px and 350
        // converts to 700 px, the height is 1000 plus the converted 56.
        layoutParams.height = (DensityUtils.dp2px(
            context,
            interactWebView.contentHeight.toFloat()
        )).coerceAtLeast(
            DensityUtils.dp2px(
                context,
                350f
            )
        ) + DensityUtils.dp2px(context, 56f)
        mPaletteView.layoutParams = layoutParams
    }

    /**
     * Besides hiding both views, clearing canPaletteView stops the touch listener from closing or
     * reopening the toolbar.
     */
    fun initClosePalette() {
        canPaletteView = false
        mPaletteView.visibility = View.GONE
        mLayoutTools.visibility = View.GONE
    }

    /**
     * 下降上升动画
     */
    private fun setAnimateYDown(view: View) {
        // Always starts from 0 and ends at 180 px over 300 ms, whatever the current translation
        // is. setAnimateYUp plays the same path in reverse, and onClick alternates the two as the
        // pen is toggled.
        val translateAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0f, 180f)
        translateAnimator.duration = 300
        translateAnimator.repeatCount = 0
        translateAnimator.interpolator = LinearInterpolator()
        translateAnimator.start()
    }

    private fun setAnimateYUp(view: View) {
        val translateAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "translationY", 180f, 0f)
        translateAnimator.duration = 300
        translateAnimator.repeatCount = 0
        translateAnimator.interpolator = LinearInterpolator()
        translateAnimator.start()
    }

    /**
     * 初始化设置WebView参数
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility", "CheckResult")
    fun initWebView(
        activity: Activity,
        url: String,
        callback: Callback? = null
    ) {
        // The header is empty unless setQues supplied a question index or a sub-leader. The index
        // becomes a centred bold paragraph, and the sub-leader is added after it as a left-aligned
        // italic paragraph.
        var header = ""
        if (quesIndex.isNotEmpty()) {
            val textView = TextView(context)
            // Html.fromHtml followed by toString strips the markup from the stored text. For
            // example, "<b>1.</b>" becomes "1.", and the header becomes "<p
            // align='center'><strong>1.</strong></p>".
            textView.text = Html.fromHtml(quesIndex).toString()
            header = "<p align='center'><strong>" + textView.text + "</strong></p>"
        }
        if (subLeader.isNotEmpty()) {
            val textView = TextView(context)
            textView.text = Html.fromHtml(subLeader).toString()
            header = "$header<p align='left'><i>" + textView.text + "</i></p>"
        }
        // The url argument is treated as HTML content: the header is prepended to it, and the
        // whole string is handed to WebStyleUtils.
        val str = header + url
        // The scrollbar stays hidden until the first scroll event turns it on in onScrollChanged.
        interactWebView.isVerticalScrollBarEnabled = false
        // isIndentation, isKlg and isNeedBuildQuesBody are read here, so changing them later does
        // not affect the page already built.
        WebStyleUtils.showWebViewCssStyle(
            activity,
            interactWebView,
            str,
            isIndentation,
            isKlg,
            isNeedBuildQuesBody
        )
        // Page scripts reach JSInterface as window.Android, for clickFunction, openImage and
        // clickKlg.
        interactWebView.addJavascriptInterface(
            JSInterface(activity, callback), "Android"
        )
        interactWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // finishCallback tells the caller the page is ready. The blank-filling and
                // scrolling methods call page functions, so they depend on the page having loaded.
                callback?.finishCallback()
            }
        }

        interactWebView.setOnScrollChangeListener(object : KWebView.OnScrollChangeListener {
            override fun onPageEnd(l: Int, t: Int, oldl: Int, oldt: Int) {

            }

            override fun onPageTop(l: Int, t: Int, oldl: Int, oldt: Int) {

            }

            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                interactWebView.isVerticalScrollBarEnabled = true
                // Stores the previous vertical offset, so the next scroll animation starts from
                // where the page was.
                lastY = oldt
            }
        })
        // A move hides the toolbar at once, and a lift or cancel schedules it to reappear. Every
        // branch returns false, so sv still receives the touch and scrolls normally.
        sv.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                }
                MotionEvent.ACTION_MOVE -> {
                    if (canPaletteView) {
                        closeDash()
                    }
                    return@setOnTouchListener false
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Only one timer runs at a time. Lifts that happen while a timer is pending do
                    // not restart it.
                    if (canPaletteView && !isAnimDoing) {
                        isAnimDoing = true
                        // After 3000 ms the toolbar is set back to VISIBLE on the main thread.
                        // RxLife ties the subscription to this view, so a view that has gone away
                        // is not touched.
                        Single.timer(
                            3000,
                            TimeUnit.MILLISECONDS
                        )
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            ) //回调到主线程
                            .`as`(RxLife.`as`(this@InteractWebView))
                            .subscribe(
                                { t: Long? ->
                                    mLayoutTools.visibility =
                                        VISIBLE
                                    isAnimDoing = false
                                },
                                { t ->
                                    isAnimDoing = false
                                })
                    }
                }
                else -> return@setOnTouchListener false
            }
            false
        }
        val webSettings = interactWebView.settings

        // Applies the font size chosen through ExamFontSizeAdjustUtils to the web view.
        setFontSize()

        //允许文件访问
        webSettings.allowFileAccess = true
        // Lets file-scheme content load other file URLs, such as the asset image path that
        // showFlag passes to the page, and lets it reach other origins.
        webSettings.allowFileAccessFromFileURLs = true
        webSettings.allowUniversalAccessFromFileURLs = true

        // Mixed content is allowed only when the SDK is above LOLLIPOP; on LOLLIPOP and below,
        // this setting is left unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webSettings.blockNetworkImage = false
    }

    fun setScrollBarEnabled(enable: Boolean) {
        interactWebView.isVerticalScrollBarEnabled = enable
    }

    /**
     * Stops loading, clears history and removes child views before calling destroy. No method of
     * this class may use interactWebView after this.
     */
    fun release() {
        interactWebView.stopLoading()
        interactWebView.clearHistory()
        interactWebView.removeAllViews()
        interactWebView.destroy()
    }

    fun setDisableInterceptTouch(disable: Boolean) {
        interactWebView.setDisableInterceptTouch(disable)
    }

    /**
     * Loads the given string as-is, whether it is a URL or a javascript: snippet.
     */
    fun loadHighKLg(klg: String) {
        interactWebView.loadUrl(klg)
    }

    private var isKlg = false // 是否是知识点
    private var isIelts = false //是否是雅思答题

    var isIndentation = false //缩进
    private var quesIndex: String = ""
    private var subLeader = ""
    private var ques: Ques? = null
    /**
     * A null ques is ignored. Empty index or sub-leader fields keep whatever values an earlier
     * call stored, rather than clearing them.
     */
    fun setQues(ques: Ques?) {
        if (ques == null) return

        this.ques = ques
        if (!ques.quesIndexText.isNullOrEmpty()) {
            this.quesIndex = ques.quesIndexText!!
        }
        if (!ques.quesSubLeader.isNullOrEmpty()) {
            this.subLeader = ques.quesSubLeader!!
        }
    }

    fun setIsIndentation(isIndentation: Boolean) {
        this.isIndentation = isIndentation
    }

    fun setKlg(isKlg: Boolean) {
        this.isKlg = isKlg
    }

    fun setIelts(isIelts: Boolean) {
        this.isIelts = isIelts
    }

    /**
     * Defaults to true, so the body is built unless setNeedBuildQuesBody(false) is called before
     * initWebView.
     */
    private var isNeedBuildQuesBody = true

    fun setNeedBuildQuesBody(isBuild: Boolean) {
        isNeedBuildQuesBody = isBuild
    }

    /**
     * 在空格处填入学生作答
     */
    fun loadUrl(
        item: Item,
        isSelect: Boolean = false,
        isAnswer: Boolean = true,
        showItemAnswer: Boolean = false
    ) {
        // Fills blank<itemSortIndex> with the student's answer. It first sets the highlight: light
        // blue with padding when selected, transparent otherwise. The text colour then depends on
        // isAnswer, the expired flag, scoreRate, evalScore and showItemAnswer.
        run {
            val itemSortIndex = item.itemSortIndex // 题号
            // Apostrophes in the correct answer become &#39; so they cannot end the single-quoted
            // JavaScript argument.
            val itemAnswer = item.itemAnswer?.replace("'", "&#39;") // 正确答案
            // Gson serialises stuAnswer without HTML escaping, and the surrounding double quotes
            // are stripped, so escapeAnswerText encodes the markup characters only once. For
            // example, x<y becomes "x<y", then x<y, then x&lt;y.
            val replace = escapeAnswerText(
                GsonBuilder().disableHtmlEscaping().create().toJson(item.stuAnswer)
                    .replace("\"", "")
            )
            if (isSelect) {
                interactWebView.loadUrl(
                    "javascript:setBackGroundColor('blank" + itemSortIndex + "','#ceebff','2px','1px solid #666666')"
                )
            } else {
                interactWebView.loadUrl(
                    "javascript:setBackGroundColor('blank" + itemSortIndex + "','transparent','0px','1px solid #666666')"
                )
            }
            // When isAnswer is true, the answer is shown in blue, padded with four non-breaking
            // spaces on each side, and no scoring or correct answer is shown.
            if (isAnswer) { // 显示答案
                interactWebView.loadUrl(
                    "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','<font color=\"#0099ff\">&nbsp&nbsp&nbsp&nbsp" + replace + "&nbsp&nbsp&nbsp&nbsp</font>')"
                )
            } else {
                var stuAnswer = replace
                // An empty answer is replaced by a fixed placeholder text, so the blank never
                // looks empty.
                if (stuAnswer.isEmpty()) {
                    stuAnswer = "未填写"
                }
                // Requires ConstantBean.taskControlBean to be non-null whenever isAnswer is false;
                // the !! throws otherwise. After expiry the answer is always blue, followed by the
                // green correct answer in parentheses when showItemAnswer is true.
                if (ConstantBean.taskControlBean!!.expired) {
                    if (showItemAnswer) {
                        interactWebView.loadUrl(
                            "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#0099ff\">" + stuAnswer + "</font><font color=\"#00c063\">(" + itemAnswer + ")</font>&nbsp&nbsp ')"
                        )
                    } else {
                        interactWebView.loadUrl(
                            "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#0099ff\">" + stuAnswer + "</font>&nbsp&nbsp ')"
                        )
                    }
                } else {
                    // 0.6分以下显示红色
                    if (item.scoreRate < 0.6f) {
                        if (showItemAnswer) {
                            // Below the 0.6 score rate, a negative evalScore keeps the answer blue
                            // instead of red. The green correct answer is appended when
                            // showItemAnswer is true.
                            if (item.evalScore < 0) {
                                interactWebView.loadUrl(
                                    "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#0099ff\">" + stuAnswer + "</font><font color=\"#00c063\">(" + itemAnswer + ")</font>&nbsp&nbsp ')"
                                )
                            } else {
                                interactWebView.loadUrl(
                                    "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#ff4c4c\">" + stuAnswer + "</font><font color=\"#00c063\">(" + itemAnswer + ")</font>&nbsp&nbsp ')"
                                )
                            }

                        } else {
                            if (item.evalScore < 0) {
                                interactWebView.loadUrl(
                                    "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#0099ff\">" + stuAnswer + "</font>&nbsp&nbsp ')"
                                )
                            } else {
                                interactWebView.loadUrl(
                                    "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#ff4c4c\">" + stuAnswer + "</font>&nbsp&nbsp ')"
                                )
                            }

                        }
                    } else {
                        // A score rate of 0.6 or more shows the answer in green, and the correct
                        // answer is never appended.
                        interactWebView.loadUrl(
                            "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','<font color=\"#00c063\">&nbsp&nbsp&nbsp&nbsp" + stuAnswer + "&nbsp&nbsp&nbsp&nbsp</font>')"
                        )
                    }
                }
            }
        }
    }

    /**
     * Called by initWebView. It can be called again later to re-apply the font size.
     */
    fun setFontSize() {
        ExamFontSizeAdjustUtils.adjustWebViewFontSize(interactWebView)
    }

    /**
     * Asks the page's setFillStyle to give the blanks a blue em-space placeholder, a transparent
     * background and a grey border.
     */
    fun ieltsInitFillStyle() {
        interactWebView.loadUrl("javascript:setFillStyle('<font color=\"#0099ff\">&emsp;&emsp;&emsp;</font>','#00000000','0px','1px solid #666666')")
    }

    /**
     * Resets one blank: transparent background, plus a green run of ten non-breaking spaces, so
     * the blank looks empty but keeps its width.
     */
    fun loadUrl(
        itemSortIndex: String
    ) {
        interactWebView.loadUrl(
            "javascript:setBackGroundColor('blank" + itemSortIndex + "','#00000000','0px','1px solid #666666')"
        )
        interactWebView.loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','<font color=\"#00c063\">&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp</font>')"
        )
    }

    fun loadImageUrl(
        activity: Activity,
        item: Item
    ) {
        // The scanned image path is preferred, and imagePath is used when it is null or empty.
        var cachePath = item.scanImagePath
        if (cachePath.isNullOrEmpty()) {
            cachePath = item.imagePath

        }
        val itemAnswer = item.itemAnswer // 正确答案
        val itemSortIndex = item.itemSortIndex // 题号
        val stuState = item.state
        // The bitmap is decoded only to learn its width, which is then written into the img tag.
        // Only a successful load changes the blank, and onLoadCleared does nothing.
        Glide.with(activity)
            .asBitmap()
            .load(cachePath)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    interactWebView.loadUrl(
                        "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','<img src=\"" + cachePath + "\" width=\"" + resource.width + "\"/>')"
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    /**
     * Shows the reference answer for one blank and sets the analysis element's text colour to
     * white. That element is found through item.sortIndex, not itemSortIndex.
     */
    fun loadOriginUrl(
        item: Item,
        isSelect: Boolean = false,
        showItemAnswer: Boolean = false
    ) {
        val itemSortIndex = item.itemSortIndex // 题号
        val itemAnswer = item.itemAnswer // 正确答案
        // "$/" in the answer is shown as "或", and apostrophes become ’, so the text cannot close
        // the single-quoted JavaScript argument.
        val stuAnswer = itemAnswer?.replace("\$/", "或")?.replace("'", "’")
        if (isSelect) {
            interactWebView.loadUrl(
                "javascript:setBackGroundColor('blank" + itemSortIndex + "','#ceebff','2px','1px solid #666666')"
            )
        } else {
            interactWebView.loadUrl(
                "javascript:setBackGroundColor('blank" + itemSortIndex + "','transparent','0px','1px solid #666666')"
            )
        }

        interactWebView.loadUrl(
            "javascript:setTextColor('anlysis" + item.sortIndex + "','#ffffff')"
        )
        // Without showItemAnswer, the blank gets only four non-breaking spaces.
        if (showItemAnswer) {
            interactWebView.loadUrl("javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#00c063\">" + stuAnswer + "</font>&nbsp&nbsp ')")
        } else {
            interactWebView.loadUrl(
                "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp&nbsp&nbsp ')"
            )
        }
    }

    /**
     * Does nothing when the question's specialAnswerMethod is 1. Otherwise it colours the element
     * whose id is passed in: blue when selected, grey otherwise. No "blank" prefix is added to
     * that id.
     */
    fun loadTranslateUrl(itemSortIndex: String = "", isSelect: Boolean = false) {
        if (ques?.specialAnswerMethod == 1) {
            return
        }
        if (isSelect) {
            interactWebView.loadUrl(
                "javascript:setTextColor('" + itemSortIndex + "','#0099ff')"
            )
        } else {
            interactWebView.loadUrl(
                "javascript:setTextColor('" + itemSortIndex + "','#666666')"
            )
        }
    }

    /**
     * Passes the element id, the visibility number and the asset image path to the page's
     * showFlagWithId. The path is wrapped in double quotes inside the single-quoted argument.
     */
    fun showFlag(itemSortIndex: String = "", visible: Int) {
        interactWebView.loadUrl(
            "javascript:showFlagWithId('" + itemSortIndex + "', '" + visible + "', '\"file:///android_asset/images/mark.png\"')"
        )
    }

    fun showOrHideAnalysisButton(visible: Int) {
        interactWebView.loadUrl(
            "javascript:showOrHideAnalysisButton('" + visible + "')"
        )
    }
    fun znbkshowOrHideAnalysisButton(visible: Int) {
        interactWebView.loadUrl(
            "javascript:znbkshowOrHideAnalysisButton('" + visible + "')"
        )
    }

    fun showOrHideClauseIndex(visible: Int) {
        // When specialAnswerMethod is 1, the page always receives '0', whatever visible is.
        if (ques?.specialAnswerMethod == 1) {
            interactWebView.loadUrl(
                "javascript:showOrHideClauseIndex('0')"
            )
            return
        }
        interactWebView.loadUrl(
            "javascript:showOrHideClauseIndex('" + visible + "')"
        )
    }

    /**
     * Screen density, set in initView. The scroll methods multiply page offsets by it to get pixel
     * scroll positions.
     */
    private var scale = 0f
    /**
     * Start of the next scroll animation. Both the scroll listener and each scroll callback write
     * it.
     */
    private var lastY = 0
    private var currentY = 0
    /**
     * Skipped when specialAnswerMethod is 1. The page's topHeight returns the element's offset,
     * and a "null" result counts as 0.
     */
    fun scrollTranslatePosition(
        position: String
    ) {
        if (ques?.specialAnswerMethod == 1) {
            return
        }
        val measuredHeight = interactWebView.height
        interactWebView.evaluateJavascript(
            "javascript:topHeight('" + position + "')"
        ) { str ->
            var height =
                if (str == "null") 0 else str.toInt()
            // For example, an offset of 300 at a scale of 2 gives 600. Then the converted value of
            // height/40 is subtracted, so with an 800 px view, dp2px of 20 is subtracted.
            val newH = (height * scale).roundToInt()
            currentY = newH - DensityUtils.dp2px(
                context,
                measuredHeight / 40f
            )
            // Animates sv's scrollY from lastY to the target over 500 ms, then stores the target
            // so the next call starts from it.
            val objectAnimator =
                ObjectAnimator.ofInt(sv, "scrollY", lastY, currentY)
            Log.d("shishisaonian", "" + currentY + "   " + lastY)
            objectAnimator.setDuration(500).start()
            lastY = currentY
        }
    }

    /**
     * Unlike scrollTranslatePosition, this prefixes the id with "blank", subtracts height/30, and
     * animates the web view's own scrollY instead of sv.
     */
    fun ieltsScrollPosition(
        position: String
    ) {
        val measuredHeight = interactWebView.height
        interactWebView.evaluateJavascript(
            "javascript:topHeight('blank" + position + "')"
        ) { str ->
            var height =
                if (str == "null") 0 else str.toInt()
            val newH = (height * scale).roundToInt()
            currentY = newH - DensityUtils.dp2px(
                context,
                measuredHeight / 30f
            )
            val objectAnimator =
                ObjectAnimator.ofInt(interactWebView, "scrollY", lastY, currentY)
            objectAnimator.setDuration(500).start()
            lastY = currentY
        }
    }

    /**
     * Both topHeight queries return on the main thread in order. The first always animates and
     * stores its target in lastY.
     */
    fun scrollPosition(
        position: String
    ) {
        val measuredHeight = interactWebView.height
        interactWebView.evaluateJavascript(
            "javascript:topHeight('blank" + position + "')"
        ) { str ->
            var height =
                if (str == "null") 0 else str.toInt()
            val newH = (height * scale).roundToInt()
            currentY = newH - DensityUtils.dp2px(
                context,
                measuredHeight / 40f
            )
            val objectAnimator =
                ObjectAnimator.ofInt(sv, "scrollY", lastY, currentY)
            objectAnimator.setDuration(500).start()
            lastY = currentY
        }
        interactWebView.evaluateJavascript(
            "javascript:topHeight('blank" + position + "')"
        ) { str ->
            var height =
                if (str == "null") 0 else str.toInt()
            val newH = (height * scale).roundToInt()
            currentY = newH - DensityUtils.dp2px(
                context,
                measuredHeight / 40f
            )
            // Because the first callback already set lastY, this animates only if the offset
            // reported for the blank changed between the two queries.
            if (currentY != lastY) {
                val objectAnimator =
                    ObjectAnimator.ofInt(sv, "scrollY", lastY, currentY)
                objectAnimator.setDuration(500).start()
            }
            lastY = currentY
        }
    }

    fun setContent(
        itemSortIndex: String,
        imagePath: String,
        stuAnswer: String,
        itemAnswer: String
    ) {
        var stuAnswer = stuAnswer
        // The placeholder is used only when there is neither a typed answer nor an image path.
        if (stuAnswer.isEmpty() && imagePath.isEmpty()) {
            stuAnswer = "未填写"
        }
        // Backslashes are encoded as &#92; after the other escaping, so they cannot start an
        // escape in the JavaScript string. The student answer is always red and the correct answer
        // is always green.
        stuAnswer = escapeAnswerText(stuAnswer).replace("\\", "&#92;")
        val itemAnswer = itemAnswer.replace("'", "&#39;")
        interactWebView.loadUrl(
            "javascript:CalledByJavaCodeWithPara('blank" + itemSortIndex + "','&nbsp&nbsp<font color=\"#ff0000\">" + stuAnswer + "</font><font color=\"#00b30d\">(" + itemAnswer + ")</font>&nbsp&nbsp ')"
        )
    }

    /**
     * Turns &, <, >, the double quote, the apostrophe and % into HTML entities, and copies every
     * other character unchanged. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
     */
    private fun escapeAnswerText(text: String): String {
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                '\'' -> sb.append("&#39;")
                '%' -> sb.append("&#37;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * clickCallback receives the position string from the page's clickFunction and runs on the UI
     * thread. finishCallback runs when the page finishes loading.
     */
    interface Callback {
        fun clickCallback(position: String)
        fun finishCallback()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Goes through performClick, so the palette's request runs the same toggle as a tap on the pen
     * button in onClick.
     */
    override fun onChangePenState() {
        mPenView.performClick()
    }

    override fun onUndoRedoStatusChanged() {

    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.undo) {
            mPaletteView.undo()
        } else if (id == R.id.redo) {
            mPaletteView.redo()
        } else if (id == R.id.pen) { // 笔迹显示
            // findViewById on the web view returns the web view itself, because its own id is
            // web_view. Drawing is on while the pen is selected, and nested scrolling is turned
            // off so strokes do not scroll the page.
            if (v.isSelected) {
                interactWebView.findViewById<View>(R.id.web_view).isNestedScrollingEnabled =
                    true

                v.isSelected = false
                mPaletteView.isEnabled = false
                setAnimateYUp(mLayoutTools)
            } else {
                interactWebView.findViewById<View>(R.id.web_view).isNestedScrollingEnabled =
                    false
                v.isSelected = true
                mPaletteView.isEnabled = true
                mPaletteView.mode = PaletteView.Mode.DRAW
                mPaletteView.resetPen()
                setAnimateYDown(mLayoutTools)
            }
        }
    }

    /**
     * Page scripts call these methods on a thread that is not the UI thread. That is why
     * clickFunction hands its work to runOnUiThread.
     */
    inner class JSInterface(var activity: Activity, var callback: Callback?) {
        @JavascriptInterface
        fun clickFunction(position: String) {
            activity.runOnUiThread {
                callback?.clickCallback(position)
            }
        }

        @JavascriptInterface
        fun openImage(
            img: String,
            pos: Int
        ) {
            val photos = ArrayList<String>()
            photos.add(img)
            // The view's context must be a FragmentActivity, or this cast throws. Only img is
            // previewed, as a list of one.
            EasyPhotos.startPreviewPaths(
                context as FragmentActivity,
                GlideEngine.getInstance(),
                photos,
                true
            )
        }

        /**
         * 知识点
         */
        @JavascriptInterface
        fun clickKlg(content: String, code: String) {
            Log.e("clickKlg", "点击知识点：$content")
            Log.e("clickKlg", "点击知识点：$code")
            val bean = KlgEvenBean()
            bean.setKlgCode(code)
            bean.setKlgName(content)
            // An index of -1 is posted with the knowledge point code and name on the default
            // EventBus, to whichever subscriber is registered.
            bean.setIndex(-1)
            EventBus.getDefault().post(bean)
        }
    }
}
