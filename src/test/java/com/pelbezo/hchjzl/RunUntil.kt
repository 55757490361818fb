package com.pelbezo.hchjzl

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.locks.LockSupport

/** Runs the main looper, its clock moved on by [seconds]. */
fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/**
 * Runs the main looper (and its clock, 20 ms a turn) while the app's own threads and the backend
 * stand-in go on in real time, until [done] holds; false when it still does not after about
 * [seconds].
 */
fun runUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
    repeat(seconds * 50) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        LockSupport.parkNanos(20_000_000) // real time: Robolectric fakes Thread.sleep
    }
    return false
}

fun waitFor(what: String, done: () -> Boolean) = assertTrue("timed out waiting for $what", runUntil(done = done))
