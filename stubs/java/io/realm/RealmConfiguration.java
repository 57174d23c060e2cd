/*
 * Stand-in for Realm (served, but native and built by its Gradle plugin): a small working store with
 * the members that the app calls, written from those calls. Objects live in this process, per
 * database name; queries read the model's fields by name.
 */
package io.realm;

public class RealmConfiguration {
    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public String getRealmFileName() {
        return name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /** Nothing is kept across versions here, so there is never a migration to need. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
