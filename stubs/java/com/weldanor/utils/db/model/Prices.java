package com.weldanor.utils.db.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the prices of one dose version.
 */
public class Prices extends ArrayList<Price> {
    public Prices() {
    }

    public Prices(List<Price> prices) {
        super(prices);
    }
}
