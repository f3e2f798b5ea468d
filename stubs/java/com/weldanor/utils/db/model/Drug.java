package com.weldanor.utils.db.model;

import java.io.Serializable;

/**
 * Stand-in for the maker's library (com.weldanor.utils): a drug, a row of table g. Filled field by
 * field from the columns of the same names (DB.parseFromCursor).
 */
public class Drug implements Serializable {
    private int gid;
    private String name;
    private String company;
    private String inn;
    private String atc;
    private String ix;
    private String iiid;
    private boolean ciaza;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getInn() {
        return inn;
    }

    public boolean isCiaza() {
        return ciaza;
    }
}
