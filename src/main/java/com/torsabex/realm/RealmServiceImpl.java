/*
 * Sets up the local Realm database once, when this service is constructed, and makes the
 * "erban.realm" file the default configuration for later Realm.getDefaultInstance-style calls.
 */
package com.torsabex.realm;

import com.renlabex.framework.service.BaseService;
import com.renlabex.framework.util.config.BasicConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmServiceImpl extends BaseService implements IRealmService {

    public RealmServiceImpl() {
        // Realm must be initialised with the application context before any RealmConfiguration is
        // built or used.
        Realm.init(BasicConfig.INSTANCE.getAppContext());
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder().name("erban.realm");
        // A schema change wipes the stored data instead of migrating it.
        builder = builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
    }

}
