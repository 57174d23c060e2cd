package com.torsabex.home;

import java.io.Serializable;

/**
 * An icon of the home page's icon row.
 */
public class HomeIcon implements Serializable {
}
