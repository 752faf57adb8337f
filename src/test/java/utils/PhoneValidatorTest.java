/*
 * Checks PhoneValidator.isMobile on one valid number and five that must fail: ten digits, twelve
 * digits, a leading 2, a trailing letter and null.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A mobile number is 11 digits starting with 1.
 */
public class PhoneValidatorTest {

    @Test
    public void mobileIsElevenDigitsFromOne() {
        assertTrue(PhoneValidator.isMobile("13800138000"));
        assertFalse(PhoneValidator.isMobile("1380013800"));
        assertFalse(PhoneValidator.isMobile("138001380001"));
        assertFalse(PhoneValidator.isMobile("23800138000"));
        assertFalse(PhoneValidator.isMobile("1380013800a"));
        // Null must give false, not an exception.
        assertFalse(PhoneValidator.isMobile(null));
    }
}
