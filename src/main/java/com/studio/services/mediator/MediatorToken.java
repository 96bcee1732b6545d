/*
 * Immutable token value that only code in the mediator package can construct.
 */
package com.studio.services.mediator;

/**
 * The token the mediator issued to this device.
 */
public class MediatorToken {
	public final String token;

	MediatorToken(String token) {
		this.token = token;
	}
}
