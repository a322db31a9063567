/*
 * Wires the app's object graph into one Koin module: view models and the JS message handler are
 * factories, so each request builds a new instance, while storage, navigation, menu, URL limiter,
 * the JS bridge and Moshi are singles shared by everyone who asks. Each creator function is a
 * Scope extension that pulls its constructor arguments from the same graph with get(), resolved by
 * the parameter's type. The bound type is the creator's declared return type, so a declared
 * interface hides the concrete class. The shared Moshi instance carries a Regex adapter, and
 * NavigationMessageService receives that instance.
 */
package com.obvono.libraries.common.di

import com.obvono.libraries.common.main.JsBridge
import com.obvono.libraries.common.main.JsMessageHandler
import com.obvono.libraries.common.main.JsMessageService
import com.obvono.libraries.common.main.NavigationMessageService
import com.obvono.libraries.common.menu.MenuRepository
import com.obvono.libraries.common.menu.MenuRepositoryImpl
import com.obvono.libraries.common.storage.DisplaySettingsStore
import com.obvono.libraries.common.storage.StorageSettings
import com.obvono.libraries.common.turbo.fragments.FileViewerViewModel
import com.obvono.libraries.common.turbo.fragments.NavigationViewModel
import com.obvono.libraries.common.turbo.fragments.TurboViewModel
import com.obvono.libraries.common.turbo.main.MainViewModel
import com.obvono.libraries.common.turbo.main.NavigationViewModel as MainNavigationViewModel
import com.obvono.libraries.common.turbo.navigation.SessionViewModel
import com.obvono.libraries.common.workers.BaseWorker
import com.obvono.libraries.common.workers.UrlLimiter
import com.obvono.libraries.navigation.NavigationController
import com.obvono.libraries.navigation.TurbolinksAdapterImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import kotlin.text.Regex

object AppModules {
  /**
   * With createdAtStart false, singles are built lazily on first resolution, so the caller that
   * first resolves StorageSettings must pass the five parameters.
   */
  val appModule = module(createdAtStart = false) {
    single { createStorage(it) }
    factory { createMainViewModel(it) }
    factory { createSessionViewModel(it) }
    factory { createMainNavigationViewModel(it) }
    factory { createTurboViewModel(it) }
    factory { createNavigationViewModel(it) }
    factory { createFileViewerViewModel(it) }
    // Bound under MainCoroutineDispatcher, the declared return type of createMainDispatcher, not
    // under CoroutineDispatcher.
    factory { createMainDispatcher(it) }
    // An unqualified request for CoroutineDispatcher gets Dispatchers.Default; only the BaseWorker
    // qualifier below yields Dispatchers.IO.
    factory { createDefaultDispatcher(it) }
    // Dispatcher used by the background workers
    factory(named<BaseWorker>()) { createIoDispatcher(it) }
    single { createNavigation(it) }
    single { createMenu(it) }
    single { createUrlLimiter(it) }
    // Resolves as JsMessageHandler, and each request builds a new JsMessageService with its
    // thirteen dependencies.
    factory { createJsMessageService(it) }
    // Bound under JsBridge only, so asking for NavigationMessageService by its own type will not
    // resolve.
    single<JsBridge> { createNavigationMessageService(it) }
    // Single instance, so the Regex adapter registered in createMoshi applies to every consumer
    // that injects Moshi.
    single { createMoshi(it) }
  }

  /**
   * The params holder is accepted but not read here. Both arguments come from the graph.
   */
  private fun Scope.createSessionViewModel(params: ParametersHolder) = SessionViewModel(
    devSettingsStorage = get(),
    jsMessageService = get(),
  )
  private fun Scope.createMainNavigationViewModel(params: ParametersHolder) = MainNavigationViewModel(
    navigationService = get(),
  )
  private fun Scope.createTurboViewModel(params: ParametersHolder) = TurboViewModel(
    sessionService = get(),
    navigationService = get(),
    consentStorage = get(),
    devSettingsStorage = get(),
    deeplinkService = get(),
    matomoService = get(),
  )
  private fun Scope.createNavigationViewModel(params: ParametersHolder) = NavigationViewModel(
    sessionService = get(),
    navigationService = get(),
  )
  private fun Scope.createFileViewerViewModel(params: ParametersHolder) = FileViewerViewModel(
    logger = get(),
    permissionsService = get()
  )

  private fun Scope.createMainDispatcher(params: ParametersHolder): MainCoroutineDispatcher = Dispatchers.Main

  private fun Scope.createDefaultDispatcher(params: ParametersHolder): CoroutineDispatcher = Dispatchers.Default

  private fun Scope.createIoDispatcher(params: ParametersHolder): CoroutineDispatcher = Dispatchers.IO

  /**
   * Expects exactly five parameters in this order: logo, right-hand logo, show menu, always hide
   * menu, FLAG_SECURE. As a single, the values from
   * the first resolution are kept and later parameters are ignored.
   */
  private fun Scope.createStorage(params: ParametersHolder): StorageSettings = DisplaySettingsStore(
    logo = params[0],
    rhsLogo = params[1],
    showMenu = params[2],
    alwaysHideMenu = params[3],
    flagSecureEnabled = params[4],
    memoryStorage = get(),
  )

  /**
   * Every argument is resolved with get(). If any of the twelve types has no binding, building the
   * view model fails at request time.
   */
  private fun Scope.createMainViewModel(params: ParametersHolder): MainViewModel {
    return MainViewModel(
      _navigationService = get(),
      _sessionService = get(),
      _deeplinkService = get(),
      _networkService = get(),
      _videoService = get(),
      _menuService = get(),
      _matomoService = get(),
      _customerMatomoService = get(),
      _appStorage = get(),
      _devSettingsStorage = get(),
      _sessionStorage = get(),
      _log = get(),
    )
  }

  /**
   * The declared return type makes this bind under NavigationController, so TurbolinksAdapterImpl
   * itself is not resolvable by its class.
   */
  private fun Scope.createNavigation(params: ParametersHolder): NavigationController = TurbolinksAdapterImpl()

  /**
   * Bound as MenuRepository, the interface type, and kept as one shared instance because it is a
   * single.
   */
  private fun Scope.createMenu(params: ParametersHolder): MenuRepository = MenuRepositoryImpl()

  private fun Scope.createUrlLimiter(params: ParametersHolder) = UrlLimiter(
    context = get(),
    logger = get()
  )

  private fun Scope.createJsMessageService(params: ParametersHolder): JsMessageHandler = JsMessageService(
    context = get(),
    navigationService = get(),
    sessionService = get(),
    credentialsStorage = get(),
    devSettingsStorage = get(),
    videoService = get(),
    menuService = get(),
    deeplinkService = get(),
    log = get(),
    matomoService = get(),
    customerMatomoService = get(),
    messagingService = get(),
    consentStorage = get(),
  )

  private fun Scope.createNavigationMessageService(params: ParametersHolder): JsBridge = NavigationMessageService(
    navigationService = get(),
    menuService = get(),
    moshi = get(),
    log = get(),
  )

  /**
   * The adapter is registered for exactly Regex::class.java, so any Regex field in a model Moshi
   * reads or writes goes through TextAdapter.
   */
  private fun Scope.createMoshi(params: ParametersHolder) =
    Moshi.Builder()
      .add(Regex::class.java, TextAdapter())
      .build()

  /**
   * Round-trips a Regex as its pattern string. For example, the JSON "^/docs/.*" becomes
   * Regex("^/docs/.*"), and writing it back emits "^/docs/.*" without any flags.
   */
  class TextAdapter : JsonAdapter<Regex>() {
    override fun fromJson(reader: JsonReader): Regex? {
      // nextString throws if the token is not a string, including a JSON null, so a null Regex
      // field cannot be read.
      val raw = reader.nextString()

      // An invalid pattern makes the Regex constructor throw, and that exception aborts the whole
      // parse.
      return Regex(raw)
    }

    override fun toJson(writer: JsonWriter, value: Regex?) {
      // A null value goes to JsonWriter.value(String?), which writes JSON null.
      writer.value(value?.pattern)
    }
  }
}
