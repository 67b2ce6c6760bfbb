/*
 * Returns the activity's night-mode bits from its resource configuration: UI_MODE_NIGHT_YES,
 * UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
 */
package com.talnovex.newborn.manager;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

public class UIConfigurationManager {

    public static int getNightModeConfiguration(Activity activity){
        final Resources resources = activity.getResources();
        final Configuration configuration = resources.getConfiguration();
        return configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
