/*
 * Koin definitions give each view model owner its own FeedbackPresenter, built on one shared
 * RepositoryImpl and Storage.
 */
package app.di.modules

import com.feature.presenter.FeedbackPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.data.repository.local.Storage
import app.data.repository.RepositoryImpl

val factoryModule = module {
    viewModel {
        FeedbackPresenter(repository = get())
    }
}

val singleModule = module {
    single {
        Storage()
    }
    single {
        RepositoryImpl(storage = get())
    }
}

/**
 * Loading both modules together lets get() in either one find definitions from the other.
 */
val modules = listOf(
    factoryModule,
    singleModule
)
