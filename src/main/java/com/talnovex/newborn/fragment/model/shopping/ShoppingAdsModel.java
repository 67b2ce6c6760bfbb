/*
 * Wraps a list of ShoppingBaseModel items as one shopping model; the list stays null until setList
 * runs.
 */
package com.talnovex.newborn.fragment.model.shopping;

import java.util.List;

public class ShoppingAdsModel implements IShoppingModel {

    List<ShoppingBaseModel> list;

    public List<ShoppingBaseModel> getList() {
        return list;
    }

    public void setList(List<ShoppingBaseModel> list) {
        this.list = list;
    }
}
