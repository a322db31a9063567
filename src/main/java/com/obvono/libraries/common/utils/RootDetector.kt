/*
 * Guesses whether the device is rooted from five independent checks: known su binary paths,
 * installed superuser manager packages, a test-keys build tag, writable system directories, and
 * whether an su process can be started. isRooted stops at the first check that returns true. The
 * process launch therefore runs only when all the file, package and tag checks are negative.
 */
package com.obvono.libraries.common.utils

import android.content.Context
import android.os.Build
import java.io.File

object RootDetector {
    fun isRooted(context: Context): Boolean {
        return hasSuBinaries() ||
                hasSuPackages(context) ||
                hasTestKeys() ||
                hasSuPaths() ||
                canExecuteSu()
    }

    private fun hasSuBinaries(): Boolean {
        val binaries: Array<String> = arrayOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/data/local/su",
            "/su/bin/su"
        )
        for (binary in binaries) {
            if (File(binary).exists()) return true
        }
        return false
    }

    private fun hasSuPackages(context: Context): Boolean {
        val suspiciousApps: Array<String> = arrayOf(
            "com.noshufou.android.su",
            "com.koushikdutta.superuser",
            "eu.chainfire.supersu",
            "com.thirdparty.superuser",
            "com.topjohnwu.magisk"
        )
        for (app in suspiciousApps) {
            try {
                // getPackageInfo throws when the package is not installed, and any exception here
                // counts as absent.
                context.packageManager.getPackageInfo(app, 0)
                return true
            } catch (e: Exception) {
                // Not found
            }
        }
        return false
    }

    private fun hasTestKeys(): Boolean {
        try {
            return Build.TAGS != null && Build.TAGS.contains("test-keys")
        } catch (e: Exception) {
            return false
        }
    }

    private fun hasSuPaths(): Boolean {
        try {
            val paths: Array<String> = arrayOf(
                "/system", "/system/bin", "/system/sbin", "/system/xbin",
                "/vendor/bin", "/sbin", "/etc"
            )
            for (path in paths) {
                val file = File(path)
                // One writable directory among these is enough to report true.
                if (file.exists() && file.canWrite()) return true
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    private fun canExecuteSu(): Boolean {
        try {
            // exec throws when no su can be started. If one does start, "exit" is written to it
            // and the process is destroyed. The result is then true, whatever su does with the
            // command.
            val process = Runtime.getRuntime().exec("su")
            process.outputStream.use { it.write("exit\n".toByteArray()) }
            process.destroy()
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
