/*
 * Keeps one LiveData stream of call setup results: initialize posts a loading state and then the
 * given config as success, and getCallState returns that same stream.
 */
package com.obvono.libraries.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvono.libraries.components.livedata.ConsumableValue
import com.obvono.libraries.components.livedata.Resource
import com.obvono.libraries.model.OpenTokConfig

class VideoSessionRepository : VideoCallController {
    private val result = MutableLiveData<ConsumableValue<Resource<OpenTokConfig>>>()

    override fun initialize(openTokConfig: OpenTokConfig) {
        // postValue hands values to the main thread later, so if both posts land first, observers
        // see only success.
        result.postValue(ConsumableValue(Resource.loading()))
        try {
            result.postValue(ConsumableValue(Resource.success(openTokConfig)))
        } catch (e: Exception) {
            result.postValue(ConsumableValue(Resource.error(e)))
        }
    }

    override fun getCallState(): LiveData<ConsumableValue<Resource<OpenTokConfig>>> = result
}
