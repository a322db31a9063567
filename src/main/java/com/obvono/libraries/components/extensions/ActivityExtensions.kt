/*
 * Both functions report RESULT_OK, one with a result Intent, before finishing the activity, and
 * return it for chaining.
 */
package com.obvono.libraries.components.extensions

import android.app.Activity
import android.content.Intent

fun Activity.finishWithResult(): Activity {
    setResult(Activity.RESULT_OK)
    finish()
    return this
}

fun Activity.finishWithResultIntent(intent: Intent): Activity {
    setResult(Activity.RESULT_OK, intent)
    finish()
    return this
}
