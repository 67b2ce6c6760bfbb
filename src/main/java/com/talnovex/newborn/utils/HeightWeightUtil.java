package com.talnovex.newborn.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.fragment.model.reference.ReferenceModel;
import com.talnovex.newborn.fragment.model.reference.Standardodel;
import com.talnovex.newborn.manager.FileStorageManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

/**
 * Rates growth against the downloaded reference tables of the gender ("<gender>/reference/").
 * A level is 0 within one standard deviation of the median, 1 or -1 within two (above or below),
 * 2 or -2 beyond.
 */
public class HeightWeightUtil {

    /**
     * Sets the height, weight and head levels for the age (tables keyed by whole months) and the
     * overall level from weight-for-height (keyed by whole cm). A measurement that is missing, or
     * whose table has not been downloaded, leaves its level unset.
     */
    public static void fillStandard(Context context, int years, int months, int days, int gender, Grow grow) throws IOException {
        int month = years * 12 + months;
        grow.setHeightStandard(level(context, gender, "height.json", month, grow.getHeight()));
        grow.setWeightStandard(level(context, gender, "weight.json", month, grow.getWeight()));
        grow.setHeadStandard(level(context, gender, "headcircumference.json", month, grow.getHead()));
        if (isGiven(grow.getHeight())) {
            int height = (int) Float.parseFloat(grow.getHeight());
            grow.setStandard(level(context, gender, "height-weight35.json", height, grow.getWeight()));
        }
    }

    private static Integer level(Context context, int gender, String fileName, int key, String value) throws IOException {
        if (!isGiven(value)) {
            return null;
        }
        File file = FileStorageManager.getDataFile(context, gender + "/reference/" + fileName);
        if (!file.exists()) {
            return null;
        }
        ReferenceModel model = JSON.parseObject(Files.readAllBytes(file.toPath()), ReferenceModel.class);
        // The row of the key, or of the nearest key below it.
        Map.Entry<Integer, Standardodel> row = new TreeMap<>(model.getList()).floorEntry(key);
        if (row == null) {
            return null;
        }
        Standardodel standard = row.getValue();
        float v = Float.parseFloat(value);
        if (v < standard.getMin2sd()) {
            return -2;
        } else if (v < standard.getMin1sd()) {
            return -1;
        } else if (v <= standard.getMax1sd()) {
            return 0;
        } else if (v <= standard.getMax2sd()) {
            return 1;
        }
        return 2;
    }

    private static boolean isGiven(String value) {
        return value != null && !value.isEmpty();
    }
}
