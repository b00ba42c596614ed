/*
 * Holds one ChannelWaiter in a final field and prints it as WaiterEB(...) from toString.
 */
package app.channels;

import coroutines.ChannelWaiter;

public final class WaiterHolder {

    public final ChannelWaiter waiter;

    public WaiterHolder(ChannelWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
