package com.milaria.util;

/**
 * Background work contract. The boolean returned by onRun is meant to be passed to onAfter as its
 * error flag.
 */
public interface Callback {
    /**
     * This is your "background" work.
     *
     * @return true if an error occurred or false if there was no failure
     */
    boolean onRun();

    /**
     * This gets run before the background work starts.
     */
    void onBefore();

    /**
     * This gets run when the background work finishes.
     *
     * @param error If the background work generated an error
     */
    void onAfter(boolean error);
}
