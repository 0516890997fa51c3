/*
 * Keeps the refresh indicator's drag offset in an Animatable and copies it into Compose state that
 * the indicator reads. Drags and animations both change the offset through one MutatorMutex. Drags
 * run at UserInput priority, so a drag cancels a running animateOffsetTo. Only dispatchScrollDelta
 * refreshes indicatorState by itself.
 */
package com.elrevex.minemodule.widget.refresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import indicator.IndicatorState
import kotlin.math.abs
import kotlin.math.min

/**
 * State of a swipe-to-refresh indicator: its offset animation, location and refreshing flag.
 *
 * @param initialLocation the initial location of the indicator
 */
class MySwipeRefreshState(initialLocation: Int) {
    internal val offsetAnimatable = Animatable(0f)
    private val mutatorMutex = MutatorMutex()

    internal var location by mutableStateOf(initialLocation)
    internal var indicatorState by mutableStateOf(IndicatorState())
    internal var refreshing by mutableStateOf(false)

    internal val offset: Float
        get() = offsetAnimatable.value

    internal fun updateIndicator(
        offset: Float = abs(this@MySwipeRefreshState.offset),
        location: Int,
        maxOffsetY: Float
    ) {
        // The default offset is the absolute value, so an upward (negative) offset gives the same
        // progress as a downward one. For example, an offset of 50 with maxOffsetY 100 gives
        // progress 0.5. An offset of 150 clamps to 100 with progress 1. This expects maxOffsetY to
        // be positive.
        val progress = min(1f, offset / maxOffsetY)
        val clampedOffset = min(maxOffsetY, offset)
        indicatorState = IndicatorState(location, clampedOffset, progress)
    }

    internal suspend fun animateOffsetTo(offset: Float) {
        mutatorMutex.mutate {
            offsetAnimatable.animateTo(offset)
        }
    }

    internal suspend fun dispatchScrollDelta(delta: Float, location: Int, maxOffsetY: Float) {
        mutatorMutex.mutate(MutatePriority.UserInput) {
            // Snapping rather than animating keeps the indicator directly under the finger.
            offsetAnimatable.snapTo(offsetAnimatable.value + delta)
            // This must follow snapTo, because the default offset argument reads the value that
            // was just snapped.
            updateIndicator(location = location, maxOffsetY = maxOffsetY)
        }
    }
}
