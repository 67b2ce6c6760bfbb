/*
 * Empty marker interface; ShoppingAdsModel implements it as a shared shopping-model type.
 */
package com.talnovex.newborn.fragment.model.shopping;

public interface IShoppingModel {
}
