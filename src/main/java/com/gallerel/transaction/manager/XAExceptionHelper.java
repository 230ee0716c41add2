package com.gallerel.transaction.manager;

import java.util.ResourceBundle;

import javax.transaction.xa.XAException;

/**
 * Utility for converting XAException error codes to meaningful strings.
 */

class XAExceptionHelper {
    /**
     * Looks up the error code as a key in a resource bundle. A missing bundle or key throws
     * MissingResourceException.
     */
    public static String toString(XAException ex) {
      	return ResourceBundle.getBundle("com.gallerel.transaction.manager.xa-errors").getString(String.valueOf(ex.errorCode));
    }
}
