/*
 * A mutable holder for one pregnancy stage: a period label plus separate baby and mum description
 * texts, all filled through setters. The id has a setter but no getter in this class.
 */
package com.weldanor.ciazaPlus.db;

/**
 * One stage of the course of pregnancy, a row of pregnancy_info.
 */
public class CourseOfPregnancy {
    private int id;
    private String period;
    private String babyDescr;
    private String mumDescr;

    public void setId(int id) {
        this.id = id;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getBabyDescr() {
        return babyDescr;
    }

    public void setBabyDescr(String babyDescr) {
        this.babyDescr = babyDescr;
    }

    public String getMumDescr() {
        return mumDescr;
    }

    public void setMumDescr(String mumDescr) {
        this.mumDescr = mumDescr;
    }
}
