/*
 * Tracks whether a Wi-Fi or cellular network with internet capability is available and exposes
 * that as LiveData. The constructor registers a network request whose callback feeds
 * onConnectivityChanged, which drops repeated states and posts each change. toString gives a
 * diagnostic summary whose content depends on the API level.
 */
package com.obvono.libraries.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.logging.LogFilter

class ConnectivityNetworkStatus(context: Context, private val log: LogFilter) : NetworkConnectivity {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    private val connectionState = MutableLiveData<Boolean>()
    /** The last state reported, which a posted value may not have reached yet. */
    private var lastReported: Boolean? = null

    /**
     * Listing both transport types lets a network of either kind match, as long as it has internet
     * capability.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            onConnectivityChanged(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            onConnectivityChanged(false)
        }
    }

    /**
     * Registration happens at construction, so the LiveData holds no value until the first
     * callback arrives.
     */
    init {
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    private fun onConnectivityChanged(isConnected: Boolean) {
        // This compares against lastReported rather than the LiveData, since a posted value may
        // not be visible yet. For example, a second onAvailable with no onLost in between logs and
        // posts nothing.
        if (lastReported != isConnected) {
            lastReported = isConnected
            log.info("NETWORK SERVICE:: isConnected:$isConnected;")
            // Network callbacks arrive on ConnectivityManager's thread, so the value is posted.
            connectionState.postValue(isConnected)
        }
    }

    override fun isConnected(): LiveData<Boolean> = connectionState

    override fun toString(): String {
        // Below Android 12 the deprecated active NetworkInfo is described; from 12 on, the
        // capabilities held by the request built above are listed.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val ni = connectivityManager.activeNetworkInfo
            // activeNetworkInfo is null when no network is active, hence the null form.
            if (ni == null) {
                "NetworkInfo{null}"
            } else {
                "NetworkInfo{isFailOver=${ni.isFailover} " +
                    "state=${ni.state.name} " +
                    "detailedState=${ni.detailedState.name} " +
                    "typeName=${ni.typeName}" +
                    "}"
            }
        } else {
            val hasInternet = networkRequest.capabilities.contains(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val isUnmetered = networkRequest.capabilities.contains(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            val notVpn = networkRequest.capabilities.contains(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            val internetAccess = networkRequest.capabilities.contains(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            val captivePortal = networkRequest.capabilities.contains(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)

            "Internet Access: $hasInternet; " +
                "Metered Network: $isUnmetered; " +
                "Not VPN: $notVpn; " +
                "Access to Public Internet: $internetAccess; " +
                "Captive Portal: $captivePortal"
        }
    }
}
