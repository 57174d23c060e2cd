/* Stand-in for the country picker library that the app carries under com.regionpick (not served): only the members the app calls. */
package com.regionpick;

/** An entry of an IndexAdapter list; entries are sorted and grouped by the first letter of their index name. */
public interface ListEntity {
    String getIndexName();
}
