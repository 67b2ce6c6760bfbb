/*
 * Callback that passes an activity result on as its request code and returned Intent.
 */
package com.talnovex.newborn.fragment.listener;

import android.content.Intent;

public interface ActivityResultListener {

    void onActivityResult(int requestCode, Intent data);
}
