/*
 * Serves a local HTTP page on port 8080 that defines a window.sf object whose result callbacks
 * pass their data as JSON to android.getInfo. That page embeds an iframe loading
 * savefrom_response.html from the same server, whose body is whatever responseHtml holds when the
 * iframe is requested. Any other path returns a blank page and, while notifyOnMiss is true, calls
 * onUnmatchedRequest.
 */
package com.example.savefromNew.common.service

import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Response
import fi.iki.elonen.NanoHTTPD.newFixedLengthResponse

class LocalAssetServer : NanoHTTPD(8080) {
    /**
     * Starts empty, so an iframe load before a caller sets it serves an empty body.
     */
    var responseHtml: String = ""
    var notifyOnMiss: Boolean = true

    var onUnmatchedRequest: (() -> Unit)? = null

    override fun serve(session: IHTTPSession): Response {

        val uri = session.uri

        return when {
            uri == "/android_asset/mobile_script.html" -> {

                // All three result objects behave alike: showRows ignores its hosting argument and
                // passes rows on to show.
                val message = """<html>
<head>
    <meta http-equiv="content-type" content="text/html; charset=utf-8">
</head>
<body>
<script type="text/javascript">
window.sf = {
  finishRequest:function(){},
  enableElement: function(){},
  videoResult : {
    showRows: function(rows, hosting) {
      this.show(rows);
    },
    show: function(param){
      android.getInfo(JSON.stringify(param));
    }
  },
  result : {
    showRows: function(rows, hosting) {
      this.show(rows);
    },
    show: function(param){
      android.getInfo(JSON.stringify(param));
    }
  },
  audioResult : {
    showRows: function(rows, hosting) {
      this.show(rows);
    },
    show: function(param){
      android.getInfo(JSON.stringify(param));
    }
  }
};
</script>
<div id="sf_result">hi there</div>
<iframe name="sf_frame" src="http://localhost:8080/android_asset/savefrom_response.html"></iframe>
</body>
</html>"""
                newFixedLengthResponse(
                    message
                )
            }

            uri == "/android_asset/savefrom_response.html" -> {

                newFixedLengthResponse(
                    responseHtml
                )
            }

            else -> {

                // Clearing notifyOnMiss keeps the blank fallback page but stops the callback.
                if (notifyOnMiss) {
                    onUnmatchedRequest?.invoke()
                }

                newFixedLengthResponse(
                    """<html><head><meta name="viewport" content="width=device-width, minimum-scale=0.1"><title>favicon.ico (16×16)</title></head><body></body></html>"""
                )
            }
        }
    }
}
