package com.ironsource.mediationsdk.logger;

/** Stand-in for the ad SDK's error: a code and a message. */
public class IronSourceError {
    /**
     * This stub has no getters, unlike the SDK's error, which offers getErrorCode and
     * getErrorMessage.
     */
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
