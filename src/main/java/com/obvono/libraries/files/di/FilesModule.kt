package com.obvono.libraries.files.di

import com.obvono.libraries.files.FileChooserFragment
import com.obvono.libraries.files.FileChooserViewModel
import com.obvono.libraries.files.FileSource
import org.koin.dsl.module

/**
 * Koin module for the files module
 */
val filesModule = module {
    // A fragment belongs to one host, so each caller gets a new one.
    factory { FileChooserFragment() }
    // The file sources are passed in as the first definition parameter.
    factory { params -> FileChooserViewModel(get(), get(), params.get<Array<FileSource>>(0)) }
}
