/*
 * Defines a CORBA user exception with no fields, whose message is its repository id.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.UserException;

public final class InvalidAddress extends UserException {

    public InvalidAddress() {
        super(InvalidAddressHelper.id());
    }
}
