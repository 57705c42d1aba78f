package com.drateno.android.sdk.entity;

/**
 * Why an ad did not play: the network's error code (0 where the helper itself refused) and a
 * message.
 */
public class AdError {

    public enum ErrorType {
        ERROR
    }

    private final ErrorType errorType;
    private final String message;
    private int code;

    public AdError(ErrorType errorType) {
        this(errorType, null);
    }

    public AdError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    /**
     * The error a network reported with its code and message.
     */
    public static AdError getEntry(int code, String message) {
        AdError error = new AdError(ErrorType.ERROR, message);
        error.code = code;
        return error;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return errorType + "(" + code + ", " + message + ")";
    }
}
