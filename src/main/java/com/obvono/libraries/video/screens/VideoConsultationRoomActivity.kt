/*
 * Runs the video consultation screen: it reads VideoConsultationArgs from the launching intent,
 * builds the view model through Koin from them, inflates the layout, wires the buttons and back
 * press, then renders what the view model's LiveData streams report. Most streams carry
 * ConsumableValue events that the handlers consume once and apply to frames, labels and dialogs,
 * while network status, countdown and torch availability arrive as plain values. Leaving goes
 * through a confirmation dialog, and the activity finishes with or without a result depending on
 * how the session ended. A main-thread Handler and lifecycleScope coroutines hold delayed UI
 * changes, cleared on reconnect or destroy.
 */
package com.obvono.libraries.video.screens

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.obvono.libraries.actions.args.VideoConsultationArgs
import com.obvono.libraries.components.extensions.finishWithResult
import com.obvono.libraries.components.extensions.finishWithResultIntent
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.video.StringIds
import com.obvono.libraries.video.ThemeIds
import com.obvono.libraries.video.databinding.VideoLayoutBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import android.opengl.GLSurfaceView

class VideoConsultationRoomActivity : AppCompatActivity() {
    private lateinit var binding: VideoLayoutBinding
    /**
     * Read by updateConnectionViews and networkStatusChanged but never assigned in this class, so
     * it stays false and those checks depend on the connection flag alone.
     */
    private var isIndicatorVisible = false

    /**
     * The lazy delegate first runs when observeViewModel reads it in onCreate, after onCreate has
     * already returned early if the args extra was missing.
     */
    private val viewModel: VideoConsultationRoomViewModel by lazy { createViewModel() }
    private val logger: LogFilter by inject()

    /**
     * Registered during construction, as the Activity Result API requires before the activity
     * starts; the granted or denied map goes straight to the view model.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        result -> onPermissionResult(result)
    }

    /**
     * Enabled from the start, so system back never finishes the activity directly and always goes
     * through the exit confirmation.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onExitTriggered()
        }
    }

    /**
     * Main-looper handler used only for the delayed network reset;
     * removeCallbacksAndMessages(null) on it clears every pending post.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds the latest delayed attach of the local view so onPublicationViewRemoved can cancel it
     * before it runs.
     */
    private var publicationJob: Job? = null

    /**
     * Shared by system back and btnMute; each call builds a new dialog, where Leave ends the
     * session and Stay only dismisses it.
     */
    private fun onExitTriggered() {
        // trackCloseButton runs on every attempt, even one later cancelled.
        viewModel.trackCloseButton()

        AlertDialog.Builder(this, ThemeIds.appTheme)
            .setTitle(StringIds.exitTitle)
            .setMessage(StringIds.exitMessage)
            .setPositiveButton(StringIds.exitLeave) {
                    _, _ ->

                onExitConfirmed()
            }
            .setNegativeButton(StringIds.exitStay) {
                    dialog, _ ->

                onExitCancelled(dialog)
            }
            .show()
    }

    /**
     * Does not finish the activity itself; the activity finishes only in onCreate, onSessionEnded
     * or onErrorDialogDismissed.
     */
    private fun onExitConfirmed() {
        viewModel.trackCloseYes()

        viewModel.endSession(false)
    }

    private fun onExitCancelled(dialog: DialogInterface) {
        viewModel.trackCloseNo()

        dialog.dismiss()
    }

    /**
     * Observers are tied to this activity's lifecycle, so callbacks arrive only while it is
     * started and stop on destroy; this must run after binding is set because every handler writes
     * to it.
     */
    private fun observeViewModel() {
        viewModel.let { viewModel ->
            viewModel.networkStatus.observe(this) {action ->
                onNetworkStatus(action ?: return@observe)
            }
            // A null name is ignored, so the status text keeps its previous value.
            viewModel.clinicianName.observe(this) { result ->
                onClientNameChanged(result ?: return@observe)
            }
            // The value is handed to showCountdown, which treats it as a count of seconds.
            viewModel.elapsedMinutes.observe(this) { error ->
                onCountdownChanged(error)
            }
            viewModel.permissionsRequest.observe(this) { connected ->
                onPermissionsRequested(connected)
            }
            viewModel.deniedPermissions.observe(this) { permissions ->
                onDeniedPermissionsChanged(permissions)
            }
            viewModel.sessionReady.observe(this) { event ->
                onSessionInitialised(event)
            }
            viewModel.authorizationFailure.observe(this) { error ->
                onSessionError(error)
            }
            viewModel.publisherView.observe(this) { event ->
                onPublicationViewAdded(event)
            }
            viewModel.publisherViewCleared.observe(this) { event ->
                onPublicationViewRemoved(event)
            }
            viewModel.subscriberViewCleared.observe(this) { event ->
                onSubscriptionViewRemoved(event)
            }
            viewModel.subscriberView.observe(this) { event ->
                onSubscriptionViewAdded(event)
            }
            viewModel.hasSubscribers.observe(this) { connected ->
                onSubscriptionConnectedChanged(connected)
            }
            viewModel.sessionDropped.observe(this) { connected ->
                onSessionEnded(connected)
            }
            viewModel.torchAvailability.observe(this) { active ->
                onTorchAvailabilityChanged(active)
            }
        }
    }

    private fun onNetworkStatus(isConnected: Boolean) {
        networkStatusChanged(isConnected)
    }

    private fun onClientNameChanged(text: String) {
        logger.info("VIDEO:: SCREEN:: clientNameObserver:: text:${text};")
        binding.textStatus.text = text
    }

    /**
     * Clears the remote frame first, so it holds at most the latest subscriber view.
     */
    private fun onSubscriptionViewAdded(event: ConsumableValue<View>?) {
        val view = event?.consume() ?: run { return}

        logger.info("VIDEO:: SCREEN:: subscriptionViewAdded;")
        binding.frameRemote.let {
            it.removeAllViews()
            it.addView(view)
        }
    }

    private fun onSubscriptionConnectedChanged(event: ConsumableValue<Boolean>?) {
        val isConnected = event?.consume() ?: run { return}

        logger.info("VIDEO:: SCREEN:: subscriptionConnected=${isConnected};")

        updateConnectionViews(isConnected)
    }

    /**
     * dropped = true finishes without a result; dropped = false returns a result intent to the
     * caller.
     */
    private fun onSessionEnded(dropped: Boolean) {
        logger.info("VIDEO:: SCREEN:: sessionEnded; dropped=$dropped")

        if (dropped) {
            finish()
        } else {
            // The extra name comes from the launching intent, falling back to
            // "default_result_key"; the stored value is always false, since this branch runs only
            // when dropped is false.
            val result = Intent().putExtra(
                intent.getStringExtra("com.obvono.libraries.actions.extra.result_key") ?: "default_result_key",
                dropped
            )
            finishWithResultIntent(result)
        }
    }

    private fun onTorchAvailabilityChanged(active: Boolean) {
        setTorchAvailable(active)
    }

    private fun onCountdownChanged(currentTime: Long) {
        showCountdown(currentTime)
    }

    /**
     * A null event, or a null from consume(), skips the request; otherwise the system dialog opens
     * and its answer reaches onPermissionResult.
     */
    private fun onPermissionsRequested(event: ConsumableValue<Array<String>>?) {
        val permissions = event?.consume() ?: run { return}

        permissionLauncher.launch(permissions)
    }

    private fun onDeniedPermissionsChanged(event: ConsumableValue<List<String>>?) {
        val permissions = event?.consume() ?: run { return}

        showMissingPermissions(permissions)
    }

    /**
     * The event is not consumed; its only effect is hiding the missing-permissions panel shown by
     * showMissingPermissions.
     */
    private fun onSessionInitialised(event: ConsumableValue<*>?) {
        logger.info("VIDEO:: SCREEN:: sessionInitialised;")

        hideMissingPermissionsView()
    }

    /**
     * The event payload is ignored; any delivery shows the error dialog, whose OK finishes the
     * activity.
     */
    private fun onSessionError(event: ConsumableValue<*>?) {
        showErrorDialog()
    }

    //PublicationView Starts
    private fun onPublicationViewAdded(event: ConsumableValue<View>?) {
        val view = event?.consume() ?: run { return}
        // The view is consumed at once but attached only after 500 ms. If the activity is
        // destroyed or the view removed first, the coroutine is cancelled and the view never added.
        publicationJob = lifecycleScope.launch {
            delay(500)
            logger.info("VIDEO:: SCREEN:: publicationViewAdded;")
            binding.frameLocal.addView(view)
            logger.info("VIDEO:: SCREEN:: publicationViewAdded; binding OK")
            // A GLSurfaceView draws on its own surface, so it is placed on top to keep the local
            // preview above the remote video.
            if (view is GLSurfaceView) {
                view.setZOrderOnTop(true)
            }
            logger.info("VIDEO:: SCREEN:: publicationViewAdded; Z-Order OK")
        }
    }

    private fun onPublicationViewRemoved(event: ConsumableValue<View>?) {
        val view = event?.consume() ?: run { return}

        logger.info("VIDEO:: SCREEN:: publicationViewRemoved;")
        // Cancelling first stops a pending attach from adding the view after it was removed; if
        // the attach already ran, removeView detaches it.
        publicationJob?.cancel()
        binding.frameLocal.removeView(view)
    }
    //PublicationView Ends

    //SubscriptionView Starts
    private fun onSubscriptionViewRemoved(event: ConsumableValue<View>?) {
        val view = event?.consume() ?: run { return}

        logger.info("VIDEO:: SCREEN:: subscriptionViewRemoved;")
        binding.frameRemote.removeView(view)
    }
    //SubscriptionView Ends

    private fun setupListeners() {
        // Keeps the display on while this window is visible, so the call isn't interrupted by
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.let {
            // Button names do not match their actions: btnMute asks to exit, btnCamera switches
            // camera, btnPlay rechecks permissions, btnEnd requests a callback; btnSwap is wired
            // separately in setTorchAvailable.
            it.btnMute.setOnClickListener(this::onEndCallClick)
            it.btnCamera.setOnClickListener(this::onToggleCameraClick)
            it.btnPlay.setOnClickListener(this::onSwitchCameraClick)
            it.btnEnd.setOnClickListener(this::onCallbackRequestClick)
        }
    }

    private fun onEndCallClick(view: View) = onExitTriggered()

    private fun onToggleCameraClick(view: View) {
        // switchCamera reports failure by returning false, which shows the technical-issue dialog.
        if (!viewModel.switchCamera())
            showTechnicalIssueDialog()
    }

    private fun onSwitchCameraClick(view: View) = viewModel.checkPermissions()

    /**
     * Disabling the button prevents a second request during the 10 s wait; the coroutine belongs
     * to lifecycleScope, so it is cancelled if the activity is destroyed first and the text is
     * never restored.
     */
    private fun onCallbackRequestClick(view: View) {
        with(binding.btnEnd) {
            this.text = getString(StringIds.callbackRequested)
            this.isEnabled = false

            // Re-enable the button after 10 seconds
            lifecycleScope.launch {
                delay(10000)
                this@with.text = getString(StringIds.requestCallback)
                this@with.isEnabled = true
            }
        }
    }

    /**
     * Example: isConnected = false shows the status, count, label, info and hint texts as a
     * waiting state; isConnected = true hides all five. isInvisible keeps each view's layout
     * space.
     */
    private fun updateConnectionViews(isConnected: Boolean) {
        val remoteUserConnected = isConnected
        val doctorConnected = isIndicatorVisible

        val isUserWaiting = !remoteUserConnected && !doctorConnected

        binding.textStatus.isInvisible = !isUserWaiting
        binding.textCount.isInvisible = !isUserWaiting

        binding.textLabel.isInvisible = remoteUserConnected
        binding.textInfo.isInvisible = remoteUserConnected

        binding.textHint.isInvisible = !isUserWaiting
    }

    private fun hideMissingPermissionsView() {
        binding.layoutTop.isVisible = false
    }

    /**
     * Example: isConnected = true shows both video frames, torch and camera buttons, status,
     * count, label and info, and hides timer and spinner; false reverses this. layoutControls is
     * hidden either way until resetNetworkViews shows it.
     */
    private fun networkStatusChanged(isConnected: Boolean) {
        logger.info("VIDEO:: SCREEN:: networkStatusChanged:: isConnected:${isConnected};")
        binding.let {
            it.frameRemote.isVisible = isConnected
            it.frameLocal.isInvisible = !isConnected
            it.btnSwap.isInvisible = !isConnected
            it.btnCamera.isInvisible = !isConnected
            it.textTimer.isInvisible = isConnected
            it.progressBar.isInvisible = isConnected

            // With the indicator flag false this equals isConnected, so status and count show only
            // while connected.
            val useTextOnly = isConnected && !isIndicatorVisible
            it.textStatus.isInvisible = !useTextOnly
            it.textCount.isInvisible = !useTextOnly

            it.textLabel.isInvisible = !isConnected
            it.textInfo.isInvisible = !isConnected

            it.textHint.isVisible = !isIndicatorVisible

            it.layoutControls.isVisible = false

            // Offer the network check view if still disconnected after 10 seconds
            if (!isConnected)
                // Each disconnected report posts another reset; a connected report clears all
                // pending posts on this handler, so a reconnect within 10 s keeps the spinner
                // view.
                handler.postDelayed({ resetNetworkViews() }, 10000)
            else
                handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Runs 10 s after a disconnect with no reconnect, swapping the timer, spinner and hint for the
     * controls layout.
     */
    private fun resetNetworkViews() {
        binding.let {
            it.textTimer.isInvisible = true
            it.progressBar.isInvisible = true
            it.textHint.isInvisible = true

            it.layoutControls.isVisible = true
        }
    }

    /**
     * The title is always the torch-unavailable title whatever message is passed; the only caller
     * is onTorchDisabledClick.
     */
    private fun showErrorMessage(@StringRes errorMessage: Int) {
        AlertDialog.Builder(this, ThemeIds.appTheme)
            .setTitle(StringIds.torchUnavailableTitle)
            .setMessage(errorMessage)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * A permanent denial means the system will no longer prompt, so the settings dialog is
     * offered; the missing-permissions panel is shown in both cases and hidden again when
     * sessionReady fires.
     */
    private fun showMissingPermissions(deniedPermissions: List<String>) {
        val shouldShowRationale = EasyPermissions.somePermissionPermanentlyDenied(this, deniedPermissions)

        if (shouldShowRationale)
            // The settings dialog is launched with request code 123.
            AppSettingsDialog.Builder(this)
                .setTitle(getString(StringIds.settingsTitle))
                .setRationale(getString(StringIds.settingsRationale))
                .setPositiveButton(getString(StringIds.settingsPositive))
                .setNegativeButton(getString(StringIds.settingsNegative))
                .setRequestCode(123)
                .build()
                .show()

        binding.let {
            it.layoutTop.isVisible = true

            it.textCount.isVisible = false
            it.textLabel.isVisible = false
            it.textInfo.isVisible = false
        }
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        viewModel.updatePermissions(result)
    }

    /**
     * The dialog has only OK, which finishes the activity with a result through
     * onErrorDialogDismissed.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this, ThemeIds.appTheme)
            .setTitle(StringIds.sessionErrorTitle)
            .setMessage(StringIds.sessionErrorMessage)
            .setPositiveButton("OK") { dialog, _ -> onErrorDialogDismissed()
            }
            .show()
    }

    private fun onErrorDialogDismissed() {
        finishWithResult()
    }

    /**
     * Each call replaces btnSwap's single click listener, so only the latest availability decides
     * what a tap does; alpha 0.6 dims it when unavailable.
     */
    private fun setTorchAvailable(active: Boolean) {
        binding.btnSwap.run {
            if (active) {
                alpha = 1f
                setOnClickListener { onTorchClick(it) }
            } else {
                alpha = 0.6f
                setOnClickListener { onTorchDisabledClick(it) }
            }
        }
    }

    private fun onTorchClick(view: View) {
        if (!viewModel.toggleTorch())
            showTechnicalIssueDialog()
    }

    private fun onTorchDisabledClick(view: View) = showErrorMessage(StringIds.torchUnavailableMessage)

    /**
     * Splits a signed count of seconds into whole minutes and a 0–59 second part, then picks a
     * label by minutes.
     */
    private fun showCountdown(countdownRemaining: Long) {
        val second = java.util.concurrent.TimeUnit.SECONDS.toSeconds(countdownRemaining).let {
            val remaining = it % java.util.concurrent.TimeUnit.MINUTES.toSeconds(1)
            // Turns Kotlin's signed remainder into a floor modulo: the shift yields -1 only when
            // remaining is negative and non-zero, adding 60. Example: -5 % 60 = -5, plus 60 gives
            // 55; 125 % 60 = 5 stays 5.
            val secondRemaining = remaining + (java.util.concurrent.TimeUnit.MINUTES.toSeconds(1) and ((remaining xor java.util.concurrent.TimeUnit.MINUTES.toSeconds(1)) and (-remaining or remaining) shr 63))

            secondRemaining.toInt()
        }
        // Subtracting the normalised seconds keeps the division exact. Examples: 125 gives (125 -
        // 5) / 60 = 2; -5 gives (-5 - 55) / 60 = -1.
        val minute = (countdownRemaining.toInt() - second) / 60

        // Examples: 1500 s is 25 minutes, the "later" text; 125 s is 2 min 5 s; 60 s is one
        // minute; 30 s is seconds; 1 s is one second; 0 or any negative value falls to "started".
        when {
            minute >= 24 ->
                setCountdownLabel(StringIds.startsIn, getString(StringIds.countdownLater))

            minute > 1 ->
                setCountdownLabel(StringIds.startsIn, getString(StringIds.countdownMinutes, minute, second))

            minute == 1 ->
                setCountdownLabel(StringIds.startsIn, getString(StringIds.countdownOneMinute, minute, second))

            minute == 0 && second > 1 ->
                setCountdownLabel(StringIds.startsIn, getString(StringIds.countdownSeconds, second))

            minute == 0 && second == 1 ->
                setCountdownLabel(StringIds.startsIn, getString(StringIds.countdownOneSecond))

            else ->
                setCountdownLabel(StringIds.started, getString(StringIds.countdownNow))
        }
    }

    /**
     * The status word and a space form the plain prefix; a null countdown leaves only that prefix.
     */
    private fun setCountdownLabel(@StringRes connectionStatus: Int, countdownLabel: String?) {
        binding.textLabel.text = SpannableStringBuilder()
            .append("${getString(connectionStatus)} ")
            .apply {
                // The countdown part is shown in bold
                countdownLabel?.let {
                    // start marks where the countdown text begins, so the bold span covers it
                    // alone and not the status prefix.
                    val start = length
                    append(it)
                    this.setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
    }

    private fun showTechnicalIssueDialog() {
        AlertDialog.Builder(this, ThemeIds.appTheme)
            .setTitle(StringIds.technicalIssueTitle)
            .setMessage(StringIds.technicalIssueMessage)
            .setPositiveButton("OK", null)
            .show()
    }

    /**
     * Builds the [VideoConsultationRoomViewModel] using Koin with dynamic parameters
     * provided from the [VideoConsultationArgs] extracted from the intent.
     *
     * @return a fully initialized [VideoConsultationRoomViewModel] instance
     *
     * @throws IllegalArgumentException if required arguments are missing from the intent extras
     */
    private fun createViewModel(): VideoConsultationRoomViewModel {
        // Android 13 and later use the typed getParcelableExtra; older versions need the
        // deprecated untyped call.
        val args = intent.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra(
                    EXTRA_VIDEO_CONSULTATION_TYPE,
                    VideoConsultationArgs::class.java
                )
            else
                @Suppress("DEPRECATION")
                it.getParcelableExtra<VideoConsultationArgs>(EXTRA_VIDEO_CONSULTATION_TYPE)
        } ?: throw IllegalArgumentException("Missing required VideoConsultationArgs in intent extras")

        // Koin resolves the view model with parameters in the order config, originUrl,
        // turbolinksAdapterCallbacksEnabled, matching createKoinParameters.
        return get { createKoinParameters(args) }
    }

    /**
     * Converts the given [VideoConsultationArgs] into Koin parameters for injecting
     * dependencies into [VideoConsultationRoomViewModel].
     *
     * @param args the arguments passed via the activity intent
     * @return the Koin parameters built from [args]
     */
    private fun createKoinParameters(args: VideoConsultationArgs) =
        parametersOf(args.config, args.originUrl, args.turbolinksAdapterCallbacksEnabled)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any exception while reading the extra is logged and treated like a missing extra: the
        // activity finishes with a result and returns before the lateinit binding is assigned.
        val videoArgs = try {
            intent.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableExtra(
                        EXTRA_VIDEO_CONSULTATION_TYPE,
                        VideoConsultationArgs::class.java
                    )
                else
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<VideoConsultationArgs>(EXTRA_VIDEO_CONSULTATION_TYPE)
            }
        } catch (endArgs: Exception) {
            logger.error("VIDEO:: SCREEN:: Failed to read VideoConsultationArgs: ${endArgs.message}")
            null
        } ?: run {
            finishWithResult()
            return
        }

        // videoArgs is used only as a presence check here; the view model reads the same extra
        // again in createViewModel.
        binding = videoArgs.let {
            VideoLayoutBinding.inflate(layoutInflater)
        }

        setContentView(binding.root)

        // Listeners come before observers, and both run after setContentView because they need
        // binding; observeViewModel is where the lazy view model is first built.
        setupListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending resetNetworkViews so it cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        logger.info("VIDEO:: SCREEN:: onPause;")
        super.onPause()

        // Every onPause is paired with a later resume() from onResume if the activity returns to
        // the foreground.
        viewModel.pause()
    }

    override fun onResume() {
        logger.info("VIDEO:: SCREEN:: onResume;")
        super.onResume()

        viewModel.resume()
    }

    companion object {
        /**
         * The same key is read in onCreate and createViewModel; callers must put
         * VideoConsultationArgs under it.
         */
        const val EXTRA_VIDEO_CONSULTATION_TYPE = "com.obvono.libraries.actions.extra.videoconsultationtype"
    }
}
