// Stand-in for the Facebook SDK's GraphRequest (post requests and the response callback). There is no
// Graph server here: a post request is kept in GraphRequest.sent and answered without error.
package com.facebook

import org.json.JSONObject

class GraphRequest(val graphPath: String, val graphObject: JSONObject?) {
    /** Called with a request's response. */
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    /** Sends the request and waits for the response. */
    fun executeAndWait(): GraphResponse {
        synchronized(sent) { sent.add(this) }
        return GraphResponse(null)
    }

    companion object {
        @JvmField
        val sent = mutableListOf<GraphRequest>()

        @JvmStatic
        fun newPostRequest(accessToken: AccessToken?, graphPath: String, graphObject: JSONObject?, callback: Callback?) =
            GraphRequest(graphPath, graphObject)
    }
}
