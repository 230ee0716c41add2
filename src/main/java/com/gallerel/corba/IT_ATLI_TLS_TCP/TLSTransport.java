package com.gallerel.corba.IT_ATLI_TLS_TCP;

/**
 * TLS transport, resolved as the initial reference IT_TLSTransport when a TLS plug-in is loaded.
 */
public interface TLSTransport
    extends com.gallerel.corba.IT_ATLI.Transport

{
}
