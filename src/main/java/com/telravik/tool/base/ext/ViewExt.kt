/*
 * Kotlin shorthands for two common View calls: setting a click listener and hiding the view.
 */
package com.telravik.tool.base.ext

import android.view.View

/** Sets [action] as the view's click listener. */
fun View.click(action: (View) -> Unit) {
    setOnClickListener(action)
}

/** Hides the view (GONE). */
fun View.hide() {
    visibility = View.GONE
}
