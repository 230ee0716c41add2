/*
 * Defines a CORBA user exception that carries the name of a domain and uses its repository id as
 * the message.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.UserException;

public final class DomainNotFound extends UserException {

    public String domain_name;

    public DomainNotFound() {
        super(DomainNotFoundHelper.id());
    }

    public DomainNotFound(String _domain_name) {
        super(DomainNotFoundHelper.id());
        domain_name = _domain_name;
    }

    /**
     * The message becomes the id, a space, and then the reason.
     */
    public DomainNotFound(String _reason, String _domain_name) {
        super(DomainNotFoundHelper.id() + " " + _reason);
        domain_name = _domain_name;
    }
}
