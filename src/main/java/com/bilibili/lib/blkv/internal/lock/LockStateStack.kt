/*
 * Tracks nested lock levels as a stack of MixedLockState with NO_LOCK at the bottom, and moves the
 * underlying LockLike through moveTo whenever the top changes. enterLevel pushes only a stronger
 * state, exitLevel pops one level and steps the lock back down, and transitionTo jumps straight to
 * a target. close drops the lock from whatever state is on top but leaves the stack unchanged.
 */
package com.bilibili.lib.blkv.internal.lock

import com.bilibili.lib.blkv.internal.lock.MixedLockState.EXCLUSIVE_LOCK
import com.bilibili.lib.blkv.internal.lock.MixedLockState.NO_LOCK

internal class LockStateStack(private val lock: LockLike): MixedLock.MixedLockHandle {

    private val stateStack: ArrayList<MixedLockState> = ArrayList(3)

    init {
        stateStack.add(NO_LOCK)
    }

    override fun getCurrentState(): MixedLockState {
        return stateStack.last()
    }

    override fun transitionTo(state: MixedLockState) {

        // PUSH:
        // NO_LOCK        -> INCLUSIVE_LOCK
        // NO_LOCK        -> EXCLUSIVE_LOCK
        // INCLUSIVE_LOCK -> EXCLUSIVE_LOCK
        // POP:
        // EXCLUSIVE_LOCK -> INCLUSIVE_LOCK
        // EXCLUSIVE_LOCK -> NO_LOCK
        // INCLUSIVE_LOCK -> NO_LOCK


        var current = getCurrentState()
        current.moveTo(state, lock)
        // Pops every level stronger than the target; for example, stack NO_LOCK, INCLUSIVE_LOCK,
        // EXCLUSIVE_LOCK with target INCLUSIVE_LOCK pops once and pushes nothing.
        while (current > state) {
            stateStack.removeAt(stateStack.lastIndex)
            current = getCurrentState()
        }
        if (current != state) {
            stateStack.add(state)
        }
    }

    override fun exitLevel() {

        val current = getCurrentState()

        if (current == NO_LOCK) {
            return
        }

        stateStack.removeAt(stateStack.lastIndex)

        val higherState: MixedLockState = current

        val lowerState: MixedLockState = getCurrentState()

        higherState.moveTo(lowerState, lock)
    }

    override fun enterLevel(state: MixedLockState) {
        val current = getCurrentState()
        // A weaker or equal request leaves both the lock and the stack unchanged.
        if (current < state) {
            current.moveTo(state, lock)
            stateStack.add(state)
        }
    }

    override fun close() {

        val lowerState = getCurrentState()
        val higherState = NO_LOCK

        lowerState.moveTo(higherState, lock)
    }

    override fun canShare(): Boolean {
        // EXCLUSIVE no sharing
        return if (getCurrentState() == EXCLUSIVE_LOCK) {
            false
        } else {
            // Sharing if the underlying exclusive lock is held
            lock.isHeld(false)
        }
    }
}
