package com.weldanor.ciazaPlus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest extends AppTest {
    @Test
    public void isPwzTakesSevenDigitsWhoseFirstIsTheirCheckDigit() {
        // 1*1 + 2*2 + 3*3 + 4*4 + 5*5 + 6*6 = 91, 91 % 11 = 3
        assertTrue(Util.isPwz("3123456"));
        assertFalse("wrong check digit", Util.isPwz("4123456"));
        // Each of these would pass the sum alone: 1*1 + 2*5 = 11 -> 0; 91 + 7*0 -> 3; 'c' counts 12 -> 102 % 11 = 3.
        assertFalse("leading zero", Util.isPwz("0100020"));
        assertFalse("eight digits", Util.isPwz("31234560"));
        assertFalse("six digits", Util.isPwz("312345"));
        assertFalse("not a number", Util.isPwz("3c23456"));
        assertFalse("empty", Util.isPwz(""));
    }
}
