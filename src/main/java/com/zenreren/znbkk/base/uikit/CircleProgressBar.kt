/*
 * Draws a circular progress ring: a background arc, a gradient progress arc starting at the top,
 * round end caps drawn as filled circles, a small white knob at the progress end, and a centred
 * numeric label with a percent sign. The XML attributes are read once in the constructor, and then
 * the paints are set up from them. onSizeChanged computes the radius, the arc bounds, the text
 * baseline and the gradient shader, and onDraw depends on all of these. setValue starts a
 * ValueAnimator from 0 to the clamped fraction. Each frame writes mPercent and mValue and
 * invalidates, so onDraw redraws the arc and the label from those two fields.
 */
package com.zenreren.znbkk.base.uikit

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import com.zenreren.znbkk.base.R
import com.zenreren.znbkk.base.utils.DensityUtils

import java.math.BigDecimal

/**
 *
 * 描述:自定义圆形进度（只针对于百分比）
 *
 */

class CircleProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * 是否开启抗锯齿
     */
    private var antiAlias: Boolean = false

    /**
     * 当前进度值
     */
    private var mValue: Float = 0.toFloat()

    /**
     * 最大进度值
     */
    private var mMaxValue: Float = 0.toFloat()

    /**
     * 精度
     */
    private var mPrecision: Int = 0

    /**
     * 值的颜色
     */
    private var mValueColor: Int = 0

    /**
     * 值的大小
     */
    private var mValueSize: Float = 0.toFloat()

    /**
     * 画笔的厚度
     */
    private var mArcWidth: Float = 0.toFloat()

    /**
     * 渐变进度条开始的角度
     */
    private var mStartAngle: Float = 0.toFloat()

    /**
     * 扫过的角度
     */
    private var mSweepAngle: Float = 0.toFloat()

    /**
     * 背景圆弧的颜色
     */
    private var mBgArcColor: Int = 0

    /**
     * 背景画笔的厚度
     */
    private var mBgArcWidth: Float = 0.toFloat()

    /**
     * 圆点的半径
     */
    private var mBgRadius: Float = 0.toFloat()

    /**
     * 小圆点的画笔工具
     */
    private val mArrowPaint = Paint()

    private var mTextOffsetPercentInRadius: Float = 0.toFloat()

    /**
     * 动画进行的时间
     */
    private var mAnimTime: Long = 0

    /**
     * 画值的画笔工具
     */
    private val mValuePaint = TextPaint()

    /**
     * 精度的格式
     */
    private var mPrecisionFormat = ""

    /**
     * 进度弧的画笔
     */
    private val mArcPaint = Paint()

    /**
     * 扇形区域的范围
     */
    private val mRectF = RectF()


    /**
     * 中间间隔点的画笔
     */
    private val mSpiltPaint = Paint()

    /**
     * 渐变的颜色组
     */
    private var mGradientColors = intArrayOf(Color.GREEN, Color.YELLOW, Color.RED)

    /**
     * 中间间隔点的渐变颜色组
     */
    private val mSpiltColors = intArrayOf(0x00FFFFFF, Color.WHITE)

    /**
     * 当前的角度
     */
    private var currentAngle: Float = 0.toFloat()

    /**
     * 百分比
     */
    private var mPercent: Float = 0.toFloat()

    /**
     * 数值绘制时的偏移位置
     */
    private var mValueOffset: Float = 0.toFloat()

    /**
     * 组件半径
     */
    private var mRadius: Float = 0.toFloat()

    /**
     * 动画执行对象
     */
    private var mAnimator = ValueAnimator()

    /**
     * 背景圆弧画笔对象
     */
    private val mBgArcPaint = Paint()

    /**
     * 中心位置
     */
    private val mCenterPoint = Point()

    /**
     * 默认宽高
     */
    private var mDefaultSize = DensityUtils.dp2px(150f)

    /**
     * initAttrs must run first, because initPaint copies antiAlias, the sizes and the colours that
     * it reads.
     */
    init {
        initAttrs(attrs)
        initPaint()
    }

    /**
     * 初始化View的属性
     *
     * @param attrs 属性集合
     */
    private fun initAttrs(attrs: AttributeSet) {
        // The TypedArray is read field by field below and must be recycled only after the last
        // read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)

        // The attribute default of true overrides the field's initial false, so anti-aliasing is
        // on unless the layout turns it off.
        antiAlias = array.getBoolean(R.styleable.CircleProgressBar_antiAlias, true)

        // 进度
        mValue = array.getFloat(R.styleable.CircleProgressBar_value, 1000f)
        // 最大值
        mMaxValue = array.getFloat(R.styleable.CircleProgressBar_znbkMaxValue, 100f)
        //精度
        mPrecision = array.getInt(R.styleable.CircleProgressBar_precision, 0)
        // 格式化后精度
        mPrecisionFormat = DensityUtils.getPrecisionFormat(mPrecision)
        // 字体颜色
        mValueColor =
            array.getColor(R.styleable.CircleProgressBar_valueColor, Color.BLACK)
        // 字体大小
        mValueSize = array.getDimension(R.styleable.CircleProgressBar_valueSize, 15f)
        // 圆弧厚度
        mArcWidth = array.getDimension(R.styleable.CircleProgressBar_arcWidth, 15f)
        // 圆弧开始的角度
        mStartAngle = array.getFloat(R.styleable.CircleProgressBar_znbkMaxValue, 270f)
        // 圆弧扫过的角度
        mSweepAngle = array.getFloat(R.styleable.CircleProgressBar_sweepAngle, 360f)
        // 背景圆弧的颜色
        mBgArcColor = array.getColor(R.styleable.CircleProgressBar_bgArcColor, Color.WHITE)
        // 背景圆弧的宽度
        mBgArcWidth = array.getDimension(R.styleable.CircleProgressBar_bgArcWidth, 15f)
        // 背景圆半径
        mBgRadius = array.getDimension(R.styleable.CircleProgressBar_bgRadius, 15f)
        // 字体的偏移量（其实就是字体所占的比例）
        mTextOffsetPercentInRadius =
            array.getFloat(R.styleable.CircleProgressBar_textOffsetPercentInRadius, 0.5f)
        // 动画执行的时间
        mAnimTime = array.getInt(R.styleable.CircleProgressBar_animTime, 1000).toLong()
        //圆弧颜色数组
        val id = array.getResourceId(R.styleable.CircleProgressBar_arcColors, 0)
        // An id of 0 means the attribute is absent, so the default green, yellow and red array
        // stays in place.
        if (id != 0) {
            try {
                val colors = resources.getIntArray(id)
                // An empty integer array falls back to reading the id as a single colour.
                if (colors.size == 0) {
                    val color = resources.getColor(id)
                    mGradientColors = intArrayOf(color, color)
                } else if (colors.size == 1) {
                    // A single colour is doubled because updateArcPaint always reads indices 0 and
                    // 1.
                    mGradientColors = intArrayOf(colors[0], colors[0])
                } else {
                    // Only the first two entries reach the shader; any further colours are kept
                    // but never drawn.
                    mGradientColors = colors
                }
            } catch (e: Resources.NotFoundException) {
                // The id may name a single color, which is doubled into a flat gradient. If it is
                // not a color either, this is rethrown as the same exception type with a fixed
                // message; the caught exception is not attached.
                try {
                    val color = resources.getColor(id)
                    mGradientColors = intArrayOf(color, color)
                } catch (e2: Resources.NotFoundException) {
                    throw Resources.NotFoundException("the give resource not found")
                }
            }

        }

        // Recycling returns the TypedArray to the pool; no attribute may be read after this line.
        array.recycle()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        mValuePaint.isAntiAlias = antiAlias
        mValuePaint.textSize = mValueSize
        mValuePaint.color = mValueColor
        // The typeface is loaded from the app's assets on every construction.
        mValuePaint.typeface =
            Typeface.createFromAsset(context.assets, "fonts/DIN Condensed Bold.ttf")
        // Centre alignment lets drawText pass the centre x directly as the text's anchor.
        mValuePaint.textAlign = Paint.Align.CENTER
        mSpiltPaint.isAntiAlias = antiAlias
        mSpiltPaint.style = Paint.Style.FILL
        mArcPaint.isAntiAlias = antiAlias
        // The style is switched to FILL and back inside drawArc to draw the end caps, so this
        // STROKE setting is the one the arc itself uses.
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeWidth = mArcWidth
        mBgArcPaint.isAntiAlias = antiAlias
        mBgArcPaint.color = mBgArcColor
        mBgArcPaint.style = Paint.Style.STROKE
        mBgArcPaint.strokeWidth = mBgArcWidth
        // Only the background arc gets a round cap; the progress arc gets its rounded ends from
        // the circles drawn in drawArc.
        mBgArcPaint.strokeCap = Paint.Cap.ROUND
        mArrowPaint.isAntiAlias = antiAlias
        mArrowPaint.style = Paint.Style.FILL
        mArrowPaint.color = Color.WHITE
    }

    /**
     * DensityUtils.measure applies the 150dp default. For example, with wrap_content at density 3
     * the default is 450px, and a parent limit of 400px gives 400.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            DensityUtils.measure(widthMeasureSpec, mDefaultSize),
            DensityUtils.measure(heightMeasureSpec, mDefaultSize)
        )
    }

    /**
     * Example: w=400, h=300, no padding, both widths 15 gives max=15. totalWidth is 370 and
     * totalHeight is 270, so the radius is 135 and the centre is (200,150). mRectF runs from
     * (57.5,7.5) to (342.5,292.5). The stroke is centred on that edge, so its outer rim touches
     * y=0 and y=300. max.toInt() truncates fractional widths.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val max = Math.max(mArcWidth, mBgArcWidth)
        val totalWidth = w - paddingLeft - paddingRight - max.toInt() * 2
        val totalHeight = h - paddingTop - paddingBottom - max.toInt() * 2
        val realWidth = Math.min(totalWidth, totalHeight)
        mRadius = (realWidth / 2).toFloat()
        mCenterPoint.x = w / 2
        mCenterPoint.y = h / 2
        mRectF.left = mCenterPoint.x - mRadius - max / 2
        mRectF.top = mCenterPoint.y - mRadius - max / 2
        mRectF.right = mCenterPoint.x + mRadius + max / 2
        mRectF.bottom = mCenterPoint.y + mRadius + max / 2
        // The baseline sits below the centre by half the text height plus 5dp, which centres the
        // glyphs vertically, slightly lowered.
        mValueOffset = mCenterPoint.y + getBaselineOffsetFromY(mValuePaint)
        // The gradient spans the view's width and height, so it can only be built correctly once
        // the size is known.
        updateArcPaint()
    }

    /**
     * 获取文字的baseline
     *
     * @param paint paint
     * @return baseline值
     */
    private fun getBaselineOffsetFromY(paint: Paint): Float {
        // measureTextHeight gives the ascent magnitude minus the descent. Half of that, plus 5dp,
        // is added to the centre y.
        return (DensityUtils.measureTextHeight(paint) / 2 + DensityUtils.dp2px(5f)).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The text is drawn first, so the arcs paint over it wherever they overlap.
        drawText(canvas)
        drawArc(canvas)
    }

    /**
     * 画百分比的文字
     *
     * @param canvas
     */
    private fun drawText(canvas: Canvas?) {
        //绘制的文字内容
        canvas ?: return
        // mValue is rounded half-up to a whole number before '%' is appended. For example, 42.5
        // becomes "43%", and toPlainString keeps 100 as "100" instead of exponent form. Until
        // setValue runs, the label shows the value attribute exactly as it was read.
        canvas.drawText(
            "${BigDecimal(mValue.toDouble()).setScale(0, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()}%",
            mCenterPoint.x.toFloat(), mValueOffset, mValuePaint
        )
    }

    /**
     * 画渐变的扇形
     *
     * @param canvas
     */
    private fun drawArc(canvas: Canvas?) {
        // The progress is in degrees: a 360 sweep at mPercent 0.25 gives 90.
        currentAngle = mSweepAngle * mPercent
        canvas?.save()
        // 画背景的圆弧
        canvas?.drawArc(mRectF, 0f, mSweepAngle, false, mBgArcPaint)
        //画实心圆
        mArcPaint.style = Paint.Style.FILL
        // This converts a clockwise angle measured from the top into radians measured
        // counter-clockwise from three o'clock. For example, 90° becomes 0 rad, which puts the cap
        // at the right-middle of mRectF.
        currentAngle = ((90 - currentAngle) * (Math.PI / 180)).toFloat()
        val squareTop = mRectF.top
        val squareLeft = mRectF.left
        val squareWidth = mRectF.width()
        val squareHeight = mRectF.height()
        // The start cap sits at the top centre of mRectF, where the progress arc begins. Its
        // radius of half the stroke rounds that end.
        canvas?.drawCircle(squareLeft + squareWidth / 2.0f, squareTop, mArcWidth / 2, mArcPaint)
        // These expand to centreX + r·cos and centreY − r·sin, with y flipped for screen
        // coordinates. This end cap uses the same gradient shader as the arc.
        canvas?.drawCircle(
            (squareLeft + squareWidth / 2.0f * (Math.cos(currentAngle.toDouble()) + 1)).toFloat(),
            (squareTop + -1 * squareHeight / 2.0f * (Math.sin(currentAngle.toDouble()) - 1)).toFloat(),
            mArcWidth / 2, mArcPaint
        )
        // STROKE is restored before the arc itself is drawn; otherwise drawArc would fill a pie
        // wedge.
        mArcPaint.style = Paint.Style.STROKE
        //画渐变圆弧
        currentAngle = mSweepAngle * mPercent
        // The arc starts at 270°, which is twelve o'clock, and sweeps clockwise by the progress in
        // degrees.
        canvas?.drawArc(mRectF, 270f, currentAngle, false, mArcPaint)
        //               画小圆点
        currentAngle = ((90 - currentAngle) * (Math.PI / 180)).toFloat()
        // The knob is drawn at the same point as the end cap, on top of it, in white with radius
        // mBgRadius.
        canvas?.drawCircle(
            (squareLeft + squareWidth / 2.0f * (Math.cos(currentAngle.toDouble()) + 1)).toFloat(),
            (squareTop + -1 * squareHeight / 2.0f * (Math.sin(currentAngle.toDouble()) - 1)).toFloat(),
            mBgRadius, mArrowPaint
        )
        //画渐变的中间点
        mSpiltPaint.shader = LinearGradient(
            (mCenterPoint.x - mRadius * 0.8).toFloat(),
            (mCenterPoint.y + mRadius * 0.1).toFloat(),
            mCenterPoint.x.toFloat(),
            (mCenterPoint.y + mRadius * 0.15).toFloat(),
            mSpiltColors[0],
            mSpiltColors[1],
            Shader.TileMode.MIRROR
        )
        canvas?.restore()
    }

    /**
     * 更新圆弧的画笔
     */
    private fun updateArcPaint() {
        // This is a two-colour diagonal from the top-left (colour 1) to the bottom-right (colour
        // 0) across the whole view. When it is called before layout, the width and height are 0,
        // and onSizeChanged rebuilds it later.
        val sweepGradient = LinearGradient(
            0f,
            0f,
            this.width.toFloat(),
            this.height.toFloat(),
            mGradientColors[1],
            mGradientColors[0],
            Shader.TileMode.CLAMP
        )
        mArcPaint.shader = sweepGradient
    }

    /**
     * 设置进度
     *
     * @param value 进度值
     */
    fun setValue(value: Float) {
        // Values above the maximum are clamped, but values below zero are not. With a maximum of
        // 100, 150 gives 1.0 and 40 gives 0.4. The animation always starts from 0, not from the
        // current progress. mMaxValue must be nonzero, because float division by zero yields NaN
        // or infinity instead of throwing.
        startAnimator(
            0f,
            (if (value > mMaxValue) mMaxValue else value) / mMaxValue,
            mAnimTime
        )
    }

    /**
     * 开启动画
     *
     * @param start    开始的百分比
     * @param end      结束的百分比
     * @param animTime 动画执行的时间
     */
    private fun startAnimator(start: Float, end: Float, animTime: Long) {
        // Cancelling first stops an older animator's listener from writing mPercent at the same
        // time as the new one.
        mAnimator.cancel()
        mAnimator = ValueAnimator.ofFloat(start, end)
        mAnimator.duration = animTime
        mAnimator.addUpdateListener { animation ->
            mPercent = animation.animatedValue as Float
            // mValue is derived from the fraction, so at the end the label shows the clamped
            // value, for example 40 when the maximum is 100.
            mValue = mPercent * mMaxValue
            invalidate()
        }
        mAnimator.start()
    }

    /**
     * 设置最大值
     *
     * @param maxValue 最大值
     */
    fun setMaxValue(maxValue: Float) {
        // This neither redraws nor rescales the current progress; it only affects the fraction
        // computed by the next setValue.
        mMaxValue = maxValue
    }

    /**
     * 设置渐变色
     *
     * @param gradientColors 渐变色组
     */
    fun setGradientColors(gradientColors: IntArray) {
        // The array reference is stored as given and must hold at least two colours, because
        // updateArcPaint reads indices 0 and 1.
        mGradientColors = gradientColors
        updateArcPaint()

    }

}
