// Stand-in for smart-exception (the exception helper FFmpegKit names): prints a throwable's stack trace.
package com.arthenica.smartexception.java

import java.io.PrintWriter
import java.io.StringWriter

class Exceptions {
    companion object {
        @JvmStatic
        fun getStackTraceString(throwable: Throwable): String =
            StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
    }
}
