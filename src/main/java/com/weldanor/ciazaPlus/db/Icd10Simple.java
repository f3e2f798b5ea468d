/*
 * An immutable, serializable pair of an ICD-10 code and its description. Equality and hashing both
 * use the two fields, so the same code with the same text collapses to one entry in a set.
 */
package com.weldanor.ciazaPlus.db;

import java.io.Serializable;
import java.util.Objects;

/**
 * An ICD-10 code with its description.
 */
public class Icd10Simple implements Serializable {
    private final String code;
    private final String descr;

    public Icd10Simple(String code, String descr) {
        this.code = code;
        this.descr = descr;
    }

    public String getCode() {
        return code;
    }

    public String getDescr() {
        return descr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Icd10Simple)) return false;
        Icd10Simple that = (Icd10Simple) o;
        // Objects.equals accepts null fields, and two null fields count as equal.
        return Objects.equals(code, that.code) && Objects.equals(descr, that.descr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, descr);
    }
}
