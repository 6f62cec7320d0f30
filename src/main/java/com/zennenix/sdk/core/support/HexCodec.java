package com.zennenix.sdk.core.support;

public final class HexCodec {

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final char[] EMPTY = {};
    public static final char[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Convert an array of characters that represent a hexadecimal value into an array of bytes of those same values.
     *
     * @param data An array of characters containing hexadecimal digits
     * @return A byte array containing binary data decoded
     * @throws HexFormatException Thrown if an odd number of characters or invalid characters are supplied
     */
    public static byte[] decodeHex(final char[] data)
            throws HexFormatException {

        final int len = data.length;

        if ((len & 0x01) != 0) {
            throw new HexFormatException("Odd number of characters.");
        }

        final byte[] out = new byte[len >> 1];

        final int loopHelper = len;

        int index = 0;

        int j = 0;

        while (j < loopHelper) {
            int high = Character.digit(data[j], 16);

            if (high == -1) {
                throw new HexFormatException("Illegal hexadecimal character at index " + j);
            }

            j++;

            int low = Character.digit(data[j], 16);

            if (low == -1) {
                throw new HexFormatException("Illegal hexadecimal character at index " + j);
            }

            j++;

            out[index] = (byte) ((high << 4) | low & 255);

            index++;
        }

        return out;
    }

    /**
     * Converts a String of hexadecimal digits into an array of bytes.
     *
     * @param data A String containing hexadecimal digits
     * @return A byte array containing binary data decoded from the supplied String
     * @throws HexFormatException Thrown if an odd number or illegal of characters is supplied
     */
    public static byte[] decodeHexString(final String data)
            throws HexFormatException {

        return decodeHex(data.toCharArray());
    }


    /**
     * Converts an array of bytes into an array of characters representing the hexadecimal values of each byte in order.
     * The returned array will be double the length of the passed array, as it takes two characters to represent any
     * given byte.
     *
     * @param data            a byte[] to convert to Hex characters
     * @param alternateDigits <code>true</code> uses the uppercase {@link #UPPER_HEX_DIGITS}, <code>false</code> the lowercase {@link #HEX_DIGITS}
     * @return A char[] containing hexadecimal characters
     */
    public static char[] encodeHex(final byte[] data, final boolean alternateDigits) {
        return encodeWithDigits(data, alternateDigits ? UPPER_HEX_DIGITS : HEX_DIGITS);
    }

    /**
     * Converts an array of bytes into an array of characters representing the hexadecimal values of each byte in order.
     * The returned array will be double the length of the passed array, as it takes two characters to represent any
     * given byte.
     *
     * @param data   a byte[] to convert to Hex characters
     * @param digits the output alphabet
     * @return A char[] containing hexadecimal characters
     */
    public static char[] encodeWithDigits(final byte[] data, final char[] digits) {
        final int l = data.length;

        final char[] out = new char[l << 1];

        // two characters form the hex value.
        int i = 0;
        int j = 0;

        while (i < l) {
            out[j++] = digits[(0xF0 & data[i]) >>> 4];
            out[j++] = digits[0x0F & data[i]];

            i++;
        }

        return out;

    }

    /**
     * Converts an array of bytes into a String representing the hexadecimal values of each byte in order.
     * The returned String will be double the length of the passed array, as it takes two characters to represent any
     * given byte.
     *
     * @param data            a byte[] to convert to Hex characters
     * @param alternateDigits <code>true</code> uses the uppercase {@link #UPPER_HEX_DIGITS}, <code>false</code> the lowercase {@link #HEX_DIGITS}
     * @return A String containing hexadecimal characters
     */
    public static String encodeToString(final byte[] data, final boolean alternateDigits) {
        return new String(encodeHex(data, alternateDigits));
    }

}
