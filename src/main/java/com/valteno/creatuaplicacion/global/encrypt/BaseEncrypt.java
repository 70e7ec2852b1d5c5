package com.valteno.creatuaplicacion.global.encrypt;

public abstract class BaseEncrypt {

    /**
     * Fields are joined with this character, so field values containing it make the payload
     * ambiguous.
     */
    protected static final String SEPARATOR = "|";

    /**
     * Implement this method... we need that the parameters was 'encryptables'
     * @return String
     */
    public abstract String getParameters();

    /**
     * The parameters returned by getParameters() are encripted to send them encrypted
     * @return String
     */
    public String encrypt() {

        // Encrypts the joined parameters and returns them as hex.
        MCrypt encriptador = new MCrypt();

        StringBuilder strb = new StringBuilder();
        try {

            strb.append(MCrypt.bytesToHex(encriptador
                    .encrypt(this.getParameters())));

        } catch (Exception e) {

            // Any failure is logged and yields an empty string instead of an exception.
            e.printStackTrace();
        }

        return strb.toString();
    }
}
