package com.tordetix.picasso;

/**
 * General purpose callback.
 */
public interface Callback {
    /**
     * Called on success.
     */
    public void onSuccess();

    /**
     * Called on failure. */
    public void onError();

    /** A {@link Callback} which does nothing. */
    public static class EmptyCallback implements Callback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
        }
    }
}
