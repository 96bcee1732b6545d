/*
 * Supplies a fixed unit id; RatingPrompt shows a Middleflip instead when this id is null or empty.
 */
package com.b.a.ads;

class FixedUnitIdSource
	implements TextSupplier {
  private final String unitId;
  final RatingPrompt owner;

  FixedUnitIdSource(RatingPrompt owner, String unitId) {
    this.owner = owner;
    this.unitId = unitId;
  }

  @Override
  public String getText() {
    return unitId;
  }
}
