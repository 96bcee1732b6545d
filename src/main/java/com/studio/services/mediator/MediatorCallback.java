/*
 * Generic two-outcome callback; MediatorClient calls exactly one of the two methods per request.
 */
package com.studio.services.mediator;

/**
 * Answer of an asynchronous mediator request, given on the main thread.
 */
public interface MediatorCallback<T> {
	void onSuccess(T result);

	void onError(Throwable error);
}
