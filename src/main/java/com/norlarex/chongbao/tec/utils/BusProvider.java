/*
 * Holds a single process-wide EventBus, a BusWrapper, returned by every getInstance call.
 */
package com.norlarex.chongbao.tec.utils;

import org.greenrobot.eventbus.EventBus;

public final class BusProvider {
    private static final BusWrapper BUS = new BusWrapper();

    private BusProvider() {

    }

    public static EventBus getInstance() {
        return BUS;
    }

    public static class BusWrapper extends EventBus {
        /**
         * Registers each object in array order, and an empty call does nothing. Callers reach
         * these methods only by casting getInstance's result to BusWrapper.
         */
        public final void registers(Object... objects) {
            for (int i = 0; i < objects.length; i++) {
                super.register(objects[i]);
            }
        }

        public final void unregisters(Object... objects) {
            for (int i = 0; i < objects.length; i++) {
                super.unregister(objects[i]);
            }
        }
    }
}
