/*
 * Reads the interstitial unit id from a string resource through the owner's activity on each call,
 * giving null when the resource is absent.
 */
package com.b.a.ads;

class DefaultUnitIdSource
	implements TextSupplier {
  final RatingPrompt owner;

	DefaultUnitIdSource(RatingPrompt owner) {
    this.owner = owner;
  }

  @Override
  public String getText() {
    return ResourceStrings.lookupString(owner.getActivity(), "admob_interstitial_unit_id_midl", null);
  }
}
