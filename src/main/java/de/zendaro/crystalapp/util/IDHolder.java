package de.zendaro.crystalapp.util;

/**
 * The key is prefixed with this class's canonical name, keeping it distinct from other keys.
 */
public class IDHolder {

    //Key-Part for Self assessment templates
    public static final String SELF_ASSESSMENT_NAME = IDHolder.class.getCanonicalName() + ".SELF_ASSESSMENT_NAME";

}
