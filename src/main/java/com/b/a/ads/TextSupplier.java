/*
 * A single method that supplies a piece of text on demand.
 */
package com.b.a.ads;

interface TextSupplier {
	String getText();
}
