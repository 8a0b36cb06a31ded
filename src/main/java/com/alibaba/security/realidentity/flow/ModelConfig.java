/*
 * Holds the model directory, built at class load from the external storage root.
 */
package com.alibaba.security.realidentity.flow;

import android.os.Environment;

public final class ModelConfig extends BaseConfig {

    public static final String MODEL_DIR = Environment.getExternalStorageDirectory().getPath() + "/tbrpsdk/model/";
}
