package com.weldanor.utils.db.model;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the price of a dose version at one
 * refund level. value is the amount read from its original text; a text that is no number reads
 * as 0.
 */
public class Price implements Cloneable {
    private final String priceLabel;
    private final double value;
    private final String valueOryginal;
    private final String dName;
    private final String xDescr;
    private int annotationCounter;

    public Price(String priceLabel, String value, String valueOryginal, String dName, String xDescr) {
        this.priceLabel = priceLabel;
        this.value = NumberUtils.toDouble(value == null ? null : value.replace(',', '.'), 0);
        this.valueOryginal = valueOryginal;
        this.dName = dName;
        this.xDescr = xDescr;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public double getValue() {
        return value;
    }

    public String getValueOryginal() {
        return valueOryginal;
    }

    public String getdName() {
        return dName;
    }

    public String getxDescr() {
        return xDescr;
    }

    public int getAnnotationCounter() {
        return annotationCounter;
    }

    public void setAnnotationCounter(int annotationCounter) {
        this.annotationCounter = annotationCounter;
    }

    @Override
    public Price clone() {
        try {
            return (Price) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
