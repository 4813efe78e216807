package com.altenex.utils;

/** Names of the values handed to the app from outside. */
public enum RemoteKeys {
    /** The launch extra that carries the offer URL. */
    accessor("offer");

    private final String key;

    RemoteKeys(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }
}
