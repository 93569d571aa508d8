/*
 * Carries flags describing why a request failed: network failure, server failure, connection
 * timeout or record not found. A constructor sets them once, getters read them, and there are no
 * setters.
 */
package com.callanor.model;

public class ErrorIdentifier {

    private boolean networkFailed;
    private boolean serverFailed;
    private boolean connectionTimeout;
    private boolean recordNotFound;

    public ErrorIdentifier() {
        networkFailed = false;
        serverFailed = false;
        connectionTimeout = false;
        recordNotFound = false;
    }

    public ErrorIdentifier(boolean recordNotFound) {
        this.networkFailed = false;
        this.serverFailed = false;
        this.connectionTimeout = false;
        this.recordNotFound = recordNotFound;
    }

    /**
     * recordNotFound is not assigned here, so it keeps Java's default of false.
     */
    public ErrorIdentifier(boolean networkFailed, boolean serverFailed, boolean connectionTimeout) {
        this.networkFailed = networkFailed;
        this.serverFailed = serverFailed;
        this.connectionTimeout = connectionTimeout;
    }

    public boolean isConnectionTimeout() {
        return connectionTimeout;
    }

    public boolean isNetworkFailed() {
        return networkFailed;
    }

    public boolean isRecordNotFound() {
        return recordNotFound;
    }

    public boolean isServerFailed() {
        return serverFailed;
    }
}
