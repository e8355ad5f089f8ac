/*
 * A TripleCallback whose invoke ignores its three arguments and does nothing.
 */
package com.lanvorio.lyriclines.fragments

import app.callbacks.TripleCallback

class EmptyCallback : TripleCallback {
    override fun invoke(item: Any?, key: Any?, extra: Any?) {}
}
