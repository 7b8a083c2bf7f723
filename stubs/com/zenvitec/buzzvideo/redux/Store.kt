// Stand-in for the com.zenvitec video SDK's redux store (absent): an action passes the middlewares in order, then the
// reducer makes the new state and every subscriber gets it.
package com.zenvitec.buzzvideo.redux

class Store<S>(
    initialState: S,
    private val reducer: (S, Action) -> S,
    private val middlewares: List<Middleware<S>>,
) {
    var state: S = initialState
        private set

    private val subscribers = mutableListOf<StoreSubscriber<S>>()

    fun dispatch(action: Action) {
        dispatchFrom(0, action)
    }

    private fun dispatchFrom(index: Int, action: Action) {
        if (index < middlewares.size) {
            middlewares[index].invoke(this, action, DispatchFunction { dispatchFrom(index + 1, it) })
        } else {
            state = reducer(state, action)
            subscribers.toList().forEach { it.newState(state) }
        }
    }

    /** A new subscriber gets the current state at once. */
    fun subscribe(subscriber: StoreSubscriber<S>) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
        subscriber.newState(state)
    }

    fun unsubscribe(subscriber: StoreSubscriber<S>) {
        subscribers.remove(subscriber)
    }
}
