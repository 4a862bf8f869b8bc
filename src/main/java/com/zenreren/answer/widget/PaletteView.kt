/*
 * Records each finger stroke as a path with its own paint, chosen from the mode at the moment the
 * finger goes down. onDraw draws all strokes in order. Eraser strokes share the list with pen
 * strokes, so undoing an eraser stroke brings back what it erased. Undo and redo move strokes
 * between the drawn list and the removed list, and a new stroke empties the removed list.
 */
package com.zenreren.answer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * 草稿画板：启用时手指画线，可撤销、重做；橡皮擦模式擦去笔迹
 */
class PaletteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Mode { DRAW, ERASER }

    interface Callback {
        fun onUndoRedoStatusChanged()
        fun onChangePenState()
    }

    private class Stroke(val path: Path, val paint: Paint)

    private val density = resources.displayMetrics.density
    private val strokes = ArrayList<Stroke>()
    private val removed = ArrayList<Stroke>()
    private var current: Stroke? = null
    private var callback: Callback? = null

    var mode = Mode.DRAW

    init {
        // The software layer gives the view its own bitmap, so eraser strokes clear pixels of the
        // strokes drawn before them within this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun newPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        if (mode == Mode.ERASER) {
            // Widths scale with density: at density 3 the eraser is 60 px wide and the pen 6 px.
            strokeWidth = 20 * density
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            strokeWidth = 2 * density
            color = Color.RED
        }
    }

    /** Back to drawing with a fresh pen. */
    fun resetPen() {
        // Only the mode changes here. The next stroke picks up the pen paint when it starts.
        mode = Mode.DRAW
    }

    fun canUndo() = strokes.isNotEmpty()

    fun undo() {
        if (strokes.isEmpty()) return
        removed.add(strokes.removeAt(strokes.size - 1))
        invalidate()
        callback?.onUndoRedoStatusChanged()
    }

    fun redo() {
        if (removed.isEmpty()) return
        strokes.add(removed.removeAt(removed.size - 1))
        invalidate()
        callback?.onUndoRedoStatusChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val stroke = Stroke(Path().apply { moveTo(event.x, event.y) }, newPaint())
                current = stroke
                strokes.add(stroke)
                // Starting a new stroke ends the redo history.
                removed.clear()
            }
            MotionEvent.ACTION_MOVE -> current?.path?.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                current = null
                // The undo and redo state is reported when a stroke ends, not when it starts.
                callback?.onUndoRedoStatusChanged()
            }
        }
        invalidate()
        // Claiming the down event keeps the move and up events coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (stroke in strokes) canvas.drawPath(stroke.path, stroke.paint)
    }
}
