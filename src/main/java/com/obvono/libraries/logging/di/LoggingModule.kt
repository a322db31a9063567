/*
 * Registers Koin singletons that bind LogFilter to TimberLogger and ConsoleLogListener to
 * ConsoleMessageLogger.
 */
package com.obvono.libraries.logging.di

import com.obvono.libraries.logging.ConsoleLogListener
import com.obvono.libraries.logging.ConsoleMessageLogger
import com.obvono.libraries.logging.LogFilter
import com.obvono.libraries.logging.LogLevel
import com.obvono.libraries.logging.TimberLogger
import org.koin.dsl.module

val loggingModule = module {
    // The first resolution must pass a LogLevel as parameter 0; once the single exists, later
    // parameters are ignored.
    single<LogFilter> { params -> TimberLogger(params.get<LogLevel>(0)) }
    single<ConsoleLogListener> { ConsoleMessageLogger(get()) }
}
