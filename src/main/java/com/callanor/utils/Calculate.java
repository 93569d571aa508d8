package com.callanor.utils;

public class Calculate {

    public static String toHex(byte[] bytes){
        StringBuilder sb = new StringBuilder();
        // Walks from the last byte to the first, so {0x01, 0xAB} gives ab 01; each byte is masked
        // to 0 to 255 and padded to two lowercase digits.
        for (int i = bytes.length - 1; i >= 0; i--) {
            int b = bytes[i] & 0xff;
            if (b < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(b));
            if (i > 0) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    public static String toReversedHex(byte[] bytes){
        StringBuilder sb = new StringBuilder();
        // Keeps array order, so {0x01, 0xAB} gives 01 ab.
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(" ");
            }
            int b = bytes[i] & 0xff;
            if (b < 0x10)
                sb.append('0');
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    public static long toDec(byte[] bytes){
        long result = 0;
        long factor = 1;
        // Byte 0 is the least significant: {0x01, 0x02} gives 1 + 2*256 = 513. From the ninth byte
        // on, the factor wraps to 0, so those bytes add nothing, and eight bytes whose last byte
        // is 0x80 or more give a negative result.
        for (int i = 0; i < bytes.length; ++i) {
            long value = bytes[i] & 0xffl;
            result += value * factor;
            factor *= 256l;
        }
        return result;
    }

    public static long toReversedDec(byte[] bytes){
        long result = 0;
        long factor = 1;
        // The last byte is the least significant: {0x01, 0x02} gives 2 + 1*256 = 258, and an empty
        // array returns 0.
        for (int i = bytes.length - 1; i >= 0; --i) {
            long value = bytes[i] & 0xffl;
            result += value * factor;
            factor *= 256l;
        }
        return result;
    }

}
