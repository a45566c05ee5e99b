/*
 * A single no-argument hook that ad code runs to resume the caller's flow.
 */
package com.ralretra.tvcast.screenmirroring.ads;

/**
 * What an ad step runs when it is over (loaded, failed, skipped or closed).
 */
public interface Callback {
    void callback();
}
