/*
 * Adds a boolean ciaza flag to the shared drug version model, filled from the v.ciaza column by
 * ExternalDB.findDrugVersionDoses.
 */
package com.weldanor.ciazaPlus.db;

import com.weldanor.utils.db.model.DrugVersion;

public class DrugVersionWithCiazaPlus extends DrugVersion {
    private boolean ciaza;

    public boolean isCiaza() {
        return ciaza;
    }

    public void setCiaza(boolean ciaza) {
        this.ciaza = ciaza;
    }
}
