// Stand-in for a Facebook SDK task run on its executor with a list; its body is not known, so it does
// nothing.
package com.facebook.appevents

class ListTask(kind: Int, value: Int?, items: List<*>) : Runnable {
    override fun run() {}
}
