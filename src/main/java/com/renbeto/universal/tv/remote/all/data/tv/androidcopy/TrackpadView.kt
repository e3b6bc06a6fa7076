package com.renbeto.universal.tv.remote.all.data.tv.androidcopy

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.renbeto.universal.tv.remote.all.R
import kotlin.math.abs

class TrackpadView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Set when the gesture is cancelled; stops the repeat timer from rescheduling */
    var cancelled = false
    private var activePointerId = -1
    private var startX = 0f
    private var startY = 0f
    private var swipeDirection = SWIPE_NONE
    private var downTime = 0L
    /**
     * A value of 0 means no key repeat is scheduled.
     */
    private var repeatDelay = 0
    private var hasVibrated = false
    private var longPressFired = false

    var listener: OnTrackpadListener? = null
    var onTouchPadTouchListener: ((Boolean) -> Unit)? = null //Notified with true when a touch starts and false when it ends

    interface OnTrackpadListener {
        fun onLongPress()
        fun onKeyPress(key: Int)
        fun onLongPressRelease()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //Keeps the parent from intercepting this view's touches
        parent.requestDisallowInterceptTouchEvent(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parent.requestDisallowInterceptTouchEvent(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //Keeps this view square, using the smaller side
        val size = if (measuredHeight < measuredWidth) measuredHeight else measuredWidth
        setMeasuredDimension(size, size)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Clearing the flag on a new touch lets repeats resume after a cancel.
                cancelled = false
                onTouchPadTouchListener?.invoke(true)
                handleDown(event)
            }

            MotionEvent.ACTION_MOVE -> {
                val pointerCount = event.pointerCount
                for (i in 0 until pointerCount) {
                    // only the tracked pointer drives swiping and holding
                    if (event.getPointerId(i) != activePointerId) {
                        continue
                    }

                    val x = event.getX(i)
                    val y = event.getY(i)
                    // evaluate the distance covered since we started the session
                    // if it more than the move threshold swipe instead of tap
                    var distance = 0f
                    if (swipeDirection == SWIPE_NONE) {
                        val curDx = x - startX
                        val curDy = y - startY
                        // Squared distance is compared with the squared threshold, which avoids a
                        // square root.
                        val currentDistance = curDx * curDx + curDy * curDy
                        if (currentDistance > moveThresholdSquared.toFloat()) {

                            // Ties between the axes go horizontal. A zero offset on the chosen
                            // axis counts as right or down.
                            if (abs(curDx) >= abs(curDy)) {
                                if (curDx >= 0) {
                                    swipeDirection = SWIPE_RIGHT
                                    Log.d(TAG, "Swipe direction is right")
                                } else {
                                    swipeDirection = SWIPE_LEFT
                                    Log.d(TAG, "Swipe direction is left")
                                }
                            } else {
                                swipeDirection = if (curDy >= 0) {
                                    //DOWN
                                    Log.d(TAG, "Swipe direction is down")
                                    SWIPE_DOWN
                                } else {
                                    //UP
                                    Log.d(TAG, "Swipe direction is up")
                                    SWIPE_UP
                                }
                            }
                        }
                    }

                    when (swipeDirection) {
                        SWIPE_LEFT -> {
                            // If we've switched the direction reset the distance calculation.
                            if (startX - x < 0) {
                                startX = x
                            }
                            distance = startX - x
                        }

                        SWIPE_RIGHT -> {
                            if (x - startX < 0) {
                                startX = x
                            }
                            distance = x - startX
                        }

                        SWIPE_UP -> {
                            if (startY - y < 0) {
                                startY = y
                            }
                            distance = startY - y
                        }

                        SWIPE_DOWN -> {
                            if (y - startY < 0) {
                                startY = y
                            }
                            distance = y - startY
                        }
                    }

                    // With no repeat pending, a key goes out right away on this move. While no
                    // swipe is set, a long press is raised here, by the timer set on down, or on
                    // release.
                    if (!handler.hasMessages(0)) {
                        // if there is no timer running, start the long press (if necessary)
                        // before the directional key
                        val longPress = getTime() - downTime > longPressTimeout
                        dispatchSwipe(swipeDirection, longPress)
                    }
                    setTimer(distance)
                }

                // event.x and event.y read the first pointer, not the tracked one. The buzz fires
                // once per exit and is rearmed on return.
                if (event.x < 0 || event.y < 0 || event.x >= width || event.y >= height) {
                    if (!hasVibrated) {
                        vibrator.vibrate(100)
                        hasVibrated = true
                    }
                } else {
                    hasVibrated = false
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // only the tracked pointer going up ends the gesture
                val index = event.actionIndex
                // Releasing another pointer is still consumed but leaves the gesture running.
                if (event.getPointerId(index) != activePointerId) {
                    return true
                }

                // A swipe sends nothing on release because its keys were already sent while
                // moving.
                if (swipeDirection == SWIPE_NONE) {
                    dispatchSwipe(SWIPE_NONE, getTime() - downTime > longPressTimeout)
                    if (!longPressFired) {
                        // The listener must be set before touches arrive, or the !! throws here.
                        listener!!.onKeyPress(KeyEvent.KEYCODE_DPAD_CENTER) // no swipe and it hasn't timed out as a longpress, it's a tap.
                    } else {
                        listener!!.onLongPressRelease()
                    }
                }
                reset()
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                cancelled = true
                reset()
                // reset clears the tracked pointer, so the next down starts tracking afresh.
            }

            else -> { handleDown(event) }
        }

        return true
    }

    inner class LongPressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // 1 is the long-press timer set on down: a finger held still starts the long press.
            if (msg.what == 1 && swipeDirection == SWIPE_NONE) dispatchSwipe(SWIPE_NONE, true)
            if (msg.what == 0) {
                dispatchSwipe(swipeDirection, false)
                // Each qualifying move queues one more message, so extra ones are cleared here to
                // leave a single pending repeat.
                removeMessages(0)
                // Only reached while repeats are still wanted. Once cancelled, the gesture is torn
                // down instead of rescheduled.
                if (repeatDelay > 0 && !cancelled) {
                    sendEmptyMessageDelayed(0, repeatDelay.toLong())
                } else {
                    reset()
                }
            }
        }
    }

    private fun getTime() = System.currentTimeMillis()

    private fun setTimer(distance: Float) {
        // This also covers an unset swipe, whose distance stays 0, so no repeat runs before a
        // direction is chosen.
        if (distance < moveThreshold) {
            repeatDelay = 0
            handler.removeMessages(0)
        } else {
            // Longer swipes pick shorter delays. For example, with step thresholds of 100 and 200
            // px, a 150 px swipe uses secondRepeatDelay.
            repeatDelay = if (distance < firstStepThreshold)
                firstRepeatDelay
            else if (distance < secondStepThreshold)
                secondRepeatDelay
            else
                thirdRepeatDelay
            handler.sendEmptyMessageDelayed(0, repeatDelay.toLong())
        }
    }

    fun handleDown(event: MotionEvent) {
        // ignore further pointers while one is already tracked
        if (activePointerId != -1) {
            return
        }

        val index = event.actionIndex
        val x = event.getX(index)
        val y = event.getY(index)
        activePointerId = event.getPointerId(index)
        startX = x
        startY = y
        downTime = getTime()
        handler.sendEmptyMessageDelayed(1, longPressTimeout.toLong())
    }

    fun reset() {
        activePointerId = -1
        swipeDirection = SWIPE_NONE
        repeatDelay = 0
        handler.removeMessages(0)
        handler.removeMessages(1)
        longPressFired = false
        // Listeners get false on every release and cancel, matching the true sent on down.
        onTouchPadTouchListener?.invoke(false)
    }

    fun dispatchSwipe(direction: Int, longPress: Boolean) {
        when(direction) {
            SWIPE_NONE -> {
                // longPressFired limits this to once per gesture until reset clears it.
                if (longPress && !longPressFired) {
                    listener!!.onLongPress()
                    longPressFired = true
                }
            }

            SWIPE_UP -> listener!!.onKeyPress(KeyEvent.KEYCODE_DPAD_UP)
            SWIPE_DOWN -> listener!!.onKeyPress(KeyEvent.KEYCODE_DPAD_DOWN)
            SWIPE_RIGHT -> listener!!.onKeyPress(KeyEvent.KEYCODE_DPAD_RIGHT)
            SWIPE_LEFT -> listener!!.onKeyPress(KeyEvent.KEYCODE_DPAD_LEFT)
        }
    }

    /* Thresholds and delays that set how fast swipes repeat their key */
    private val moveThreshold = resources.getDimensionPixelSize(R.dimen.trackpad_move_threshold)
    private val moveThresholdSquared = moveThreshold * moveThreshold
    private val firstStepThreshold =
        resources.getDimensionPixelSize(R.dimen.trackpad_first_step_threshold)
    private val secondStepThreshold =
        resources.getDimensionPixelSize(R.dimen.trackpad_second_step_threshold)
    private val firstRepeatDelay = resources.getInteger(R.integer.trackpad_first_repeat_ms)
    private val secondRepeatDelay = resources.getInteger(R.integer.trackpad_second_repeat_ms)
    private val thirdRepeatDelay = resources.getInteger(R.integer.trackpad_third_repeat_ms)
    private val longPressTimeout: Int

    init {
        ViewConfiguration.get(context)
        // This is in milliseconds, matching the differences from getTime.
        longPressTimeout = ViewConfiguration.getLongPressTimeout()
    }

    private val handler = LongPressHandler()
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}

/** Tag used for logging in [TrackpadView] */
private const val TAG = "AtvRemote.TrackpadView"

/** Swipe directions tracked by [TrackpadView] */
private const val SWIPE_NONE = 0
private const val SWIPE_LEFT = 1
private const val SWIPE_RIGHT = 2
private const val SWIPE_UP = 3
private const val SWIPE_DOWN = 4
