// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): an error a session, publisher or subscriber reports.
package com.opentok.android;

public class OpentokError {
    public enum Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }

    public enum ErrorCode {
        AuthorizationFailure, SessionInternalError, SessionDisconnected, SessionIllegalState,
        ConnectionRefused, ConnectionDropped, PublisherTimeout, UnknownError
    }

    private final Domain domain;
    private final ErrorCode code;
    private final String message;

    public OpentokError(Domain domain, ErrorCode code, String message) {
        this.domain = domain;
        this.code = code;
        this.message = message;
    }

    public Domain getErrorDomain() { return domain; }
    public ErrorCode getErrorCode() { return code; }
    public String getMessage() { return message; }
}
