/*
 * Starts external activities through launchIntent, which returns whether an activity was started
 * and shows a long toast when none can handle the intent.
 */
package com.obvono.libraries.common.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.obvono.libraries.common.StringIds

object ActivityLauncher
{
    @JvmStatic
    fun openInChrome(context: Context, url: String,  showToastOnError: Boolean = true): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Pinning the package makes the call fail with the browserNotFound toast when Chrome is
        // absent, rather than falling back to another browser.
        intent.setPackage("com.android.chrome")
        return launchIntent(context, intent, StringIds.browserNotFound, showToastOnError)
    }

    fun launchIntent(
        context: Context,
        intent: Intent,
        messageResId: Int,
        showToastOnError: Boolean = true
    ): Boolean {
        try {
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            if (showToastOnError) {
                Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show()
            }
        }
        return false
    }

    fun dialPhone(context: Context, phoneUri: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri))
        launchIntent(context, intent, StringIds.dialerNotFound)
    }


}
