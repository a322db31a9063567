/*
 * Implements AppMetricsService by reading device state on every property access; nothing is
 * cached, so each read gives a fresh value. Orientation is passed through from the injected
 * OrientationProvider. The other properties query ConnectivityManager, StatFs on the data
 * directory, Build fields, /proc/cpuinfo and the PackageManager. On failure these fall back to
 * "Unknown", the ABI alone, or the app label alone.
 */
package com.obvono.libraries.matomo.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.LiveData
import com.obvono.libraries.matomo.enums.ScreenOrientation
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class AndroidDeviceInfo(
    private val context: Context,
    private val orientationService: OrientationProvider
) : AppMetricsService {

    override val orientationState: LiveData<ScreenOrientation>
        get() = orientationService.orientation

    override val networkType: String
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, capabilities are null and the result is "Unknown".
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) {
                // Cellular is tested first, so a network that reports both cellular and Wi-Fi
                // transports reads as "Cellular".
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return "Cellular"
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return "WIFI"
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return "ETHERNET"
                }
            }
            return "Unknown"
        }

    override val storageSummary: String
        get() {
            var freeSpaceFormatted: String
            var totalSpaceFormatted: String
            var usedSpaceFormatted: String
            val internalDirectory = Environment.getDataDirectory()
            // Each size is a block count times the block size of the data partition.
            val stat = StatFs(internalDirectory.path)
            val blockSize = stat.blockSizeLong
            var availableBlocks = stat.availableBlocksLong
            var totalBlocks = stat.blockCountLong

            //Format free, used & total sizes
            freeSpaceFormatted = formatBytes(availableBlocks * blockSize)
            totalSpaceFormatted = formatBytes(totalBlocks * blockSize)
            // Used space is total minus available blocks, so reserved blocks count as used.
            usedSpaceFormatted = formatBytes((totalBlocks - availableBlocks) * blockSize)

            return "Total: $totalSpaceFormatted; Used: $usedSpaceFormatted; Available: $freeSpaceFormatted"
        }

    /**
     * Divides by 1024 with integer truncation, up to three times, and labels the result by how
     * many divisions happened. For example, 5,368,709,120 bytes becomes 5,242,880, then 5,120 MB,
     * then 5 GB. 1,536 bytes gives 1 KB, and 500 bytes stays "500" with no label.
     */
    private fun formatBytes(bytes: Long): String {
        var addedLabel: String? = null
        var bytesCount = bytes
        if (bytes >= 1_024) {
            bytesCount /= 1_024
            if (bytesCount >= 1_024) {
                bytesCount /= 1_024
                addedLabel = " MB"
            } else {
                addedLabel = " KB"
            }
            if (bytesCount >= 1_024) {
                bytesCount /= 1_024
                addedLabel = " GB"
            }
        }
        val sb = StringBuilder(bytesCount.toString())
        // Inserts a comma every three digits from the right: "5120" gets one at index 1, giving
        // "5,120"; "100" starts at 0 and gets none.
        var i = sb.length - 3
        while (i > 0) {
            sb.insert(i, ',')
            i -= 3
        }
        if (addedLabel != null) sb.append(addedLabel)
        return sb.toString()
    }

    override val cpuInfo: String
        get() {
            val info = StringBuffer()
            //append ABI
            info.append("abi: ").append(Build.CPU_ABI)

            //append processor details from /proc/cpuinfo
            if (File("/proc/cpuinfo").exists()) {
                try {
                    BufferedReader(FileReader(File("/proc/cpuinfo")))
                        .run {
                            // Only the first line of the file is added, trimmed of surrounding
                            // whitespace.
                            readLine()?.let {
                                info.append("; ${it.trim()}")
                            }
                            close()
                        }
                } catch (_: Exception) {
                }
            }
            return info.toString()
        }

    override val deviceModel: String
        get() = "${Build.MANUFACTURER} ${Build.BRAND} ${Build.MODEL}"

    override val osVersion: String
        get() = "Android ${Build.VERSION.RELEASE}"

    override val appVersion: String
        get() {
            // The label is the fallback: if the package lookup throws, only the label is returned.
            var appVersion =
                context.packageManager.getApplicationLabel(context.applicationInfo).toString()
            try {
                with(
                    context.packageManager.getPackageInfo(
                        context.packageName, 0
                    )
                ) {
                    val versionName = this.versionName
                    val versionCode = PackageInfoCompat.getLongVersionCode(this)
                    // For example, label "App", versionName "1.2" and code 34 give "App 1.2(34)".
                    appVersion = "$appVersion $versionName($versionCode)"
                }
            } catch (_: Exception) {
            }
            return appVersion
        }
}
