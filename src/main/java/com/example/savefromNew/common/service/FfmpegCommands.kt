/*
 * Runs FFmpeg commands through FFmpegKit, either from a ready argument array or from one command
 * string that is first split into arguments. The string overload only tokenizes and then hands off
 * to the array overload, which executes the session and reports the outcome through an
 * ExecutionCallback.
 */
package com.example.savefromNew.common.service

import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.FFmpegSession

object FfmpegCommands {

    fun runCommand(
        command: String,
        executionCallback: ExecutionCallback
    ): FFmpegSession {
        // Split the command on spaces; single or double quotes group words and are dropped
        val arguments = ArrayList<String>()
        var currentArgument = StringBuilder()
        var singleQuoteStarted = false
        var doubleQuoteStarted = false
        // Example: -i "my clip.mp4" out.mp3 becomes the three arguments -i, my clip.mp4 and
        // out.mp3.
        for (i in command.indices) {
            val previousChar: Char? = if (i > 0) command[i - 1] else null
            val currentChar = command[i]
            if (currentChar == ' ') {
                if (!singleQuoteStarted && !doubleQuoteStarted) {
                    // Runs of spaces yield no empty arguments, so -i followed by two spaces and
                    // in.mp4 gives just -i and in.mp4.
                    if (currentArgument.isNotEmpty()) {
                        arguments.add(currentArgument.toString())
                        currentArgument = StringBuilder()
                    }
                } else {
                    currentArgument.append(currentChar)
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    singleQuoteStarted = true
                }
            } else if (currentChar == '"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    doubleQuoteStarted = true
                }
            } else {
                currentArgument.append(currentChar)
            }
        }
        // The last word has no trailing space to flush it, so it is added here; an empty pair of
        // quotes on its own yields no argument, and an unclosed quote puts the rest of the string
        // into this final argument.
        if (currentArgument.isNotEmpty()) {
            arguments.add(currentArgument.toString())
        }
        return runCommand(arguments.toTypedArray(), executionCallback)
    }

    fun runCommand(
        arguments: Array<String>,
        executionCallback: ExecutionCallback
    ): FFmpegSession {
        // The callback runs before this returns. Success requires a non-null return code whose
        // value is 0. A null code or any other value calls onFailure.
        val session: FFmpegSession = FFmpegSession.create(arguments)
        FFmpegKitConfig.ffmpegExecute(session)
        val returnCode = session.returnCode
        if (returnCode != null && returnCode.value == 0) {
            executionCallback.onSuccess()
        } else {
            executionCallback.onFailure()
        }

        // The session is returned whether the run succeeded or not, so callers can still inspect
        // it.
        return session

    }

    /**
     * Each run calls exactly one of these two methods.
     */
    interface ExecutionCallback {
        fun onSuccess()
        fun onFailure()
    }
}
