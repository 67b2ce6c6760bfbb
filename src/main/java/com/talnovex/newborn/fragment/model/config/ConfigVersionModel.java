package com.talnovex.newborn.fragment.model.config;

import java.util.List;

/**
 * One version of a content kind ("/o/conf/v/<name>-<n>.json"): the files to add or remove.
 */
public class ConfigVersionModel {

    private List<ConfigVersionItemModel> list;

    public List<ConfigVersionItemModel> getList() {
        return list;
    }

    public void setList(List<ConfigVersionItemModel> list) {
        this.list = list;
    }
}
