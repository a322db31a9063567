/*
 * Hosts the main screen: a drawer menu, an action bar and a Turbo delegate that loads web pages
 * into a navigation back stack. Events from MainViewModel reach the activity through LiveData
 * observers; most are consumed once and routed to handlers that navigate, update the toolbar or
 * run JavaScript in the current WebView. The delegate's back queue is compared with the login
 * stack size stored in the view model to choose between the back arrow and the menu icon. On login
 * state changes the activity swaps the SMS user-consent receiver on or off, and the one-time code
 * it reads is passed into the page. Video consultations run in a separate activity that is
 * launched again until it returns RESULT_OK.
 */
package com.obvono.libraries.common.main

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.obvono.libraries.actions.Actions
import com.obvono.libraries.common.LayoutIds
import com.obvono.libraries.common.LayoutIds.TOOLBAR_TITLE
import com.obvono.libraries.common.NavigationIcons.BACK
import com.obvono.libraries.common.NavigationIcons.MENU
import com.obvono.libraries.common.ResourceIds.LEFT_ICON
import com.obvono.libraries.common.ResourceIds.LOGO
import com.obvono.libraries.common.ResourceIds.NAV_HOST
import com.obvono.libraries.common.ResourceIds.RIGHT_ICON
import com.obvono.libraries.common.ResourceIds.TITLE
import com.obvono.libraries.common.StringIds.DRAWER_CLOSE
import com.obvono.libraries.common.StringIds.DRAWER_OPEN
import com.obvono.libraries.common.databinding.DrawerLayoutBinding
import com.obvono.libraries.common.menu.MenuAdapter
import com.obvono.libraries.common.menu.model.Menu
import com.obvono.libraries.common.menu.model.MenuItem
import com.obvono.libraries.common.navigation.AuthCodeLauncher
import com.obvono.libraries.common.sms.SmsRetrieverReceiver
import com.obvono.libraries.common.turbo.fragments.WebViewFragment
import com.obvono.libraries.common.turbo.main.MainViewModel
import com.obvono.libraries.common.utils.ActivityLauncher.openInChrome
import com.obvono.libraries.common.workers.UrlLimiter
import com.obvono.libraries.components.ComponentResourceIds
import com.obvono.libraries.components.extensions.finishWithResult
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.components.livedata.Resource
import com.obvono.libraries.features.FeatureFlag
import com.obvono.libraries.healthconnect.HealthPermissionRequester
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.matomo.services.AEScreenOnOffService
import com.obvono.libraries.model.OpenTokConfig
import com.obvono.libraries.navigation.model.Visit
import com.obvono.libraries.session.LoginState
import com.obvono.libraries.session.services.SessionHeartbeat
import dev.fenlario.turbo.activities.TurboActivity
import dev.fenlario.turbo.delegates.TurboActivityDelegate
import dev.fenlario.turbo.visit.TurboVisitAction
import dev.fenlario.turbo.visit.TurboVisitOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.regex.Pattern
import kotlin.system.exitProcess

/**
 * Koin supplies the view model and the injected helpers lazily, so they are first resolved when
 * used, not at construction.
 */
class MainActivity : AppCompatActivity(), TurboActivity, KoinComponent {
    private lateinit var binding: DrawerLayoutBinding
    /**
     * Holds the latest AuthCodeLauncher so that a new menu tap or hosted-app visit cancels the
     * previous authentication before starting its own.
     */
    private var activeNavigationHandler: AuthCodeLauncher? = null
    private lateinit var toggle: ActionBarDrawerToggle
    private var titleView: AppCompatTextView? = null
    private var rightIcon: AppCompatImageView? = null
    private var logo: AppCompatImageView? = null
    /**
     * Set just before each video call launch and cleared on RESULT_OK; while it is non-null, any
     * other result relaunches the call with it.
     */
    private var pendingConfig : OpenTokConfig? = null
    private lateinit var analytics: FirebaseAnalytics
    /**
     * Configured in onCreate with a minimum fetch interval of 0 seconds, so each fetchRemoteConfig
     * call may contact the server instead of reusing cached values.
     */
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    override lateinit var delegate: TurboActivityDelegate
    private val mainViewModel: MainViewModel by viewModel()
    private val logger: LogFilter by inject()
    private val urlLimiter: UrlLimiter by inject()
    private val heartbeat: SessionHeartbeat by inject()
    private val healthConnect: HealthPermissionRequester by inject()
    /**
     * Receives the result of the SMS user-consent screen that the receiver's onSuccess intent
     * opens.
     */
    private val smsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            logger.info("SMS:: smsBroadcastReceiverLauncher:: resultCode=${it.resultCode}")
            if (it.resultCode == RESULT_OK) {
                // Extract the one time password from the SMS message
                val otpString = it.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // An empty string comes back when the message is missing or has no six-digit run,
                // and the script below still runs with it.
                val otp = extractOtp(otpString)
                logger.info("SMS:: smsBroadcastReceiverLauncher:: otp found=${otp.isNotEmpty()}")
                // The typeof guard keeps pages that do not define setOTP from throwing when the
                // script runs.
                val script = "if (typeof setOTP === 'function') setOTP(\"$otp\");"
                delegate.currentNavDestination?.session?.webView?.evaluateJavascript(
                    script,
                    null
                )
            }
            // Re-register the receiver for the next consent request
            logger.info("SMS:: smsBroadcastReceiverLauncher:: Unregister")
            // Unregistering first keeps the receiver from being registered twice;
            // unregisterSmsReceiver ignores the case where it is not registered.
            unregisterSmsReceiver()
            logger.info("SMS:: smsBroadcastReceiverLauncher:: Register")
            registerSmsReceiver()
        }
    private var smsReceiver = SmsRetrieverReceiver()
    /**
     * consume() returns the script only on its first delivery, so each script runs once even if
     * the value is delivered again.
     */
    private val scriptObserver = Observer<ConsumableValue<String>?> { event ->
        event?.consume()?.let(::evaluateScript)
    }
    /**
     * Passed to bindService in setupUi and to unbindService in onDestroy; neither callback acts on
     * the connection events.
     */
    private val screenOnOffConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
        }
    }
    /**
     * Receives the result of the video consultation activity started by launchVideoConsultation.
     */
    private val videoCallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                pendingConfig = null
                // consumeDeepLinkFlag is checked only once per result; when it returns true the
                // activity finishes with a result, and the feature-flag steps below still run.
                if (mainViewModel.consumeDeepLinkFlag()) {
                    finishWithResult()
                }
                if (FeatureFlag.SHOULD_FINISH_AFTER_VIDEO_CALL.isEnabled(this)) {
                    // With three or more entries, for example a back queue of 3, the delegate
                    // navigates up once after the call.
                    if (delegate.backQueue.size >= 3) {
                        delegate.navigateUp()
                    }
                    // When a deep link is still pending, the task is moved to the back and the
                    // process ends with status 0.
                    if (mainViewModel.isDeepLinkPending()) {
                        moveTaskToBack(true)
                        exitProcess(0)
                    }
                }
            } else {
                // The call did not finish with RESULT_OK, so launch it again with the pending config
                pendingConfig?.let { launchVideoConsultation(it) }
            }
        }

    private val healthConnectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.resultCode
    }

    /**
     * Every key event goes to the view model first; the return value comes only from the normal
     * dispatch, so the view model cannot consume keys here.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        mainViewModel.dispatchKey(event.keyCode, event)
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE is set only when isFlagSecureEnabled is true. It is never cleared here.
        if (mainViewModel.isFlagSecureEnabled()) {
            // setFlags with FLAG_SECURE as both value and mask changes only that bit and leaves
            // the other window flags alone.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        // binding has to exist before setupObservers and setupUi, because their handlers and the
        // drawer toggle use it.
        binding = DrawerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // LiveData's observe() delivers only while the activity is at least started, so these
        // callbacks run after setupUi has created delegate.
        setupObservers()
        setupUi()
        // Firebase Analytics
        analytics = FirebaseAnalytics.getInstance(this)

        // Remote config is set up after setupUi, and fetchRemoteConfig is called once here and
        // again for each session event from the view model.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        fetchRemoteConfig(Unit)

        // Back presses are handled in this order: close the drawer, go back in the web page's
        // history, pop the native back stack past the login stack size, then send a logged-in user
        // to the home screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                    return
                }

                // goBackIfPossible returns true when the WebViewFragment moved back itself, and
                // that ends handling of this press.
                val currentFragment = delegate.currentNavDestination?.fragment
                if (currentFragment is WebViewFragment && currentFragment.goBackIfPossible()) {
                    return
                }

                if (canNavigateBack()) {
                    delegate.navigateBack()
                    return
                } else if (mainViewModel.isLoggedIn()) {
                    // A logged-in user at the root is sent to the home screen instead of closing
                    // the activity.
                    Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_HOME)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(this)
                    }
                    return
                }
                // Disabling the callback before dispatching again lets the next handler or the
                // activity's default finish the screen; the callback stays disabled afterwards.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * apply returns mainViewModel, and all registrations use this activity as lifecycle owner
     * except the script observer.
     */
    private fun setupObservers() = mainViewModel.apply {
        // Offline hides the whole drawer and shows only the title view; see updateConnectionState.
        getConnectivityLive().observe(this@MainActivity, ::updateConnectionState)
        // A new menu rebinds both lists and also sets the drawer lock mode and navigation icon.
        getMenuLive().observe(this@MainActivity) { event ->
            event?.consume()?.let(::bindMenu)
        }
        getSideMenuHiddenLive().observe(this@MainActivity) { event ->
            event?.consume()?.let(::setToolbarHidden)
        }
        getVisitLive().observe(this@MainActivity) { event ->
            event?.consume()?.let(::handleVisit)
        }
        getTitleLive().observe(this@MainActivity) { event ->
            event?.consume()?.let { title -> setTitle(title) }
        }
        getVideoLive().observe(this@MainActivity, ::handleVideoConsultationEvent)
        // observeForever is not tied to the activity lifecycle. It keeps delivering while the
        // activity is stopped, until onDestroy removes it.
        getScriptLive().observeForever(scriptObserver)
        // Pattern updates are not consumable, so each update reaching the observer is passed to
        // the delegate.
        getPatternsLive().observe(this@MainActivity) { update ->
            delegate.updatePatterns(update.key, update.patterns)
        }
        getCanProceedLiveData.observe(this@MainActivity) { event ->
            event?.consume()?.let(::updateToolbar)
        }
        // peekContent leaves the value unconsumed, so handleSessionState runs on every delivery,
        // including the latest value that LiveData delivers again after the activity is recreated.
        getLoginLive().observe(this@MainActivity) { event ->
            event?.peekContent()?.let(::handleSessionState)
        }
        // Each reload event refreshes the current visit once through the delegate.
        getReloadLive().observe(this@MainActivity) { event ->
            event?.consume()?.let(::refreshPage)
        }
        getBackEnabledLive().observe(this@MainActivity) { event ->
            event?.consume()?.let(::handleBackStateChanged)
        }
        // The session event value is passed straight to fetchRemoteConfig, which takes Unit for
        // this method reference.
        getSessionLive().observe(this@MainActivity) { event ->
            event?.consume()?.let(::fetchRemoteConfig)
        }
    }

    /**
     * Only resources that resolve to a drawable change the indicator; a null drawable leaves the
     * current icon in place.
     */
    private fun setNavigationIcon(navIcon: Int) {
        ResourcesCompat.getDrawable(resources, navIcon, null)?.let { drawable ->
            supportActionBar?.setHomeAsUpIndicator(drawable)
            DrawableCompat.setTint(
                DrawableCompat.wrap(drawable),
                applicationContext.getColor(ComponentResourceIds.NAVIGATION_ICON_TINT)
            )
        }
    }

    /**
     * Returns the first match only; the loop breaks after the first find.
     */
    private fun extractOtp(otpString: String?): String {
        var otp = ""
        if (otpString != null) {
            // Matches any run of six digits, so "Your code is 482913" yields "482913" and
            // "12345678" yields "123456".
            val regex = "(|^)\\d{6}"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(otpString)
            while (matcher.find()) {
                otp = matcher.group(0)
                break
            }
        }
        return otp
    }

    /**
     * Secondary items fill menuRecycler and primary items fill contentRecycler, and taps in both
     * lists go to handleMenuItem.
     */
    private fun bindMenu(menu: Menu): DrawerLayoutBinding {
        binding.menuRecycler.layoutManager = LinearLayoutManager(applicationContext)
        binding.menuRecycler.adapter = MenuAdapter(menu.secondaryItems).apply {
            setOnItemClickListener(::handleMenuItem)
        }
        binding.contentRecycler.layoutManager = LinearLayoutManager(applicationContext)
        binding.contentRecycler.adapter = MenuAdapter(menu.primaryItems).apply {
            setOnItemClickListener(::handleMenuItem)
        }

        // A menu with no items in either list locks the drawer closed, so it cannot be swiped open
        // or opened from the toggle.
        if (menu.secondaryItems.isEmpty() && menu.primaryItems.isEmpty()) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        // The icon is picked here as well, because rebinding the menu can happen while pages are
        // stacked above the login root.
        if (canNavigateBack()) {
            setNavigationIcon(BACK)
        } else {
            setNavigationIcon(MENU)
        }
        return binding
    }

    /**
     * hasHistory from the page can force the back arrow even when the native back queue is no
     * deeper than the login stack size.
     */
    private fun handleBackStateChanged(hasHistory: Boolean) {
        if (canNavigateBack() || hasHistory) {
            updateToolbar(true)
            setNavigationIcon(BACK)
        } else {
            setNavigationIcon(MENU)
        }
    }


    /**
     * Stores the active flag that updateToolbar reads later; this method changes only the up
     * button and logo, not whether the action bar itself is shown.
     */
    private fun setToolbarHidden(hidden: Boolean) {
        mainViewModel.setActive(!hidden)
        if (hidden) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            logo?.visibility = View.GONE
        } else {
            // With alwaysHideMenu the home/up button is never shown.
            supportActionBar?.setDisplayHomeAsUpEnabled(!mainViewModel.isAlwaysHideMenu())
            logo?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true for every item type once the drawer has been closed.
     */
    private fun handleMenuItem(menuItem: MenuItem): Boolean {
        if (menuItem.itemType != MenuItem.MenuItemType.HEADER) {
            // Track the tapped menu item by its title
            menuItem.title?.let { mainViewModel.trackScreen(it) }
        }
        // JS_ACTION items always log out, whatever else the item holds.
        when (menuItem.itemType) {
            MenuItem.MenuItemType.JS_ACTION -> {
                mainViewModel.logout()
            }

            MenuItem.MenuItemType.LINK -> {
                // Items that need authentication first get an authenticated URL from
                // AuthCodeLauncher, keyed by the item's code provider or an empty string.
                if (menuItem.authenticate_before_load) {
                    menuItem.url?.let { url ->
                        val navigationHandler = AuthCodeLauncher(this@MainActivity, menuItem.authentication_code_provider ?: "")
                        // Only one authentication runs at a time; the earlier one is cancelled
                        // before the new one is stored.
                        this.activeNavigationHandler?.cancel()
                        this.activeNavigationHandler = navigationHandler
                        navigationHandler.open(url) { authenticatedUrl ->
                            if (menuItem.open_in_browser || !urlLimiter.allows(menuItem.url)) {
                                // The limiter checks the item's own url, not the authenticated
                                // one; when the browser cannot be launched, a visit to "/" is
                                // recorded instead.
                                val launched = openInChrome(this, authenticatedUrl, false)
                                if (!launched) {
                                    mainViewModel.recordVisit(Visit("/"))
                                }
                            } else {
                                mainViewModel.recordVisit(menuItem.toVisit(authenticatedUrl))
                            }
                        }
                    }
                } else {
                    // Items without a resolved location do nothing apart from the tracking above
                    // and closing the drawer.
                    menuItem.toVisit().getResolvedLocation()?.let { url ->
                        // Allowed URLs load natively, external URLs open in the browser, anything else replaces the current page
                        if (mainViewModel.isAllowedUrl(url)) {
                            delegate.navigate(url, TurboVisitOptions(TurboVisitAction.ADVANCE))
                        } else if (mainViewModel.shouldOpenInExternalBrowser(url)) {
                            openInChrome(this, url)
                        } else {
                            delegate.navigate(url, TurboVisitOptions(TurboVisitAction.REPLACE))
                        }
                    }
                }
            }

            // NORMAL items skip the allow-list check and load with ADVANCE unless they must open
            // in the external browser.
            MenuItem.MenuItemType.NORMAL -> {
                menuItem.toVisit().getResolvedLocation()?.let { url ->
                    if (mainViewModel.shouldOpenInExternalBrowser(url)) {
                        openInChrome(this, url)
                    } else {
                        delegate.navigate(url, TurboVisitOptions(TurboVisitAction.ADVANCE))
                    }
                }
            }

            MenuItem.MenuItemType.HEADER -> {
                // do nothing
            }
        }
        // The drawer closes for every item type, headers included.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * A true argument, or a back queue deeper than the login stack size, shows the bar only when
     * the view model is active; otherwise the bar, up button and logo are all hidden.
     */
    private fun updateToolbar(hidden: Boolean) {
        if (hidden || canNavigateBack()) {
            if (mainViewModel.isActive()) {
                supportActionBar?.show()
                supportActionBar?.setDisplayHomeAsUpEnabled(!mainViewModel.isAlwaysHideMenu())
                logo?.visibility = View.VISIBLE
            } else {
                supportActionBar?.hide()
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                logo?.visibility = View.GONE
            }
        } else {
            supportActionBar?.hide()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            logo?.visibility = View.GONE
        }
    }

    /**
     * titleView and logo are null when setupUi took the custom-logo branch, and then this call
     * changes nothing.
     */
    private fun setTitle(title: String) {
        titleView?.text = title
        logo?.let { titleLogo ->
            titleLogo.layoutParams = titleLogo.layoutParams.apply {
                // Widths are raw layout pixels: a 30-character title gives 50, a 12-character
                // title gives 149.
                width = if (title.length >= 25) 50 else 149
            }
        }
    }

    /**
     * Each action maps to one delegate navigation; visits without a resolved location are ignored.
     */
    private fun handleVisit(visit: Visit) {
        val action = visit.getAction()
        logger.info("MAIN ACTIVITY:: Visit Request: $action ${visit.getResolvedLocation()}")
        when (action) {
            Visit.VisitAction.ADVANCE -> {
                visit.getResolvedLocation()?.let { resolvedLocation ->
                    if (visit.openInBrowser) {
                        openInChrome(this, resolvedLocation)
                    } else {
                        delegate.navigate(resolvedLocation, TurboVisitOptions(TurboVisitAction.ADVANCE))
                    }
                }
            }
            // POP replaces the current page with the given location instead of popping the stack.
            Visit.VisitAction.POP -> {
                visit.getResolvedLocation()?.let { resolvedLocation ->
                    delegate.navigate(resolvedLocation, TurboVisitOptions(TurboVisitAction.REPLACE))
                }
            }
            // The nav host fragments are reset first, and the new root is navigated with RESET
            // only when the visit's location is non-empty.
            Visit.VisitAction.RESET_ROOT -> {
                visit.getResolvedLocation()?.let { resolvedLocation ->
                    delegate.resetNavHostFragments()
                    if (visit.location.isNullOrEmpty().not()) {
                        // The RESET navigation runs 1000 ms after the reset on the main looper.
                        Handler(Looper.getMainLooper()).postDelayed({
                            delegate.navigate(
                                resolvedLocation,
                                TurboVisitOptions(TurboVisitAction.RESET)
                            )
                        }, 1000L)
                    }
                }
            }
            // Hosted apps load with ADVANCE, after an authentication step when
            // authenticateBeforeLoad is set.
            Visit.VisitAction.HOSTED_APP -> {
                visit.getResolvedLocation()?.let { resolvedHostedUrl ->
                    val shouldAuthenticate = visit.authenticateBeforeLoad
                    if (shouldAuthenticate) {
                        // Starting this authentication cancels any earlier one from a menu item or
                        // visit.
                        val navigationHandler = AuthCodeLauncher(this@MainActivity, visit.authenticationCodeProvider ?: "")
                        this.activeNavigationHandler?.cancel()
                        this.activeNavigationHandler = navigationHandler
                        navigationHandler.open(resolvedHostedUrl) { url ->
                            if (visit.openInBrowser || !urlLimiter.allows(url)) {
                                openInChrome(this, url)
                            } else {
                                delegate.navigate(url, TurboVisitOptions(TurboVisitAction.ADVANCE))
                            }
                        }
                    } else {
                        delegate.navigate(resolvedHostedUrl, TurboVisitOptions(TurboVisitAction.ADVANCE))
                    }
                }
            }
            // PUSH_BACK navigates with ADVANCE, the same as a plain ADVANCE visit that is not
            // opened in the browser.
            Visit.VisitAction.PUSH_BACK -> {
                visit.getResolvedLocation()?.let { resolvedLocation ->
                    delegate.navigate(resolvedLocation, TurboVisitOptions(TurboVisitAction.ADVANCE))
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Returns binding only because the method is also used as a LiveData callback.
     */
    private fun updateConnectionState(connected: Boolean): DrawerLayoutBinding {
        if (connected) {
            binding.titleView.visibility = View.GONE
            binding.drawerLayout.visibility = View.VISIBLE
        } else {
            binding.titleView.visibility = View.VISIBLE
            binding.drawerLayout.visibility = View.GONE
        }
        return binding
    }

    /**
     * Does nothing when there is no current destination, session or WebView.
     */
    private fun evaluateScript(command: String) {
        delegate.currentNavDestination?.session?.webView?.evaluateJavascript(command, null)
    }

    /**
     * The listener is registered with this activity as its scope, so it is dropped once the
     * activity stops.
     */
    private fun fetchRemoteConfig(unit: Unit) {
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // After a successful fetch both the pinning flag and the key hash are handed
                    // to the view model.
                    mainViewModel.setSslPinningEnabled(mFirebaseRemoteConfig.getBoolean("enable_ssl_pinning"))
                    val remoteValue: String = mFirebaseRemoteConfig.getString("public_key_hash")
                    mainViewModel.setPublicKeyHash(remoteValue)
                } else {
                    // A failed fetch keeps the last active value; the stored key is left untouched.
                    mainViewModel.setSslPinningEnabled(mFirebaseRemoteConfig.getBoolean("enable_ssl_pinning"))
                }
            }
    }

    /**
     * The Unit parameter lets this serve as the reload observer's method reference; the false
     * argument is passed through to delegate.refresh.
     */
    private fun refreshPage(unit: Unit) {
        delegate.refresh(false)
    }

    /**
     * Builds the delegate, the action bar, the drawer toggle, the back-stack collector, the
     * service binding and the SMS listener, in that order.
     */
    private fun setupUi(): DrawerLayoutBinding {
        // delegate is created first because the back-stack collector and every later navigation
        // use it.
        delegate = TurboActivityDelegate(this, NAV_HOST)
        supportActionBar?.apply {
            // logoResId, when present, is used as the drawable resource for the left icon;
            // rhsLogoResId is used the same way for the right icon.
            mainViewModel.getLogo()?.toInt()?.let { logoResId ->
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                // The custom view fills the action bar in both directions.
                val layoutParam = ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
                )
                val inflator =
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // When alwaysHideMenu is set, the right-icon toolbar layout is used instead of the
                // plain icon layout.
                val viewActionBar =
                    if (mainViewModel.isAlwaysHideMenu())
                        inflator.inflate(LayoutIds.TOOLBAR_ICON_RIGHT, null)
                    else
                        inflator.inflate(LayoutIds.TOOLBAR_ICON, null)
                // This branch assigns only the local logo, so the logo and titleView fields stay
                // null and setTitle, setToolbarHidden and updateToolbar leave this toolbar's views
                // unchanged.
                val logo = viewActionBar.findViewById<View>(LEFT_ICON) as? AppCompatImageView
                logo?.setImageDrawable(
                    AppCompatResources.getDrawable(baseContext, logoResId)
                )
                // rightIcon stays null when no right-hand logo is configured or the layout has no
                // RIGHT_ICON view.
                rightIcon =
                    mainViewModel.getRhsLogo()?.let { rhsLogoResId ->
                        val rightIcon = viewActionBar.findViewById<View>(RIGHT_ICON) as? AppCompatImageView
                        rightIcon?.setImageDrawable(
                            AppCompatResources.getDrawable(baseContext, rhsLogoResId.toInt())
                        )
                        rightIcon
                    }
                this.setCustomView(viewActionBar, layoutParam)
            } ?: run {
                // Without a logo resource the toolbar shows the TOOLBAR_TITLE layout, and its
                // title and logo views are kept for later updates.
                setDisplayShowHomeEnabled(true)
                setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
                setCustomView(TOOLBAR_TITLE)
                titleView = customView.findViewById<View>(TITLE) as? AppCompatTextView
                logo = customView.findViewById<View>(LOGO) as? AppCompatImageView
            }
            // The up button and logo are shown only once isShowMenu is true.
            if (mainViewModel.isShowMenu()) {
                setDisplayHomeAsUpEnabled(!mainViewModel.isAlwaysHideMenu())
                logo?.visibility = View.VISIBLE
            } else {
                setDisplayHomeAsUpEnabled(false)
                logo?.visibility = View.GONE
            }
        }
        // The toggle links the drawer to the action bar's home button; onOptionsItemSelected hands
        // it the tap when there is no back history.
        toggle =
            object : ActionBarDrawerToggle(
                this, binding.drawerLayout,
                DRAWER_OPEN, DRAWER_CLOSE
            ) {
                override fun onDrawerClosed(drawerView: View) {
                    super.onDrawerClosed(drawerView)
                    logger.info("Drawer closed (via toggle)")
                }

                override fun onDrawerOpened(drawerView: View) {
                    super.onDrawerOpened(drawerView)
                    logger.info("Drawer opened (via toggle)")
                    // Each drawer opening is tracked through the view model.
                    mainViewModel.trackMenuOpen()
                }
            }

        toggle.drawerArrowDrawable.color = applicationContext.getColor(ComponentResourceIds.DRAWER_ARROW_COLOR)
        binding.drawerLayout.addDrawerListener(toggle)
        // syncState matches the indicator to the drawer's current open or closed state after the
        // listener is attached.
        toggle.syncState()

        // The collection runs in lifecycleScope, so it stops when the activity is destroyed and
        // re-picks the navigation icon on every back-stack change until then.
        lifecycleScope.launch {
            delegate.visibleEntries.collect(collector = VisibleEntriesCollector())
        }

        // rightIcon is non-null only when both logoResId and rhsLogoResId are set.
        rightIcon?.setOnClickListener { openHealthConnect(it) }

        // A failure to start or bind the screen on/off service is only logged, and setup
        // continues.
        try {
            val sos = Intent(this, AEScreenOnOffService::class.java)
            startService(sos)
            bindService(sos, screenOnOffConnection, BIND_AUTO_CREATE)
        } catch (e: Exception) {
            logger.error("startService AEScreenOnOffService error:${e.message}")
        }
        // The listener is attached here, but the receiver is registered only when the session is
        // not logged in.
        smsReceiver.setListener(object : SmsRetrieverReceiver.Listener {
            override fun onSuccess(intent: Intent?) {
                logger.info("SMS:: smsBroadcastReceiverListener:: OnSuccess")
                // The intent from a successful retrieval opens the consent screen, whose result
                // arrives in smsLauncher.
                intent?.let { smsLauncher.launch(it) }
            }

            override fun onFailure() {
                logger.info("SMS:: smsBroadcastReceiverListener:: OnFailure")
            }
        })
        return binding
    }

    /**
     * The result of the Health Connect screen is delivered to healthConnectLauncher.
     */
    private fun openHealthConnect(view: View) {
        healthConnectLauncher.launch(
            Actions.openHealthConnect(
                baseContext
            )
        )
    }

    /**
     * Each event is consumed once: SUCCESS with data starts the call, ERROR shows a short toast,
     * and any other status is ignored.
     */
    private fun handleVideoConsultationEvent(event: ConsumableValue<Resource<OpenTokConfig>>?) {
        event?.consume()
            ?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        resource.data?.let(::launchVideoConsultation)
                    }
                    Resource.Status.ERROR -> Toast.makeText(
                        this, "Error encountered starting Video Consultation: " +
                                "${resource.exception?.message}",
                        Toast.LENGTH_SHORT)
                        .show()
                    else -> {
                        // do nothing
                    }
                }
            }
    }

    /**
     * Failures, including an empty back queue when last() throws, are caught, logged and recorded
     * in Crashlytics instead of being rethrown.
     */
    private fun launchVideoConsultation(config: OpenTokConfig) {
        try {
            logger.info("Launch Video Consultation: initial")
            // Stored before launching so that videoCallLauncher can start the same call again
            // after a result other than RESULT_OK.
            pendingConfig = config
            // The "location" argument of the top back-stack entry is passed along as the page the
            // call started from, and it may be null.
            val backStackLocation =
                (delegate.backQueue.last() as NavBackStackEntry).arguments?.getString("location")
            val turboAdapterCallbacksEnabled =
                FeatureFlag.VIDEO_CONSULTATION_CALLBACKS.isEnabled(this)
            logger.info("Launch Video Consultation: launch: Config: " +
                    "$config; originalURL: $backStackLocation; turbolinksAdapterCallbacksEnabled: " +
                    "$turboAdapterCallbacksEnabled")
            videoCallLauncher.launch(
                Actions.openVideoConsultation(
                    this,
                    config,
                     backStackLocation,
                     false,
                     turboAdapterCallbacksEnabled,
                    KEY_VIDEO_CONSULTATION)
            )
            logger.info("Launch Video Consultation: launched")
        } catch(e: Exception) {
            // pendingConfig keeps the config even when the launch fails.
            logger.error("AppError:: Failed to start VideoConsultationRoomActivity: ${e.message}")
            FirebaseCrashlytics.getInstance().log("AppError:: Failed to start VideoConsultationRoomActivity: ${e.message}")
        }
    }

    /**
     * Starts a user-consent request, then registers the receiver for retrieved-SMS broadcasts.
     */
    private fun registerSmsReceiver() {
        val client = SmsRetriever.getClient(this)
        client.startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only broadcasters holding SmsRetriever.SEND_PERMISSION can reach the receiver, which is
        // registered as exported.
        ContextCompat.registerReceiver(
            this.baseContext,
            this.smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Swallowing IllegalArgumentException means a call while nothing is registered just returns.
     */
    private fun unregisterSmsReceiver() {
        try {
            this.unregisterReceiver(smsReceiver)
        } catch (e: java.lang.IllegalArgumentException) {
            // The receiver was not registered
            return
        }
    }

    /**
     * The back queue has to be deeper than the size recorded at login; for example, with a login
     * stack size of 2, a queue of 3 allows going back and a queue of 2 does not.
     */
    private fun canNavigateBack(): Boolean {
        return delegate.backQueue.size > mainViewModel.getLoginStackSize()
    }

    /**
     * Collects the delegate's visible entries and updates the navigation icon on each emission.
     */
    private inner class VisibleEntriesCollector : FlowCollector<List<NavBackStackEntry>> {
        override suspend fun emit(value: List<NavBackStackEntry>) {
            handleVisibleEntries(value)
        }

        /**
         * Only the back-queue depth decides the icon; the entries list is not read.
         */
        private fun handleVisibleEntries(entries: List<NavBackStackEntry>) {
            when {
                canNavigateBack() -> setNavigationIcon(BACK)
                else -> setNavigationIcon(MENU)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The session heartbeat checks while the app is in front, at once on each return.
        heartbeat.resume()
    }

    /**
     * The heartbeat is paused and the drawer is closed, so the drawer is shut when the user
     * returns.
     */
    override fun onPause() {
        super.onPause()
        heartbeat.pause()
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * Removes the observeForever registration, unbinds the screen on/off service and unregisters
     * the SMS receiver, pairing with the setup done in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.getScriptLive().removeObserver(scriptObserver)
        unbindService(screenOnOffConnection)
        unregisterSmsReceiver()
    }

    /**
     * Called 250 ms after a LOGGED_IN state is seen.
     */
    private fun onLoggedInDelayed() {
        // The current back-queue depth becomes the root, so right after login canNavigateBack is
        // false until another page is pushed.
        mainViewModel.setLoginStackSize(delegate.backQueue.size)
        if (canNavigateBack()) {
            setNavigationIcon(BACK)
        } else {
            setNavigationIcon(MENU)
        }
    }

    /**
     * Runs on every login-state delivery because the observer peeks instead of consuming.
     */
    private fun handleSessionState(sessionState: LoginState) {
        if (LoginState.LOGGED_IN == sessionState) {
            logger.info("SMS:: handleSessionState:: Unregister")
            unregisterSmsReceiver()
            // The login stack size is recorded 250 ms later on the main looper, not at once.
            Handler(Looper.getMainLooper()).postDelayed(::onLoggedInDelayed, 250)

            // The right icon is shown only for a logged-in session with the HEALTH_CONNECT flag
            // on.
            if(FeatureFlag.HEALTH_CONNECT.isEnabled(this@MainActivity)) {
                // An SDK status of 1 (unavailable) keeps the icon hidden even with the feature enabled.
                if(healthConnect.getSdkStatus() == 1) {
                    rightIcon?.visibility = View.INVISIBLE
                } else
                    rightIcon?.visibility = View.VISIBLE
            } else
                rightIcon?.visibility = View.INVISIBLE
        } else {
            // Outside a logged-in session the SMS consent receiver is registered so a code can be
            // read.
            logger.info("SMS:: handleSessionState:: Register")
            registerSmsReceiver()
            val currentFragment = delegate.currentNavDestination?.fragment
            // A WebViewFragment is reset to the root path "/"; any other destination is refreshed
            // in place.
            if (currentFragment is WebViewFragment) {
                mainViewModel.recordVisit(Visit("/", "resetRoot"))
            } else {
                refreshPage(Unit)
            }
            rightIcon?.visibility = View.INVISIBLE
        }
    }

    /**
     * Each selected item first tries web history, then the native back stack, and returns false
     * once either has handled it; only then is the drawer toggle asked.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        val currentFragment = delegate.currentNavDestination?.fragment
        if (currentFragment is WebViewFragment && currentFragment.goBackIfPossible()) {
            return false
        }
        if (canNavigateBack()) {
            delegate.navigateBack()
            return false
        } else {
            if (toggle.onOptionsItemSelected(item)) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * KEY_VIDEO_CONSULTATION is passed to Actions.openVideoConsultation with every launch.
     */
    companion object {
        private const val KEY_VIDEO_CONSULTATION = "KEY_VIDEO_CONSULTATION"
    }
}
