/*
 * Koin module for the video feature: the call controller and storage are shared singletons, while
 * the service, camera preview and room view model are built fresh for each request, with their
 * dependencies resolved from the container.
 */
package com.obvono.libraries.video.di

import com.obvono.libraries.video.VideoCallController
import com.obvono.libraries.video.VideoSessionRepository
import com.obvono.libraries.video.screens.PublisherPreview
import com.obvono.libraries.video.screens.VideoConsultationRoomViewModel
import com.obvono.libraries.video.services.VideoConsultationService
import com.obvono.libraries.video.services.VideoService
import com.obvono.libraries.video.storage.LocalVideoStorage
import com.obvono.libraries.video.storage.VideoStorage
import com.opentok.android.Publisher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoModule = module {
    single<VideoCallController> { VideoSessionRepository() }
    // params must hold, in order, the config, consultation id and events flag; the room view model
    // fills these from its openTokConfig, sessionId and cameraEnabled.
    factory<VideoService> { params ->
        VideoConsultationService(
            context = get(),
            videoConsultationStore = get(),
            permissionsService = get(),
            networkService = get(),
            logger = get(),
            videoCapturer = get(),
            matomoService = get(),
            openTokConfig = params[0],
            consultationId = params[1],
            eventsEnabled = params[2],
        )
    }

    // Each preview gets fixed medium resolution at 30 frames per second.
    factory {
        PublisherPreview(
            context = get(),
            resolution = Publisher.CameraCaptureResolution.MEDIUM,
            frameRate = Publisher.CameraCaptureFrameRate.FPS_30,
        )
    }

    single<VideoStorage> { LocalVideoStorage(get()) }

    // The first three values are positional parameters; the last three resolve to MatomoService,
    // NavigationController and LogFilter in constructor order.
    viewModel { params ->
        VideoConsultationRoomViewModel(params[0], params[1], params[2], get(), get(), get())
    }
}
