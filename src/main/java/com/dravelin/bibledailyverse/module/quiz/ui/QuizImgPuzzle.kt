/*
 * Draws the image as a four-piece jigsaw that unlocks piece by piece. While stage is 3 or less,
 * onDraw splits the bitmap into quadrants and widens each by NOTCH_DEPTH toward one neighbour to
 * make room for a tab. It then hands each quadrant to drawPiece, which builds that quadrant's
 * outline in clipPath from the dstRect onDraw just set. drawPiece clips to the outline and paints
 * srcRect either in colour or grayed, with or without a lock, depending on stage and completed.
 * Above stage 3 the view draws like a plain image view.
 */
package com.dravelin.bibledailyverse.module.quiz.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import app.quiz.QuizRes
import app.ui2.dpToPx

internal class QuizImgPuzzle(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {
    /**
     * Pieces whose position is at least stage are grayed out, so 0 or less grays all four and
     * values above 3 switch to normal drawing.
     */
    var stage = 1
    /**
     * Only affects the piece whose position equals stage: when true, that grayed piece is drawn
     * without the lock icon.
     */
    var completed = false

    companion object {
        private val TILE_GAP = 2.dpToPx()
        private val NOTCH_DEPTH = 20.dpToPx()
        private val NOTCH_WIDTH = 35.dpToPx()
        private val CORNER_RADIUS = 8.dpToPx()
    }

    /**
     * Default paint used for full-colour pieces and for the lock icon.
     */
    private val imagePaint = Paint()
    /**
     * Zero saturation renders the bitmap in grayscale for pieces not yet reached.
     */
    private val grayPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        isAntiAlias = true
    }

    /**
     * Half-transparent light gray laid over grayed pieces to wash them out further.
     */
    private val overlayPaint = Paint().apply {
        color = "#80D4D4D4".toColorInt()
        style = Paint.Style.FILL
    }

    /**
     * Loaded the first time a lock is drawn and kept after that; requireNotNull throws if the
     * drawable cannot be resolved.
     */
    private val lockBitmap by lazy {
        requireNotNull(ContextCompat.getDrawable(context, QuizRes.lock_ic))
            .toBitmap()
    }

    /**
     * Scratch objects reused on every frame. onDraw fills srcRect and dstRect right before each
     * drawPiece call, and drawPiece reads them, so that order must hold.
     */
    private val srcRect = Rect()
    private val dstRect = Rect()
    private val clipPath = Path()
    private val lockSrcRect = Rect()
    private val lockDstRect = Rect()

    override fun onDraw(canvas: Canvas) {
        // Past the last stage the whole picture is shown through the normal image view drawing.
        if (stage > 3) {
            super.onDraw(canvas)
            return
        }

        val drawable = drawable ?: return
        // Only a BitmapDrawable is cut into pieces; any other drawable, or no drawable, leaves the
        // view blank.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return

        // Inner quadrant borders sit around the view centre, TILE_GAP away from it on each side,
        // while the outer edges respect padding.
        val centerX = (width / 2f).toInt()
        val centerY = (height / 2f).toInt()
        val bmpW = bitmap.width
        val bmpH = bitmap.height
        val cx = bmpW / 2
        val cy = bmpH / 2

        // Maps view pixels to bitmap pixels so the notch overlap in the source matches the one on
        // screen. For example, a 1000 px bitmap in a 500 px view gives 2, so a 40 px notch covers
        // 80 bitmap px. The vertical overlap uses the matching height factor.
        val scaleX = bmpW.toFloat() / width
        val scaleY = bmpH.toFloat() / height

        // Top-left
        srcRect.set(0, 0, (cx + NOTCH_DEPTH * scaleX).toInt(), cy)
        // The top-left piece is widened to the right by NOTCH_DEPTH to hold its tab. For example,
        // with a 400 px view, no padding, TILE_GAP 2 and NOTCH_DEPTH 20, dstRect becomes 0,0 to
        // 218,198. The source is widened by the same depth in bitmap pixels.
        dstRect.set(paddingStart, paddingTop, centerX - TILE_GAP + NOTCH_DEPTH, centerY - TILE_GAP)
        drawPiece(bitmap, canvas, 0)

        // Top-right
        srcRect.set(cx, 0, bmpW, (cy + NOTCH_DEPTH * scaleY).toInt())
        // Grows downward by NOTCH_DEPTH so its tab reaches into the bottom-right piece.
        dstRect.set(centerX + TILE_GAP, paddingTop, width - paddingEnd, centerY - TILE_GAP + NOTCH_DEPTH)
        drawPiece(bitmap, canvas, 1)

        // Bottom-left
        srcRect.set(0, (cy - NOTCH_DEPTH * scaleY).toInt(), cx, bmpH)
        // Grows upward so its tab reaches into the socket cut in the top-left piece.
        dstRect.set(paddingStart, centerY + TILE_GAP - NOTCH_DEPTH, centerX - TILE_GAP, height - paddingBottom)
        drawPiece(bitmap, canvas, 2)

        // Bottom-right
        srcRect.set((cx - NOTCH_DEPTH * scaleX).toInt(), cy, bmpW, bmpH)
        // Grows to the left. Together the four tabs run clockwise, each fitting a socket in the
        // next piece.
        dstRect.set(centerX + TILE_GAP - NOTCH_DEPTH, centerY + TILE_GAP, width - paddingEnd, height - paddingBottom)
        drawPiece(bitmap, canvas, 3)
    }

    /**
     * Position 0 to 3 means top-left, top-right, bottom-left and bottom-right; any other value
     * draws the bottom-right shape.
     */
    private fun drawPiece(bitmap: Bitmap, canvas: Canvas, position: Int) {
        clipPath.reset()
        val left = dstRect.left.toFloat()
        val top = dstRect.top.toFloat()
        val right = dstRect.right.toFloat()
        val bottom = dstRect.bottom.toFloat()
        val w = right - left
        val h = bottom - top
        val depth = NOTCH_DEPTH.toFloat()
        val nW = NOTCH_WIDTH.toFloat()
        val r = CORNER_RADIUS.toFloat()
        val gap = TILE_GAP.toFloat()

        // Center of the piece body, where the lock icon goes
        val lockX: Float
        val lockY: Float

        // Outline with rounded corners, a tab towards each neighbour and sockets for the neighbours' tabs
        when (position) {
            // Rounded corners are cubics whose first control point equals the start. The tab is
            // the right half of an oval centred on tabX that bulges out by depth. The bottom
            // socket is nW + gap*4 wide against the tab's nW, so it clears the bottom-left tab by
            // gap*2 on each side.
            0 -> {
                lockY = h / 2 + top
                lockX = (w - depth) / 2 + left
                val cornerX = left + r
                val tabX = right - depth
                clipPath.apply {
                    moveTo(left, top + r)
                    cubicTo(left, top + r, left, top, cornerX, top)
                    lineTo(tabX - r, top)
                    cubicTo(tabX - r, top, tabX, top, tabX, top + r)
                    lineTo(tabX, (h - nW) / 2 + top)
                    arcTo(tabX - depth, lockY - nW / 2, right, nW / 2 + lockY, -90f, 180f, false)
                    lineTo(tabX, bottom)
                    lineTo(nW / 2 + lockX + gap * 2, bottom)
                    arcTo(lockX - nW / 2 - gap * 2, bottom - depth, nW / 2 + lockX + gap * 2, bottom + depth + gap * 4, 0f, -180f, false)
                    lineTo(cornerX, bottom)
                    cubicTo(cornerX, bottom, left, bottom, left, bottom - r)
                }
            }
            // The tab is the lower half of an oval hanging below tabY. The left socket is the
            // right half of an oval that bites depth into the body and receives the top-left
            // piece's tab.
            1 -> {
                lockY = (h - depth) / 2 + top
                lockX = w / 2 + left
                val tabY = bottom - depth
                val cornerX = right - r
                val halfNotch = (NOTCH_WIDTH / 2).toFloat()
                clipPath.apply {
                    moveTo(left, top + r)
                    cubicTo(left, top + r, left, top, left + r, top)
                    lineTo(cornerX, top)
                    cubicTo(cornerX, top, right, top, right, top + r)
                    lineTo(right, tabY - r)
                    cubicTo(right, tabY - r, right, tabY, cornerX, tabY)
                    lineTo(lockX + halfNotch, tabY)
                    arcTo(lockX - halfNotch, tabY - depth, lockX + halfNotch, bottom, 0f, 180f, false)
                    lineTo(left + r, tabY)
                    cubicTo(left + r, tabY, left, tabY, left, tabY - r)
                    lineTo(left, nW / 2 + lockY + gap * 2)
                    arcTo(left - depth - gap * 4, lockY - nW / 2 - gap * 2, left + depth, nW / 2 + lockY + gap * 2, 90f, -180f, false)
                }
            }
            // The body starts depth below top, and the tab is the upper half of an oval rising
            // into that strip. The right socket takes the bottom-right piece's tab.
            2 -> {
                val tabTop = top + depth
                lockY = bottom - (h - depth) / 2
                lockX = w / 2 + left
                val cornerX = left + r
                clipPath.apply {
                    moveTo(left, tabTop + r)
                    cubicTo(left, tabTop + r, left, tabTop, cornerX, tabTop)
                    lineTo(lockX - nW / 2, tabTop)
                    arcTo(lockX - nW / 2, top, nW / 2 + lockX, tabTop + depth, 180f, 180f, false)
                    lineTo(right, tabTop)
                    lineTo(right, lockY - nW / 2 - gap * 2)
                    arcTo(right - depth, lockY - nW / 2 - gap * 2, right + depth + gap * 4, nW / 2 + lockY + gap * 2, 270f, -180f, false)
                    lineTo(right, bottom - r)
                    cubicTo(right, bottom - r, right, bottom, right - r, bottom)
                    lineTo(cornerX, bottom)
                    cubicTo(cornerX, bottom, left, bottom, left, bottom - r)
                }
            }
            else -> {
                // This piece has no rounded top-left corner; the path starts where the body's top
                // edge begins.
                val tabLeft = left + depth
                lockY = h / 2 + top
                lockX = right - (w - depth) / 2
                clipPath.apply {
                    moveTo(tabLeft, top)
                    lineTo(lockX - nW / 2 - gap * 2, top)
                    arcTo(lockX - nW / 2 - gap * 2, top - depth - gap * 4, nW / 2 + lockX + gap * 2, top + depth, 180f, -180f, false)
                    lineTo(right - r, top)
                    cubicTo(right - r, top, right, top, right, top + r)
                    lineTo(right, bottom - r)
                    cubicTo(right, bottom - r, right, bottom, right - r, bottom)
                    lineTo(tabLeft + r, bottom)
                    cubicTo(tabLeft + r, bottom, tabLeft, bottom, tabLeft, bottom - r)
                    lineTo(tabLeft, nW / 2 + lockY)
                    arcTo(left, lockY - nW / 2, tabLeft + depth, nW / 2 + lockY, 90f, 180f, false)
                }
            }
        }
        // Joins the last point back to the start, which seals the remaining stretch of the left
        // edge for every position.
        clipPath.close()
        // Saving and restoring keeps each piece's clip from limiting the pieces drawn after it.
        canvas.save()
        canvas.clipPath(clipPath)
        // Pieces not yet reached are drawn grayed out
        if (stage <= position) {
            canvas.drawBitmap(bitmap, srcRect, dstRect, grayPaint)
            canvas.drawRect(dstRect, overlayPaint)

            // The lock is skipped only on the current stage's piece once it is completed. For
            // example, stage 2 with completed true gives pieces 0 and 1 in colour, piece 2 gray
            // without a lock and piece 3 gray with a lock.
            if (stage != position || !completed) {
                val size = 12.dpToPx()
                val iconWidth = lockBitmap.width
                val iconHeight = lockBitmap.height

                // Tính toạ độ vẽ
                lockSrcRect.set(0, 0, iconWidth, iconHeight)
                // The whole icon is scaled into a square 2*size wide, centred on the lock point.
                val dstLeft = lockX.toInt() - size
                val dstTop = lockY.toInt() - size
                val dstRight = lockX.toInt() + size
                val dstBottom = lockY.toInt() + size
                lockDstRect.set(dstLeft, dstTop, dstRight, dstBottom)

                canvas.drawBitmap(lockBitmap, lockSrcRect, lockDstRect, imagePaint)
            }
        } else {
            // Reached pieces are drawn in full colour with no overlay.
            canvas.drawBitmap(bitmap, srcRect, dstRect, imagePaint)
        }
        canvas.restore()
    }
}
