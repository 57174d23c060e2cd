/* Stand-in for SegmentedControlView (com.dld.view, not served): only the members the app calls. */
package com.dld.view;

public class SegmentItem {
    private final String name;

    public SegmentItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
