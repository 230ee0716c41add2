/*
 * Defines a CORBA user exception that carries a service name and uses its repository id as the
 * base message.
 */
package com.gallerel.corba.IT_ATLI_TCP;

import org.omg.CORBA.UserException;

public final class ServiceNotFound extends UserException {

    public String service_name;

    public ServiceNotFound() {
        super(ServiceNotFoundHelper.id());
    }

    public ServiceNotFound(String _service_name) {
        super(ServiceNotFoundHelper.id());
        service_name = _service_name;
    }

    /**
     * The message joins the id and the reason with a single space.
     */
    public ServiceNotFound(String _reason, String _service_name) {
        super(ServiceNotFoundHelper.id() + " " + _reason);
        service_name = _service_name;
    }
}
