package com.weldanor.ciazaPlus.db;

import java.util.Objects;

/**
 * One section of a drug's description: its caption, its text and its position in the response.
 * Two sections with the same caption and text are equal, whatever their position.
 */
public class Description {
    private final String caption;
    private final String value;
    private final int position;

    public Description(String caption, String value, int position) {
        this.caption = caption;
        this.value = value;
        this.position = position;
    }

    public String getCaption() {
        return caption;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Description)) return false;
        Description that = (Description) o;
        return Objects.equals(caption, that.caption) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(caption, value);
    }
}
