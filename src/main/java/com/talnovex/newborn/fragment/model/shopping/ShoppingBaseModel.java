package com.talnovex.newborn.fragment.model.shopping;

/**
 * An entry of ShoppingAdsModel's list. Nothing reads its fields yet.
 */
public class ShoppingBaseModel {
}
