/*
 * Posts ImageView updates to the main dispatcher from any thread and returns the Job, so callers
 * can wait for or cancel the update.
 */
package com.obvono.libraries.components.extensions

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ImageView.setImageBitmapAsync(bitmap: Bitmap?): Job {
    // Each call creates a fresh scope with no parent, so no lifecycle cancels this job; a null
    // bitmap is passed straight into BitmapDrawable.
    return CoroutineScope(Dispatchers.Main).launch {
        setImageDrawable(
            BitmapDrawable(context.resources,bitmap)
        )
    }
}

fun ImageView.setVisibilityAsync(visibility: Int): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        setVisibility(visibility)
    }
}
