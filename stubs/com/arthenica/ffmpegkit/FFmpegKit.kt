// Small working replacement for FFmpegKit: runs the ffmpeg binary that ws.schild:jave-nativebin ships
// for this machine (located by jave's DefaultFFMPEGLocator) with the session's arguments.
package com.arthenica.ffmpegkit

import com.arthenica.smartexception.java.Exceptions
import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

enum class SessionState { CREATED, RUNNING, FAILED, COMPLETED }

class ReturnCode(val value: Int) {
    companion object {
        const val CANCEL = 255
    }
}

class FFmpegSession private constructor(val arguments: Array<String>) {
    val sessionId: Long = nextSessionId.incrementAndGet()

    @Volatile var state = SessionState.CREATED
        internal set
    @Volatile var returnCode: ReturnCode? = null
        internal set
    @Volatile var output: String = ""
        internal set
    @Volatile var failStackTrace: String? = null
        internal set
    @Volatile internal var process: Process? = null
    @Volatile internal var cancelled = false

    companion object {
        private val nextSessionId = AtomicLong()

        @JvmStatic
        fun create(arguments: Array<String>) = FFmpegSession(arguments)
    }
}

object FFmpegKitConfig {
    private val running = ConcurrentHashMap<Long, FFmpegSession>()
    private val executable by lazy { DefaultFFMPEGLocator().executablePath }

    /** Runs the session's command to its end on the calling thread. */
    @JvmStatic
    fun ffmpegExecute(session: FFmpegSession) {
        running[session.sessionId] = session
        session.state = SessionState.RUNNING
        try {
            val process = ProcessBuilder(listOf(executable) + session.arguments)
                .redirectErrorStream(true)
                .start()
            session.process = process
            if (session.cancelled) process.destroy()
            process.outputStream.close()
            session.output = process.inputStream.bufferedReader().readText()
            val code = process.waitFor()
            session.returnCode = ReturnCode(if (session.cancelled) ReturnCode.CANCEL else code)
            session.state = SessionState.COMPLETED
        } catch (e: Exception) {
            session.failStackTrace = Exceptions.getStackTraceString(e)
            session.state = SessionState.FAILED
        } finally {
            running.remove(session.sessionId)
        }
    }

    internal fun cancel(sessionId: Long) {
        running[sessionId]?.let {
            it.cancelled = true
            it.process?.destroy()
        }
    }
}

object FFmpegKit {
    @JvmStatic
    fun cancel(sessionId: Long) = FFmpegKitConfig.cancel(sessionId)
}
