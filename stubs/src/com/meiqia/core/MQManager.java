// Stand-in for Meiqia's MQManager: the customer chat service, which has nothing to open here.
package com.meiqia.core;

import android.content.Context;

public class MQManager {

    private static MQManager instance;

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void openMeiqiaService() {
    }
}
