/*
 * Stand-in for Realm's generated-code contract (the Realm Gradle plugin makes a proxy subclass of
 * each model that implements this). The stand-in store makes no proxies, so no object implements it.
 */
package io.realm.internal;

/** A managed proxy of a Realm model. */
public interface RealmObjectProxy {

    /** Joins the proxy to its Realm before first use. */
    void realm$injectObjectContext();
}
