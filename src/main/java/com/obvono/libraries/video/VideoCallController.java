/*
 * Starts a call from an OpenTokConfig; the outcome arrives as consumable Resource values through
 * getCallState, not as a return value.
 */
package com.obvono.libraries.video;

import androidx.lifecycle.LiveData;

import com.obvono.libraries.components.livedata.ConsumableValue;
import com.obvono.libraries.components.livedata.Resource;

import com.obvono.libraries.model.OpenTokConfig;

public interface VideoCallController {

    void initialize(OpenTokConfig config);

    LiveData<ConsumableValue<Resource<OpenTokConfig>>> getCallState();

}
