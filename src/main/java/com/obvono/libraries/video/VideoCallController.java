package com.obvono.libraries.video;

import androidx.lifecycle.K;

import com.obvono.libraries.model.OpenTokConfig;

/**
 * initialize takes the config; call state is read back through getCallState afterwards.
 */
public interface VideoCallController {

    void initialize(OpenTokConfig config);

    K getCallState();

}
