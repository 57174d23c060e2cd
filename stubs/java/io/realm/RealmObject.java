/*
 * Stand-in for Realm (served, but native and built by its Gradle plugin): a small working store with
 * the members that the app calls, written from those calls. Objects live in this process, per
 * database name; queries read the model's fields by name.
 */
package io.realm;

/** The base of the objects that a Realm stores. */
public abstract class RealmObject {
}
