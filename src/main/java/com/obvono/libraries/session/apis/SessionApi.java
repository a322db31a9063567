/*
 * Logout takes a UserSession and reports completion through an ApiCallback instead of a return
 * value.
 */
package com.obvono.libraries.session.apis;

import com.obvono.libraries.session.apis.base.ApiCallback;
import com.obvono.libraries.session.model.UserSession;

public interface SessionApi {
    void logout(UserSession userSession,ApiCallback callback);
}
