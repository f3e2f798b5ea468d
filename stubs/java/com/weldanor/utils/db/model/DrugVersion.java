package com.weldanor.utils.db.model;

/**
 * Stand-in for the maker's library (com.weldanor.utils): one dose version of a drug, a row of
 * table v, with its prices.
 */
public class DrugVersion {
    private int vid;
    private String kind;
    private String dose;
    private String box;
    private Prices prices;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public Prices getPrices() {
        return prices;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }
}
