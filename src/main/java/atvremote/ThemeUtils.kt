package atvremote

import java.util.concurrent.locks.ReentrantLock

object ThemeUtils {
    /** Names the lock and its owner for the "already building packet" error. */
    fun describe(lock: ReentrantLock): String = lock.toString()
}
