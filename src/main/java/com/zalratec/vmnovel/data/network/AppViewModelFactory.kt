/*
 * Creates any requested view model by reflection, through its public constructor that takes
 * exactly an Application. One factory is shared per process and built on first use with
 * double-checked locking.
 */
package com.zalratec.vmnovel.data.network

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the app's view models, which all take the Application. */
class AppViewModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    /**
     * A class without that public constructor makes getConstructor throw NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Application::class.java).newInstance(application)

    companion object {
        @Volatile
        private var instance: AppViewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): AppViewModelFactory =
            instance ?: synchronized(this) {
                // The Application from the first call is kept, and the arguments of later calls
                // are ignored.
                instance ?: AppViewModelFactory(application).also { instance = it }
            }
    }
}
